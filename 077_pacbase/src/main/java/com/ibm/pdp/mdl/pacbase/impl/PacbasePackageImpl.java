package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.impl.PrimitiveTypesPackageImpl;
import com.ibm.pdp.mdl.kernel.impl.KernelPackageImpl;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Metamodel package for the pacbase model. Each EClass and EEnum field stays null until
 * createPackageContents fills it in. The feature accessors below read features by position, so
 * they depend on the order in which that method adds the features.
 */
public class PacbasePackageImpl extends EPackageImpl implements PacbasePackage {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	private EClass pacCallLineEClass = null;

	private EClass pacVolumeLineEClass = null;

	private EClass pacFilterEClass = null;

	private EClass pacClassEClass = null;

	private EClass pacFeatureEClass = null;

	private EClass pacFieldEClass = null;

	private EClass pacReferenceRequestEClass = null;

	private EClass pacRequestEClass = null;

	private EClass pacRequestLineEClass = null;

	private EClass pacSearchRequestEClass = null;

	private EClass pacTitleLineEClass = null;

	private EClass pacVolumeEClass = null;

	private EClass pacAbstractWLineEClass = null;

	private EClass pacAbstractCDLineEClass = null;

	private EClass pacCommonLineDescriptionEClass = null;

	private EClass pacCDLineDataStructureEClass = null;

	private EClass pacDataStructureCallEClass = null;

	private EClass pacAbstractCallEClass = null;

	private EClass pacSegmentCallEClass = null;

	private EClass pacCDLineReportEClass = null;

	private EClass pacReportCallEClass = null;

	private EClass pacReportEClass = null;

	private EClass pacCPLineEClass = null;

	private EClass pacMacroEClass = null;

	private EClass pacMacroCommentEClass = null;

	private EClass pacStructuredLanguageEntityEClass = null;

	private EClass pacLibraryEClass = null;

	private EClass pacGLineEClass = null;

	private EClass pacMacroParameterEClass = null;

	private EClass pacProgramEClass = null;

	private EClass pacWLineDataElementEClass = null;

	private EClass pacWLineFEClass = null;

	private EClass pacWLineTextEClass = null;

	private EClass pacDataAggregateEClass = null;

	private EClass pacRadicalEntityEClass = null;

	private EClass pacNamespaceEClass = null;

	private EClass pacStructureEClass = null;

	private EClass pacTargetEClass = null;

	private EClass pacSourceLineEClass = null;

	private EClass pacSpoolStructureEClass = null;

	private EClass pacCategoryEClass = null;

	private EClass pacEditionLineEClass = null;

	private EClass pacLabelEClass = null;

	private EClass pacDataElementDescriptionEClass = null;

	private EClass pacDataElementEClass = null;

	private EClass pacDLineEClass = null;

	private EClass pacDataUnitEClass = null;

	private EClass pacDataCallEClass = null;

	private EClass pacDataComponentEClass = null;

	private EClass pacPresenceCheckEClass = null;

	private EClass pacDataCallMoreEClass = null;

	private EClass pacSQLDataBaseElementEClass = null;

	private EClass pacSocrateElementEClass = null;

	private EClass pacSubSchemaAssignmentEClass = null;

	private EClass pacFillerEClass = null;

	private EClass pacBlockBaseEClass = null;

	private EClass pacDHLineEClass = null;

	private EClass pacDCLineEClass = null;

	private EClass pacDRLineEClass = null;

	private EClass pacKLineEClass = null;

	private EClass pacAbstractDialogEClass = null;

	private EClass pacScreenEClass = null;

	private EClass pacAbstractCELineEClass = null;

	private EClass pacCSLineSegmentCallEClass = null;

	private EClass pacCSLineDataElementCallEClass = null;

	private EClass pacTextEClass = null;

	private EClass pacTextSectionEClass = null;

	private EClass pacAbstracttextLineEClass = null;

	private EClass pacTextLineEClass = null;

	private EClass pacTextAssignmentLineEClass = null;

	private EClass assignmentCallEClass = null;

	private EClass pacTextAssignmentTextEClass = null;

	private EClass pacLibrarySubstitutionGenerationHeaderEClass = null;

	private EClass pacAbstractGenerationElementEClass = null;

	private EClass pacBlockBaseGenerationElementEClass = null;

