package com.ibm.pdp.mdl.skeleton;

import com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl;
import com.ibm.pdp.mdl.kernel.KernelPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> for the skeleton model: skeletons, the source codes generated from them with
 * their properties, and micro-pattern codes. Each class, each feature and each operation of the
 * model has a constant and an accessor here.
 * @see com.ibm.pdp.mdl.skeleton.SkeletonFactory
 * @model kind="package"
 */
public interface SkeletonPackage extends EPackage {
	/** The package name. */
	String eNAME = "skeleton";

	/** The package namespace URI. */
	String eNS_URI = "http:///skeleton.ecore";

	/** The package namespace name. */
	String eNS_PREFIX = "skeleton";

	/** The singleton instance of the package. */
	SkeletonPackage eINSTANCE = SkeletonPackageImpl.init();

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonImpl <em>Skeleton</em>}' class.
	 * @see com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl#getSkeleton()
	 */
	int SKELETON = 0;

	int SKELETON__MODEL_VERSION = KernelPackage.RADICAL_ENTITY__MODEL_VERSION;

	int SKELETON__USER_INFO = KernelPackage.RADICAL_ENTITY__USER_INFO;

	int SKELETON__PACKAGE = KernelPackage.RADICAL_ENTITY__PACKAGE;

	int SKELETON__NAME = KernelPackage.RADICAL_ENTITY__NAME;

	int SKELETON__LABEL = KernelPackage.RADICAL_ENTITY__LABEL;

	int SKELETON__KEYWORDS = KernelPackage.RADICAL_ENTITY__KEYWORDS;

	int SKELETON__TECHNICAL_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

	int SKELETON__FUNCTIONAL_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

	int SKELETON__USER_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION;

	int SKELETON__EXTENSIONS = KernelPackage.RADICAL_ENTITY__EXTENSIONS;

	int SKELETON__EXPORT_INFO = KernelPackage.RADICAL_ENTITY__EXPORT_INFO;

	int SKELETON__FIELD = KernelPackage.RADICAL_ENTITY__FIELD;

	int SKELETON__META_ENTITY = KernelPackage.RADICAL_ENTITY__META_ENTITY;

	int SKELETON__DESCRIPTION_TYPES = KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES;

	int SKELETON__MASTER_STATE_ID = KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID;

	int SKELETON__ENTITY_VERSION = KernelPackage.RADICAL_ENTITY__ENTITY_VERSION;

	/** The feature id for the '<em><b>SkeletonProperties</b></em>' reference. */
	int SKELETON__SKELETON_PROPERTIES = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Source</b></em>' attribute. */
	int SKELETON__SOURCE = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>Type</b></em>' attribute. */
	int SKELETON__TYPE = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 2;

	/** The feature id for the '<em><b>SourceCodeExtension</b></em>' attribute. */
	int SKELETON__SOURCE_CODE_EXTENSION = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 3;

	/** The number of structural features of the '<em>Skeleton</em>' class. */
	int SKELETON_FEATURE_COUNT = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl <em>SourceCode</em>}' class.
	 * @see com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl#getSourceCode()
	 */
	int SOURCE_CODE = 1;

	int SOURCE_CODE__MODEL_VERSION = KernelPackage.RADICAL_ENTITY__MODEL_VERSION;

	int SOURCE_CODE__USER_INFO = KernelPackage.RADICAL_ENTITY__USER_INFO;

	int SOURCE_CODE__PACKAGE = KernelPackage.RADICAL_ENTITY__PACKAGE;

	int SOURCE_CODE__NAME = KernelPackage.RADICAL_ENTITY__NAME;

	int SOURCE_CODE__LABEL = KernelPackage.RADICAL_ENTITY__LABEL;

	int SOURCE_CODE__KEYWORDS = KernelPackage.RADICAL_ENTITY__KEYWORDS;

	int SOURCE_CODE__TECHNICAL_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

	int SOURCE_CODE__FUNCTIONAL_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

	int SOURCE_CODE__USER_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION;

	int SOURCE_CODE__EXTENSIONS = KernelPackage.RADICAL_ENTITY__EXTENSIONS;

	int SOURCE_CODE__EXPORT_INFO = KernelPackage.RADICAL_ENTITY__EXPORT_INFO;

	int SOURCE_CODE__FIELD = KernelPackage.RADICAL_ENTITY__FIELD;

	int SOURCE_CODE__META_ENTITY = KernelPackage.RADICAL_ENTITY__META_ENTITY;

	int SOURCE_CODE__DESCRIPTION_TYPES = KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES;

	int SOURCE_CODE__MASTER_STATE_ID = KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID;

	int SOURCE_CODE__ENTITY_VERSION = KernelPackage.RADICAL_ENTITY__ENTITY_VERSION;

	/** The feature id for the '<em><b>Properties</b></em>' reference. */
	int SOURCE_CODE__PROPERTIES = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Skeleton</b></em>' reference. */
	int SOURCE_CODE__SKELETON = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>TargetProject</b></em>' attribute. */
	int SOURCE_CODE__TARGET_PROJECT = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 2;

	/** The feature id for the '<em><b>TargetFolder</b></em>' attribute. */
	int SOURCE_CODE__TARGET_FOLDER = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 3;

	/** The feature id for the '<em><b>SourceCodeId</b></em>' attribute. */
	int SOURCE_CODE__SOURCE_CODE_ID = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 4;

	/** The feature id for the '<em><b>Extension</b></em>' attribute. */
	int SOURCE_CODE__EXTENSION = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 5;

	/** The number of structural features of the '<em>SourceCode</em>' class. */
	int SOURCE_CODE_FEATURE_COUNT = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 6;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.skeleton.impl.SourcePropertyImpl <em>SourceProperty</em>}' class.
	 * @see com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl#getSourceProperty()
	 */
	int SOURCE_PROPERTY = 2;

	/** The feature id for the '<em><b>Name</b></em>' attribute. */
	int SOURCE_PROPERTY__NAME = KernelPackage.ENTITY_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Value</b></em>' attribute. */
	int SOURCE_PROPERTY__VALUE = KernelPackage.ENTITY_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>Description</b></em>' attribute. */
	int SOURCE_PROPERTY__DESCRIPTION = KernelPackage.ENTITY_FEATURE_COUNT + 2;

	/** The number of structural features of the '<em>SourceProperty</em>' class. */
	int SOURCE_PROPERTY_FEATURE_COUNT = KernelPackage.ENTITY_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonPropertyDescriptionImpl <em>SkeletonPropertyDescription</em>}' class.
	 * @see com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl#getSkeletonPropertyDescription()
	 */
	int SKELETON_PROPERTY_DESCRIPTION = 3;

	/** The feature id for the '<em><b>Name</b></em>' attribute. */
	int SKELETON_PROPERTY_DESCRIPTION__NAME = KernelPackage.ENTITY_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Description</b></em>' attribute. */
	int SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION = KernelPackage.ENTITY_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>DefaultValue</b></em>' attribute. */
	int SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE = KernelPackage.ENTITY_FEATURE_COUNT + 2;

	/** The feature id for the '<em><b>Override</b></em>' attribute. */
	int SKELETON_PROPERTY_DESCRIPTION__OVERRIDE = KernelPackage.ENTITY_FEATURE_COUNT + 3;

	/** The number of structural features of the '<em>SkeletonPropertyDescription</em>' class. */
	int SKELETON_PROPERTY_DESCRIPTION_FEATURE_COUNT = KernelPackage.ENTITY_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeImpl <em>MicroPatternCode</em>}' class.
	 * @see com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl#getMicroPatternCode()
	 */
	int MICRO_PATTERN_CODE = 4;

	int MICRO_PATTERN_CODE__MODEL_VERSION = KernelPackage.RADICAL_ENTITY__MODEL_VERSION;

	int MICRO_PATTERN_CODE__USER_INFO = KernelPackage.RADICAL_ENTITY__USER_INFO;

	int MICRO_PATTERN_CODE__PACKAGE = KernelPackage.RADICAL_ENTITY__PACKAGE;

	int MICRO_PATTERN_CODE__NAME = KernelPackage.RADICAL_ENTITY__NAME;

	int MICRO_PATTERN_CODE__LABEL = KernelPackage.RADICAL_ENTITY__LABEL;

	int MICRO_PATTERN_CODE__KEYWORDS = KernelPackage.RADICAL_ENTITY__KEYWORDS;

	int MICRO_PATTERN_CODE__TECHNICAL_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

	int MICRO_PATTERN_CODE__FUNCTIONAL_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

	int MICRO_PATTERN_CODE__USER_DOCUMENTATION = KernelPackage.RADICAL_ENTITY__USER_DOCUMENTATION;

	int MICRO_PATTERN_CODE__EXTENSIONS = KernelPackage.RADICAL_ENTITY__EXTENSIONS;

	int MICRO_PATTERN_CODE__EXPORT_INFO = KernelPackage.RADICAL_ENTITY__EXPORT_INFO;

	int MICRO_PATTERN_CODE__FIELD = KernelPackage.RADICAL_ENTITY__FIELD;

	int MICRO_PATTERN_CODE__META_ENTITY = KernelPackage.RADICAL_ENTITY__META_ENTITY;

	int MICRO_PATTERN_CODE__DESCRIPTION_TYPES = KernelPackage.RADICAL_ENTITY__DESCRIPTION_TYPES;

	int MICRO_PATTERN_CODE__MASTER_STATE_ID = KernelPackage.RADICAL_ENTITY__MASTER_STATE_ID;

	int MICRO_PATTERN_CODE__ENTITY_VERSION = KernelPackage.RADICAL_ENTITY__ENTITY_VERSION;

	/** The feature id for the '<em><b>Fragments</b></em>' reference. */
	int MICRO_PATTERN_CODE__FRAGMENTS = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Type</b></em>' attribute. */
	int MICRO_PATTERN_CODE__TYPE = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 1;

	/** The number of structural features of the '<em>MicroPatternCode</em>' class. */
	int MICRO_PATTERN_CODE_FEATURE_COUNT = KernelPackage.RADICAL_ENTITY_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeFragmentImpl <em>MicroPatternCodeFragment</em>}' class.
	 * @see com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl#getMicroPatternCodeFragment()
	 */
	int MICRO_PATTERN_CODE_FRAGMENT = 5;

	/** The feature id for the '<em><b>Id</b></em>' attribute. */
	int MICRO_PATTERN_CODE_FRAGMENT__ID = KernelPackage.ENTITY_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Source</b></em>' attribute. */
	int MICRO_PATTERN_CODE_FRAGMENT__SOURCE = KernelPackage.ENTITY_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>TagFragments</b></em>' reference. */
	int MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS = KernelPackage.ENTITY_FEATURE_COUNT + 2;

	/** The number of structural features of the '<em>MicroPatternCodeFragment</em>' class. */
	int MICRO_PATTERN_CODE_FRAGMENT_FEATURE_COUNT = KernelPackage.ENTITY_FEATURE_COUNT + 3;

	/**
	 * The meta object id for the '{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternTagFragmentImpl <em>MicroPatternTagFragment</em>}' class.
	 * @see com.ibm.pdp.mdl.skeleton.impl.SkeletonPackageImpl#getMicroPatternTagFragment()
	 */
	int MICRO_PATTERN_TAG_FRAGMENT = 6;

	/** The feature id for the '<em><b>TagName</b></em>' attribute. */
	int MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME = KernelPackage.ENTITY_FEATURE_COUNT + 0;

	/** The feature id for the '<em><b>Source</b></em>' attribute. */
	int MICRO_PATTERN_TAG_FRAGMENT__SOURCE = KernelPackage.ENTITY_FEATURE_COUNT + 1;

	/** The feature id for the '<em><b>Unique</b></em>' attribute. */
	int MICRO_PATTERN_TAG_FRAGMENT__UNIQUE = KernelPackage.ENTITY_FEATURE_COUNT + 2;

	/** The number of structural features of the '<em>MicroPatternTagFragment</em>' class. */
	int MICRO_PATTERN_TAG_FRAGMENT_FEATURE_COUNT = KernelPackage.ENTITY_FEATURE_COUNT + 3;

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.skeleton.Skeleton <em>Skeleton</em>}'.
	 * @see com.ibm.pdp.mdl.skeleton.Skeleton
	 */
	EClass getSkeleton();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.skeleton.Skeleton#getSkeletonProperties <em>SkeletonProperties</em>}'.
	 * @see #getSkeleton()
	 */
	EReference getSkeleton_SkeletonProperties();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.Skeleton#getSource <em>Source</em>}'.
	 * @see #getSkeleton()
	 */
	EAttribute getSkeleton_Source();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.Skeleton#getType <em>Type</em>}'.
	 * @see #getSkeleton()
	 */
	EAttribute getSkeleton_Type();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.Skeleton#getSourceCodeExtension <em>SourceCodeExtension</em>}'.
	 * @see #getSkeleton()
	 */
	EAttribute getSkeleton_SourceCodeExtension();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.skeleton.SourceCode <em>SourceCode</em>}'.
	 * @see com.ibm.pdp.mdl.skeleton.SourceCode
	 */
	EClass getSourceCode();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getProperties <em>Properties</em>}'.
	 * @see #getSourceCode()
	 */
	EReference getSourceCode_Properties();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getSkeleton <em>Skeleton</em>}'.
	 * @see #getSourceCode()
	 */
	EReference getSourceCode_Skeleton();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getTargetProject <em>TargetProject</em>}'.
	 * @see #getSourceCode()
	 */
	EAttribute getSourceCode_TargetProject();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getTargetFolder <em>TargetFolder</em>}'.
	 * @see #getSourceCode()
	 */
	EAttribute getSourceCode_TargetFolder();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getSourceCodeId <em>SourceCodeId</em>}'.
	 * @see #getSourceCode()
	 */
	EAttribute getSourceCode_SourceCodeId();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SourceCode#getExtension <em>Extension</em>}'.
	 * @see #getSourceCode()
	 */
	EAttribute getSourceCode_Extension();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.skeleton.SourceProperty <em>SourceProperty</em>}'.
	 * @see com.ibm.pdp.mdl.skeleton.SourceProperty
	 */
	EClass getSourceProperty();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SourceProperty#getName <em>Name</em>}'.
	 * @see #getSourceProperty()
	 */
	EAttribute getSourceProperty_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SourceProperty#getValue <em>Value</em>}'.
	 * @see #getSourceProperty()
	 */
	EAttribute getSourceProperty_Value();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SourceProperty#getDescription <em>Description</em>}'.
	 * @see #getSourceProperty()
	 */
	EAttribute getSourceProperty_Description();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription <em>SkeletonPropertyDescription</em>}'.
	 * @see com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription
	 */
	EClass getSkeletonPropertyDescription();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#getName <em>Name</em>}'.
	 * @see #getSkeletonPropertyDescription()
	 */
	EAttribute getSkeletonPropertyDescription_Name();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#getDescription <em>Description</em>}'.
	 * @see #getSkeletonPropertyDescription()
	 */
	EAttribute getSkeletonPropertyDescription_Description();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#getDefaultValue <em>DefaultValue</em>}'.
	 * @see #getSkeletonPropertyDescription()
	 */
	EAttribute getSkeletonPropertyDescription_DefaultValue();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.SkeletonPropertyDescription#isOverride <em>Override</em>}'.
	 * @see #getSkeletonPropertyDescription()
	 */
	EAttribute getSkeletonPropertyDescription_Override();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCode <em>MicroPatternCode</em>}'.
	 * @see com.ibm.pdp.mdl.skeleton.MicroPatternCode
	 */
	EClass getMicroPatternCode();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCode#getFragments <em>Fragments</em>}'.
	 * @see #getMicroPatternCode()
	 */
	EReference getMicroPatternCode_Fragments();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCode#getType <em>Type</em>}'.
	 * @see #getMicroPatternCode()
	 */
	EAttribute getMicroPatternCode_Type();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment <em>MicroPatternCodeFragment</em>}'.
	 * @see com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment
	 */
	EClass getMicroPatternCodeFragment();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment#getId <em>Id</em>}'.
	 * @see #getMicroPatternCodeFragment()
	 */
	EAttribute getMicroPatternCodeFragment_Id();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment#getSource <em>Source</em>}'.
	 * @see #getMicroPatternCodeFragment()
	 */
	EAttribute getMicroPatternCodeFragment_Source();

	/**
	 * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.skeleton.MicroPatternCodeFragment#getTagFragments <em>TagFragments</em>}'.
	 * @see #getMicroPatternCodeFragment()
	 */
	EReference getMicroPatternCodeFragment_TagFragments();

	/**
	 * Returns the meta object for class '{@link com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment <em>MicroPatternTagFragment</em>}'.
	 * @see com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment
	 */
	EClass getMicroPatternTagFragment();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment#getTagName <em>TagName</em>}'.
	 * @see #getMicroPatternTagFragment()
	 */
	EAttribute getMicroPatternTagFragment_TagName();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment#getSource <em>Source</em>}'.
	 * @see #getMicroPatternTagFragment()
	 */
	EAttribute getMicroPatternTagFragment_Source();

	/**
	 * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.skeleton.MicroPatternTagFragment#isUnique <em>Unique</em>}'.
	 * @see #getMicroPatternTagFragment()
	 */
	EAttribute getMicroPatternTagFragment_Unique();

	/**
	 * Returns the factory that creates the instances of the model.
	 */
	SkeletonFactory getSkeletonFactory();

	/**
	 * Defines literals for the meta objects that represent each class and each feature of each class.
	 */
	interface Literals {
		/** The meta object literal for the '{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonImpl <em>Skeleton</em>}' class. */
		EClass SKELETON = eINSTANCE.getSkeleton();

		/** The meta object literal for the '<em><b>SkeletonProperties</b></em>' reference feature. */
		EReference SKELETON__SKELETON_PROPERTIES = eINSTANCE.getSkeleton_SkeletonProperties();

		/** The meta object literal for the '<em><b>Source</b></em>' attribute feature. */
		EAttribute SKELETON__SOURCE = eINSTANCE.getSkeleton_Source();

		/** The meta object literal for the '<em><b>Type</b></em>' attribute feature. */
		EAttribute SKELETON__TYPE = eINSTANCE.getSkeleton_Type();

		/** The meta object literal for the '<em><b>SourceCodeExtension</b></em>' attribute feature. */
		EAttribute SKELETON__SOURCE_CODE_EXTENSION = eINSTANCE.getSkeleton_SourceCodeExtension();

		/** The meta object literal for the '{@link com.ibm.pdp.mdl.skeleton.impl.SourceCodeImpl <em>SourceCode</em>}' class. */
		EClass SOURCE_CODE = eINSTANCE.getSourceCode();

		/** The meta object literal for the '<em><b>Properties</b></em>' reference feature. */
		EReference SOURCE_CODE__PROPERTIES = eINSTANCE.getSourceCode_Properties();

		/** The meta object literal for the '<em><b>Skeleton</b></em>' reference feature. */
		EReference SOURCE_CODE__SKELETON = eINSTANCE.getSourceCode_Skeleton();

		/** The meta object literal for the '<em><b>TargetProject</b></em>' attribute feature. */
		EAttribute SOURCE_CODE__TARGET_PROJECT = eINSTANCE.getSourceCode_TargetProject();

		/** The meta object literal for the '<em><b>TargetFolder</b></em>' attribute feature. */
		EAttribute SOURCE_CODE__TARGET_FOLDER = eINSTANCE.getSourceCode_TargetFolder();

		/** The meta object literal for the '<em><b>SourceCodeId</b></em>' attribute feature. */
		EAttribute SOURCE_CODE__SOURCE_CODE_ID = eINSTANCE.getSourceCode_SourceCodeId();

		/** The meta object literal for the '<em><b>Extension</b></em>' attribute feature. */
		EAttribute SOURCE_CODE__EXTENSION = eINSTANCE.getSourceCode_Extension();

		/** The meta object literal for the '{@link com.ibm.pdp.mdl.skeleton.impl.SourcePropertyImpl <em>SourceProperty</em>}' class. */
		EClass SOURCE_PROPERTY = eINSTANCE.getSourceProperty();

		/** The meta object literal for the '<em><b>Name</b></em>' attribute feature. */
		EAttribute SOURCE_PROPERTY__NAME = eINSTANCE.getSourceProperty_Name();

		/** The meta object literal for the '<em><b>Value</b></em>' attribute feature. */
		EAttribute SOURCE_PROPERTY__VALUE = eINSTANCE.getSourceProperty_Value();

		/** The meta object literal for the '<em><b>Description</b></em>' attribute feature. */
		EAttribute SOURCE_PROPERTY__DESCRIPTION = eINSTANCE.getSourceProperty_Description();

		/** The meta object literal for the '{@link com.ibm.pdp.mdl.skeleton.impl.SkeletonPropertyDescriptionImpl <em>SkeletonPropertyDescription</em>}' class. */
		EClass SKELETON_PROPERTY_DESCRIPTION = eINSTANCE.getSkeletonPropertyDescription();

		/** The meta object literal for the '<em><b>Name</b></em>' attribute feature. */
		EAttribute SKELETON_PROPERTY_DESCRIPTION__NAME = eINSTANCE.getSkeletonPropertyDescription_Name();

		/** The meta object literal for the '<em><b>Description</b></em>' attribute feature. */
		EAttribute SKELETON_PROPERTY_DESCRIPTION__DESCRIPTION = eINSTANCE.getSkeletonPropertyDescription_Description();

		/** The meta object literal for the '<em><b>DefaultValue</b></em>' attribute feature. */
		EAttribute SKELETON_PROPERTY_DESCRIPTION__DEFAULT_VALUE = eINSTANCE.getSkeletonPropertyDescription_DefaultValue();

		/** The meta object literal for the '<em><b>Override</b></em>' attribute feature. */
		EAttribute SKELETON_PROPERTY_DESCRIPTION__OVERRIDE = eINSTANCE.getSkeletonPropertyDescription_Override();

		/** The meta object literal for the '{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeImpl <em>MicroPatternCode</em>}' class. */
		EClass MICRO_PATTERN_CODE = eINSTANCE.getMicroPatternCode();

		/** The meta object literal for the '<em><b>Fragments</b></em>' reference feature. */
		EReference MICRO_PATTERN_CODE__FRAGMENTS = eINSTANCE.getMicroPatternCode_Fragments();

		/** The meta object literal for the '<em><b>Type</b></em>' attribute feature. */
		EAttribute MICRO_PATTERN_CODE__TYPE = eINSTANCE.getMicroPatternCode_Type();

		/** The meta object literal for the '{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternCodeFragmentImpl <em>MicroPatternCodeFragment</em>}' class. */
		EClass MICRO_PATTERN_CODE_FRAGMENT = eINSTANCE.getMicroPatternCodeFragment();

		/** The meta object literal for the '<em><b>Id</b></em>' attribute feature. */
		EAttribute MICRO_PATTERN_CODE_FRAGMENT__ID = eINSTANCE.getMicroPatternCodeFragment_Id();

		/** The meta object literal for the '<em><b>Source</b></em>' attribute feature. */
		EAttribute MICRO_PATTERN_CODE_FRAGMENT__SOURCE = eINSTANCE.getMicroPatternCodeFragment_Source();

		/** The meta object literal for the '<em><b>TagFragments</b></em>' reference feature. */
		EReference MICRO_PATTERN_CODE_FRAGMENT__TAG_FRAGMENTS = eINSTANCE.getMicroPatternCodeFragment_TagFragments();

		/** The meta object literal for the '{@link com.ibm.pdp.mdl.skeleton.impl.MicroPatternTagFragmentImpl <em>MicroPatternTagFragment</em>}' class. */
		EClass MICRO_PATTERN_TAG_FRAGMENT = eINSTANCE.getMicroPatternTagFragment();

		/** The meta object literal for the '<em><b>TagName</b></em>' attribute feature. */
		EAttribute MICRO_PATTERN_TAG_FRAGMENT__TAG_NAME = eINSTANCE.getMicroPatternTagFragment_TagName();

		/** The meta object literal for the '<em><b>Source</b></em>' attribute feature. */
		EAttribute MICRO_PATTERN_TAG_FRAGMENT__SOURCE = eINSTANCE.getMicroPatternTagFragment_Source();

		/** The meta object literal for the '<em><b>Unique</b></em>' attribute feature. */
		EAttribute MICRO_PATTERN_TAG_FRAGMENT__UNIQUE = eINSTANCE.getMicroPatternTagFragment_Unique();
	}

} //SkeletonPackage