	private EClass pacGenerationElementGuideEClass = null;

	private EClass pacGenerationElementVirtualEClass = null;

	private EClass pacGenerationElementFromVirtualEClass = null;

	private EClass pacGenerationElementFromGuideEClass = null;

	private EClass pacSourceInheritanceGenerationHeaderEClass = null;

	private EClass pacDALogicalViewEClass = null;

	private EClass pacDATableEClass = null;

	private EClass pacSubSchemaSubSystemDefinitionEClass = null;

	private EClass pacLogicalViewCallEClass = null;

	private EClass pacDialogServerEClass = null;

	private EClass pacAbstractDialogServerEClass = null;

	private EClass pacServerEClass = null;

	private EClass pacCSLineServerCallEClass = null;

	private EClass pacCSLineLogicalViewCallEClass = null;

	private EClass pacReferenceTypeEClass = null;

	private EClass pacReferenceConstraintEClass = null;

	private EClass pacUserEntityEClass = null;

	private EClass pacInputAidEClass = null;

	private EClass pacInputAidSymbolicValueLineEClass = null;

	private EClass pacInputAidDescriptionLineEClass = null;

	private EClass pacInputAidGLineEClass = null;

	private EClass pacGenElemFromGuideInputAidEClass = null;

	private EClass pacGenElemFromVirtualInputAidEClass = null;

	private EClass pacErrorLabelEClass = null;

	private EClass pacErrorLabelEntitiesSelectedEClass = null;

	private EClass pacCopybookEClass = null;

	private EClass pacCopybookEntitiesSelectedEClass = null;

	private EClass pacReferenceTypeExtensionEClass = null;

	private EClass pacAbstractDialogFolderEClass = null;

	private EClass pacRootNodeEClass = null;

	private EClass pacAbstractNodeEClass = null;

	private EClass pacChildNodeEClass = null;

	private EClass pacNodeDisplayKeyEClass = null;

	private EClass pacDialogFolderEClass = null;

	private EClass pacFolderEClass = null;

	private EClass pacAbstractDialogCommunicationMonitorEClass = null;

	private EClass pacDialogCommunicationMonitorEClass = null;

	private EClass pacCommunicationMonitorEClass = null;

	private EClass pacAbstractDialogFolderViewEClass = null;

	private EClass pacDialogFolderViewEClass = null;

	private EClass pacFolderViewEClass = null;

	private EClass pacMetaEntityEClass = null;

	private EEnum pacDirectionValuesEEnum = null;

	private EEnum pacLimitToValuesEEnum = null;

	private EEnum pacVisionValuesEEnum = null;

	private EClass pacGenerationHeaderEClass = null;

	private EClass pacAbstractCSLineEClass = null;

	private EClass pacClientUsageAndOrganizationEClass = null;

	private EClass pacServerUsageAndOrganizationEClass = null;

	private EClass pacDialogEClass = null;

	private EClass pacDialogMonitorEClass = null;

	private EClass pacScreenCalledMonitorEClass = null;

	private EClass pacCELineLabelEClass = null;

	private EClass pacCELineCategoryEClass = null;

	private EClass pacCELineScreenCallEClass = null;

	private EClass pacCELineFieldEClass = null;

	private EClass pacCELineFieldComplementEClass = null;

	private EEnum pacPresenceCheckValuesEEnum = null;

	private EEnum pacDataElementInternalUsageValuesEEnum = null;

	private EEnum pacBlankWhenZeroValuesEEnum = null;

	private EEnum pacDataUnitTypeValuesEEnum = null;

	private EEnum pacSocrateCharacteristicTypeValuesEEnum = null;

	private EEnum pacSocrateAuthorizationValuesEEnum = null;

	private EEnum pacClassControlValuesEEnum = null;

	private EEnum pacDataElementTypeValuesEEnum = null;

	private EEnum pacBlockBaseTypeValuesEEnum = null;

	private EEnum pacBlockBaseGenerationOptionValuesEEnum = null;

	private EEnum pacSQLRecordTypeValuesEEnum = null;

	private EEnum pacGeneratedTransactionTypeValuesEEnum = null;

	private EEnum pacKeyTypeValuesEEnum = null;

	private EEnum pacDialogTypeValuesEEnum = null;

	private EEnum pacIntensityAttributeValuesEEnum = null;

	private EEnum pacPresentationAttributeValuesEEnum = null;

	private EEnum pacColorAttributeValuesEEnum = null;

	private EEnum pacLabelPresentationValuesEEnum = null;

	private EEnum pacCobolTypeValuesEEnum = null;

	private EEnum pacMapTypeValuesEEnum = null;

	private EEnum pacCenturySystemDateValuesEEnum = null;

	private EEnum pacGeneratedDateFormatValuesEEnum = null;

	private EEnum pacCommentsInsertionOptionValuesEEnum = null;

	private EEnum pacGeneratedSkeletonLanguageValuesEEnum = null;

	private EEnum pacMergePriorityValuesEEnum = null;

	private EEnum pacScreenCategoryNatureValuesEEnum = null;

	private EEnum pacScreenPositionTypeValuesEEnum = null;

	private EEnum pacErrorFileOrganizationValuesEEnum = null;

	private EEnum pacScreenLabelNatureValuesEEnum = null;

	private EEnum pacScreenFieldTypeValuesEEnum = null;

	private EEnum pacScreenFieldNatureValuesEEnum = null;

	private EEnum pacScreenPresenceCheckValuesEEnum = null;

	private EEnum pacScreenActionCodeValuesEEnum = null;

	private EEnum pacScreenUpdateOptionValuesEEnum = null;

	private EEnum pacScreenSourceTypeValuesEEnum = null;

	private EEnum pacDialogGeneratedLanguageValuesEEnum = null;

	private EEnum pacBlockBaseFamilyValuesEEnum = null;

	private EEnum pacTransferDirectionValuesEEnum = null;

	private EEnum pacDataAggregateTypeValuesEEnum = null;

	private EEnum pacTableLineTypeValuesEEnum = null;

	private EEnum pacLogicalViewDataTypeValuesEEnum = null;

	private EEnum pacLVPresenceCheckValuesEEnum = null;

	private EEnum pacDialogServerTypeValuesEEnum = null;

	private EEnum pacErrorFileOrganizationServerValuesEEnum = null;

	private EEnum pacDialogMonitorCallTypeValuesEEnum = null;

	private EEnum pacReferenceTypeValuesEEnum = null;

	private EEnum pacInputAidTypeValuesEEnum = null;

	private EEnum pacInputAidDescriptionLineTypeValuesEEnum = null;

	private EEnum pacInputAidCallTypeLineValuesEEnum = null;

	private EEnum pacFreeReferenceTypeValuesEEnum = null;

	private EEnum pacErrorLabelGenerationTypeValuesEEnum = null;

	private EEnum pacErrorLabelGenerationOptionValuesEEnum = null;

	private EEnum pacCopybookGenerationTypeValuesEEnum = null;

	private EEnum pacCopybookDSCodeTypeValuesEEnum = null;

	private EEnum pacCopybookCobolLocationCodeValuesEEnum = null;

	private EEnum pacCopybookPresIndicatorValuesEEnum = null;

	private EEnum pacLockOptionValuesEEnum = null;

	private EEnum pacPaginationModeValuesEEnum = null;

	private EEnum pacTypeNodeValuesEEnum = null;

	private EEnum pacCardinalityValuesEEnum = null;

	private EEnum pacErrorMessageSentValuesEEnum = null;

	private EEnum pacCommuncationTypeValuesEEnum = null;

	private EEnum pacWorkingFileOrganizationValuesEEnum = null;

	private EEnum pacScreenRecordTypeValuesEEnum = null;

	private EEnum pacScreenCECategoryNatureValuesEEnum = null;

	private EEnum pacTextLineTypeValuesEEnum = null;

	private EEnum pacScreenGenerationLimitValuesEEnum = null;

	private EEnum pacScreenReceptionUseValuesEEnum = null;

	private EEnum pacScreenDisplayUseValuesEEnum = null;

	private EEnum pacServerOrganizationValuesEEnum = null;

	private EEnum pacServerReceptionUseValuesEEnum = null;

	private EEnum pacServerDisplayUseValuesEEnum = null;

	private EEnum pacScreenDescriptionTypeValuesEEnum = null;

	private EEnum pacScreenControlBreakValuesEEnum = null;

	private EEnum pacScreenOrganizationValuesEEnum = null;

	private EEnum pacScreenSubSchemaValuesEEnum = null;

	private EEnum pacClientOrganizationValuesEEnum = null;

	private EEnum pacClientReceptionUseValuesEEnum = null;

	private EEnum pacClientDisplayUseValuesEEnum = null;

	private EEnum pacCodasylRecordTypeValuesEEnum = null;

	private EEnum pacKLineOrderValuesEEnum = null;

	private EEnum pacLabelJumpTypeValuesEEnum = null;

	private EEnum pacEditionLineJumpTypeValuesEEnum = null;

	private EEnum pacEditionLineTotalisationTypeValuesEEnum = null;

	private EEnum pacOrganizationValuesEEnum = null;

	private EEnum pacAccessModeValuesEEnum = null;

	private EEnum pacIOModeValuesEEnum = null;

	private EEnum pacUsageValuesEEnum = null;

	private EEnum pacUnitTypeValuesEEnum = null;

	private EEnum pacBlockModeValuesEEnum = null;

	private EEnum pacBlockTypeValuesEEnum = null;

	private EEnum pacFormatTypeValuesEEnum = null;

	private EEnum pacGeneratedDescriptionTypeValuesEEnum = null;

	private EEnum pacCobolRecordLevelValuesEEnum = null;

	private EEnum pacPhysicalUnitTypeComplementValuesEEnum = null;

	private EEnum pacReportTypeValuesEEnum = null;

	private EEnum pacReportNatureValuesEEnum = null;

	private EEnum pacWriteOptionValuesEEnum = null;

	private EEnum pacCategoryTypeValuesEEnum = null;

	private EEnum pacGeneratedLanguageValuesEEnum = null;

	private EEnum pacProgramVariantValuesEEnum = null;

	private EEnum pacPresentationOptionValuesEEnum = null;

	private EEnum pacProgramStructureValuesEEnum = null;

	private EEnum pacPresenceValidationValuesEEnum = null;

	private EEnum pacWLineTypeValuesEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package URI value.
	 * <p>
	 * The package is meant to be obtained via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or returns
	 * the registered package, if one already exists.
	 * 
	 * @see #init()
	 */
	private PacbasePackageImpl() {
		// This nsURI must stay identical to the literal used for every registry lookup and for the
		// final put in init(). If the two differ, init() will neither find nor reuse the
		// registered package.
		super("http:///pacbase.ecore", PacbaseFactory.eINSTANCE);
	}

	/**
	 * Flag indicating whether the package has been initialized; this is used to ensure that the
	 * initialization performed by
	 * {@link #init init} occurs only once.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others
	 * upon which it depends.
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static PacbasePackage init() {
		// Once the flag is set, later calls return whatever the registry holds under this
		// package's URI. The cast fails if that entry is not a PacbasePackage.
		if (isInited)
			return (PacbasePackage) EPackage.Registry.INSTANCE.getEPackage("http:///pacbase.ecore");

		// Obtain or create the package
		PacbasePackageImpl thePacbasePackage = (PacbasePackageImpl) (EPackage.Registry.INSTANCE.get("http:///pacbase.ecore") instanceof PacbasePackageImpl
				? EPackage.Registry.INSTANCE.get("http:///pacbase.ecore") : new PacbasePackageImpl());

		// The flag is set before the dependencies are touched and before any content is built. A
		// call to init() that re-enters during the steps below therefore goes to the registry
		// branch instead of creating a second PacbasePackageImpl.
		isInited = true;

		// Initialize simple dependencies
		KernelPackageImpl theKernelPackage = (KernelPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///kernel.ecore") instanceof KernelPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///kernel.ecore")
						: KernelPackage.eINSTANCE);
		// This works the same way as the kernel lookup. It uses the primitive-types URI, which is
		// nested under the kernel one.
		PrimitiveTypesPackageImpl thePrimitiveTypesPackage = (PrimitiveTypesPackageImpl) (EPackage.Registry.INSTANCE
				.getEPackage("http:///kernel/PrimitiveTypes.ecore") instanceof PrimitiveTypesPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http:///kernel/PrimitiveTypes.ecore")
						: PrimitiveTypesPackage.eINSTANCE);

		// Create package meta-data objects
		thePacbasePackage.createPackageContents();
		// All three packages must create their classifiers before any of them is initialized.
		// Initialization links classes across packages through supertypes and reference or
		// attribute types, so the target classifiers must already exist. Moving an
		// initializePackageContents call above this block would make those lookups see missing
		// contents.
		theKernelPackage.createPackageContents();
		thePrimitiveTypesPackage.createPackageContents();

		// Initialize created meta-data
		thePacbasePackage.initializePackageContents();
		// Initialization runs in the same order as creation. It starts only after every package's
		// create step has finished.
		theKernelPackage.initializePackageContents();
		thePrimitiveTypesPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		thePacbasePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http:///pacbase.ecore", thePacbasePackage);
		return thePacbasePackage;
	}

	@Override
	public EClass getPacCallLine() {
		// This returns null if called before createPackageContents has run on this instance. The
		// feature accessors would then throw NullPointerException.
		return pacCallLineEClass;
	}

	@Override
	public EReference getPacCallLine_Filter() {
		// Features are fetched by their index in getEStructuralFeatures, not by name. Index 0 must
		// stay the filter reference. If features are added, removed or reordered in the class,
		// every index and cast in these accessors must move with them. Otherwise a getter returns
		// the wrong feature or throws ClassCastException.
		return (EReference) pacCallLineEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPacCallLine_CalledInstance() {
		return (EReference) pacCallLineEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPacCallLine_Description() {
		// The cast must match the kind of feature at each slot. The call-line class has references
		// at 0, 1 and 3 and an attribute at 2.
		return (EAttribute) pacCallLineEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getPacCallLine_WhereFields() {
		return (EReference) pacCallLineEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPacVolumeLine() {
		return pacVolumeLineEClass;
	}

	@Override
	public EClass getPacFilter() {
		return pacFilterEClass;
	}

	@Override
	public EAttribute getPacFilter_Classes() {
		// Index 0 of the filter class is an attribute and index 1 is a reference. Swapping them
		// breaks both casts.
		return (EAttribute) pacFilterEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPacFilter_RetainedClasses() {
		return (EReference) pacFilterEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPacClass() {
		return pacClassEClass;
	}

	@Override
	public EAttribute getPacClass_Name() {
		// Name is at index 0, and RetainedFeatures follows at index 1.
		return (EAttribute) pacClassEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPacClass_RetainedFeatures() {
		return (EReference) pacClassEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPacFeature() {
		return pacFeatureEClass;
	}

	@Override
	public EAttribute getPacFeature_Name() {
		return (EAttribute) pacFeatureEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getPacField() {
		return pacFieldEClass;
	}

	@Override
	public EAttribute getPacField_Name() {
		return (EAttribute) pacFieldEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPacField_Value() {
		return (EAttribute) pacFieldEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPacReferenceRequest() {
		return pacReferenceRequestEClass;
	}

	@Override
	public EReference getPacReferenceRequest_FromInstance() {
		// The request class mixes one reference with two attributes. FromInstance is at 0,
		// Recursive at 1 and Direction at 2.
		return (EReference) pacReferenceRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPacReferenceRequest_Recursive() {
		return (EAttribute) pacReferenceRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPacReferenceRequest_Direction() {
		return (EAttribute) pacReferenceRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getPacRequest() {
		return pacRequestEClass;
	}

	@Override
	public EClass getPacRequestLine() {
		return pacRequestLineEClass;
	}

	@Override
	public EReference getPacRequestLine_Request() {
		// Request is at 0, and Filter follows at 1.
		return (EReference) pacRequestLineEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getPacRequestLine_Filter() {
		return (EReference) pacRequestLineEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getPacSearchRequest() {
		return pacSearchRequestEClass;
	}

	@Override
	public EAttribute getPacSearchRequest_Expression() {
		// The search-request class holds four attributes in a fixed order: Expression 0,
		// CaseSensitive 1, SearchFor 2 and LimitTo 3.
		return (EAttribute) pacSearchRequestEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPacSearchRequest_CaseSensitive() {
		return (EAttribute) pacSearchRequestEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getPacSearchRequest_SearchFor() {
		return (EAttribute) pacSearchRequestEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPacSearchRequest_LimitTo() {
		// LimitTo is the last of the four at index 3. A fifth feature added to this class would
		// need a new accessor at index 4 rather than a shift of these.
		return (EAttribute) pacSearchRequestEClass.getEStructuralFeatures().get(3);
	}

}
