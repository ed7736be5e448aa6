package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.PrimitiveTypesPackage;
import com.ibm.pdp.mdl.kernel.PrimitiveTypes.impl.PrimitiveTypesPackageImpl;
import com.ibm.pdp.mdl.kernel.impl.KernelPackageImpl;
import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacAbstractCDLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCELine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCSLine;
import com.ibm.pdp.mdl.pacbase.PacAbstractCall;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialog;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer;
import com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacAbstractNode;
import com.ibm.pdp.mdl.pacbase.PacAbstractWLine;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacAccessModeValues;
import com.ibm.pdp.mdl.pacbase.PacAssignedTextLine;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues;
import com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseFamilyValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockModeValues;
import com.ibm.pdp.mdl.pacbase.PacBlockTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacCELineCategory;
import com.ibm.pdp.mdl.pacbase.PacCELineField;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement;
import com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator;
import com.ibm.pdp.mdl.pacbase.PacCELineLabel;
import com.ibm.pdp.mdl.pacbase.PacCELineScreenCall;
import com.ibm.pdp.mdl.pacbase.PacCPLine;
import com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacCSLineServerCall;
import com.ibm.pdp.mdl.pacbase.PacCallLine;
import com.ibm.pdp.mdl.pacbase.PacCardinalityValues;
import com.ibm.pdp.mdl.pacbase.PacCategory;
import com.ibm.pdp.mdl.pacbase.PacCategoryTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues;
import com.ibm.pdp.mdl.pacbase.PacChildNode;
import com.ibm.pdp.mdl.pacbase.PacClass;
import com.ibm.pdp.mdl.pacbase.PacClassControlValues;
import com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacColorAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues;
import com.ibm.pdp.mdl.pacbase.PacCommonLineDescription;
import com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybook;
import com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacDALogicalView;
import com.ibm.pdp.mdl.pacbase.PacDATable;
import com.ibm.pdp.mdl.pacbase.PacDCLine;
import com.ibm.pdp.mdl.pacbase.PacDHLine;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDRLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues;
import com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDataStructureCall;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialog;
import com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogFolderView;
import com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitor;
import com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLine;
import com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabel;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues;
import com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues;
import com.ibm.pdp.mdl.pacbase.PacFeature;
import com.ibm.pdp.mdl.pacbase.PacField;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacFilter;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacFolderView;
import com.ibm.pdp.mdl.pacbase.PacFormatTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFreeReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGLine;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid;
import com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide;
import com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacIOModeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAid;
import com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacInputAidGLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine;
import com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues;
import com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacKLine;
import com.ibm.pdp.mdl.pacbase.PacKLineOrderValues;
import com.ibm.pdp.mdl.pacbase.PacKeyTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacLabel;
import com.ibm.pdp.mdl.pacbase.PacLabelJumpTypeValues;
import com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLimitToValues;
import com.ibm.pdp.mdl.pacbase.PacLockOptionValues;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewCall;
import com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacMacroComment;
import com.ibm.pdp.mdl.pacbase.PacMacroParameter;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacMergePriorityValues;
import com.ibm.pdp.mdl.pacbase.PacMetaEntity;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey;
import com.ibm.pdp.mdl.pacbase.PacOptionLine;
import com.ibm.pdp.mdl.pacbase.PacOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacPaginationModeValues;
import com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheck;
import com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues;
import com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues;
import com.ibm.pdp.mdl.pacbase.PacProgram;
import com.ibm.pdp.mdl.pacbase.PacProgramStructureValues;
import com.ibm.pdp.mdl.pacbase.PacProgramVariantValues;
import com.ibm.pdp.mdl.pacbase.PacRadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceRequest;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacReportNatureValues;
import com.ibm.pdp.mdl.pacbase.PacReportTypeValues;
import com.ibm.pdp.mdl.pacbase.PacRequest;
import com.ibm.pdp.mdl.pacbase.PacRequestLine;
import com.ibm.pdp.mdl.pacbase.PacRootNode;
import com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement;
import com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreen;
import com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor;
import com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues;
import com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues;
import com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues;
import com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues;
import com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues;
import com.ibm.pdp.mdl.pacbase.PacSearchRequest;
import com.ibm.pdp.mdl.pacbase.PacSegmentCall;
import com.ibm.pdp.mdl.pacbase.PacServer;
import com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues;
import com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization;
import com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSocrateElement;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacSourceLine;
import com.ibm.pdp.mdl.pacbase.PacSpoolStructure;
import com.ibm.pdp.mdl.pacbase.PacStructure;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment;
import com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition;
import com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues;
import com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacText;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine;
import com.ibm.pdp.mdl.pacbase.PacTextAssignmentText;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacTextSection;
import com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues;
import com.ibm.pdp.mdl.pacbase.PacTimezoneValues;
import com.ibm.pdp.mdl.pacbase.PacTitleLine;
import com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues;
import com.ibm.pdp.mdl.pacbase.PacTypeNodeValues;
import com.ibm.pdp.mdl.pacbase.PacUnitTypeValues;
import com.ibm.pdp.mdl.pacbase.PacUsageValues;
import com.ibm.pdp.mdl.pacbase.PacUserEntity;
import com.ibm.pdp.mdl.pacbase.PacVisionValues;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.pacbase.PacVolumeLine;
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacWorkingFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacWriteOptionValues;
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

	private EClass pacGLineEClass = null;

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

	private EClass pacNamespaceEClass = null;

	private EClass pacStructureEClass = null;

	private EClass pacTargetEClass = null;

	private EClass pacSourceLineEClass = null;

	private EClass pacSpoolStructureEClass = null;

	private EClass pacCategoryEClass = null;

	private EClass pacEditionLineEClass = null;

	private EClass pacLabelEClass = null;

	private EClass pacLibraryEClass = null;

	private EClass generationProjectEClass = null;

	private EClass pacCPLineEClass = null;

	private EClass pacStructuredLanguageEntityEClass = null;

	private EClass pacGenerationHeaderEClass = null;

	private EClass pacMacroParameterEClass = null;

	private EClass pacMacroEClass = null;

	private EClass pacMacroCommentEClass = null;

	private EClass pacProgramEClass = null;

	private EClass pacWLineDataElementEClass = null;

	private EClass pacWLineFEClass = null;

	private EClass pacBlockBaseEClass = null;

	private EClass pacDHLineEClass = null;

	private EClass pacDCLineEClass = null;

	private EClass pacDRLineEClass = null;

	private EClass pacKLineEClass = null;

	private EClass pacWLineTextEClass = null;

	private EClass pacDataAggregateEClass = null;

	private EClass pacRadicalEntityEClass = null;

	private EClass pacPresenceCheckEClass = null;

	private EClass pacDALogicalViewEClass = null;

	private EClass pacDATableEClass = null;

	private EClass pacSubSchemaSubSystemDefinitionEClass = null;

	private EClass pacDataElementDescriptionEClass = null;

	private EClass pacDataElementTimestampEClass = null;

	private EClass pacDataElementEClass = null;

	private EClass pacDLineEClass = null;

	private EClass pacDataUnitEClass = null;

	private EClass pacDataCallEClass = null;

	private EClass pacDataComponentEClass = null;

	private EClass pacDataCallMoreEClass = null;

	private EClass pacSQLDataBaseElementEClass = null;

	private EClass pacSocrateElementEClass = null;

	private EClass pacSubSchemaAssignmentEClass = null;

	private EClass pacFillerEClass = null;

	private EClass pacAbstractDialogEClass = null;

	private EClass pacAbstractCSLineEClass = null;

	private EClass pacClientUsageAndOrganizationEClass = null;

	private EClass pacServerUsageAndOrganizationEClass = null;

	private EClass pacScreenEClass = null;

	private EClass pacAbstractCELineEClass = null;

	private EClass pacDialogEClass = null;

	private EClass pacDialogMonitorEClass = null;

	private EClass pacScreenCalledMonitorEClass = null;

	private EClass pacCELineLabelEClass = null;

	private EClass pacCELineCategoryEClass = null;

	private EClass pacCELineScreenCallEClass = null;

	private EClass pacCELineFieldEClass = null;

	private EClass pacCELineFieldComplementEClass = null;

	private EClass pacCELineFieldIndicatorEClass = null;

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

	private EClass pacGenerationElementFromGuideEClass = null;

	private EClass pacGenerationElementFromVirtualEClass = null;

	private EClass pacSourceInheritanceGenerationHeaderEClass = null;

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

	private EClass pacDialogFolderEClass = null;

	private EClass pacFolderEClass = null;

	private EClass pacRootNodeEClass = null;

	private EClass pacAbstractNodeEClass = null;

	private EClass pacChildNodeEClass = null;

	private EClass pacNodeDisplayKeyEClass = null;

	private EClass pacAbstractDialogCommunicationMonitorEClass = null;

	private EClass pacDialogCommunicationMonitorEClass = null;

	private EClass pacCommunicationMonitorEClass = null;

	private EClass pacAbstractDialogFolderViewEClass = null;

	private EClass pacDialogFolderViewEClass = null;

	private EClass pacFolderViewEClass = null;

	private EClass pacMetaEntityEClass = null;

	private EClass pacOptionLineEClass = null;

	private EClass pacAssignedTextLineEClass = null;

	private EEnum pacDirectionValuesEEnum = null;

	private EEnum pacLimitToValuesEEnum = null;

	private EEnum pacVisionValuesEEnum = null;

	private EEnum pacAccessModeValuesEEnum = null;

	private EEnum pacIOModeValuesEEnum = null;

	private EEnum pacUnitTypeValuesEEnum = null;

	private EEnum pacUsageValuesEEnum = null;

	private EEnum pacOrganizationValuesEEnum = null;

	private EEnum pacFormatTypeValuesEEnum = null;

	private EEnum pacGeneratedDescriptionTypeValuesEEnum = null;

	private EEnum pacCobolRecordLevelValuesEEnum = null;

	private EEnum pacBlockModeValuesEEnum = null;

	private EEnum pacPhysicalUnitTypeComplementValuesEEnum = null;

	private EEnum pacBlockTypeValuesEEnum = null;

	private EEnum pacReportTypeValuesEEnum = null;

	private EEnum pacReportNatureValuesEEnum = null;

	private EEnum pacWriteOptionValuesEEnum = null;

	private EEnum pacEditionLineJumpTypeValuesEEnum = null;

	private EEnum pacEditionLineTotalisationTypeValuesEEnum = null;

	private EEnum pacCategoryTypeValuesEEnum = null;

	private EEnum pacLabelJumpTypeValuesEEnum = null;

	private EEnum pacProgramVariantValuesEEnum = null;

	private EEnum pacGeneratedLanguageValuesEEnum = null;

	private EEnum pacMapTypeValuesEEnum = null;

	private EEnum pacCenturySystemDateValuesEEnum = null;

	private EEnum pacGeneratedDateFormatValuesEEnum = null;

	private EEnum pacCommentsInsertionOptionValuesEEnum = null;

	private EEnum pacGeneratedSkeletonLanguageValuesEEnum = null;

	private EEnum pacMergePriorityValuesEEnum = null;

	private EEnum pacPresentationOptionValuesEEnum = null;

	private EEnum pacProgramStructureValuesEEnum = null;

	private EEnum pacPresenceValidationValuesEEnum = null;

	private EEnum pacWLineTypeValuesEEnum = null;

	private EEnum pacCodasylRecordTypeValuesEEnum = null;

	private EEnum pacKLineOrderValuesEEnum = null;

	private EEnum pacSQLRecordTypeValuesEEnum = null;

	private EEnum pacGeneratedTransactionTypeValuesEEnum = null;

	private EEnum pacKeyTypeValuesEEnum = null;

	private EEnum pacBlockBaseTypeValuesEEnum = null;

	private EEnum pacBlockBaseGenerationOptionValuesEEnum = null;

	private EEnum pacPresenceCheckValuesEEnum = null;

	private EEnum pacTransferDirectionValuesEEnum = null;

	private EEnum pacDataAggregateTypeValuesEEnum = null;

	private EEnum pacTableLineTypeValuesEEnum = null;

	private EEnum pacDataElementTypeValuesEEnum = null;

	private EEnum pacDataElementInternalUsageValuesEEnum = null;

	private EEnum pacBlankWhenZeroValuesEEnum = null;

	private EEnum pacDataUnitTypeValuesEEnum = null;

	private EEnum pacSocrateCharacteristicTypeValuesEEnum = null;

	private EEnum pacSocrateAuthorizationValuesEEnum = null;

	private EEnum pacClassControlValuesEEnum = null;

	private EEnum pacDialogTypeValuesEEnum = null;

	private EEnum pacIntensityAttributeValuesEEnum = null;

	private EEnum pacPresentationAttributeValuesEEnum = null;

	private EEnum pacColorAttributeValuesEEnum = null;

	private EEnum pacLabelPresentationValuesEEnum = null;

	private EEnum pacCobolTypeValuesEEnum = null;

	private EEnum pacScreenCategoryNatureValuesEEnum = null;

	private EEnum pacScreenGenerationLimitValuesEEnum = null;

	private EEnum pacScreenReceptionUseValuesEEnum = null;

	private EEnum pacScreenDisplayUseValuesEEnum = null;

	private EEnum pacScreenControlBreakValuesEEnum = null;

	private EEnum pacScreenOrganizationValuesEEnum = null;

	private EEnum pacScreenDescriptionTypeValuesEEnum = null;

	private EEnum pacScreenSubSchemaValuesEEnum = null;

	private EEnum pacClientOrganizationValuesEEnum = null;

	private EEnum pacClientReceptionUseValuesEEnum = null;

	private EEnum pacClientDisplayUseValuesEEnum = null;

	private EEnum pacServerOrganizationValuesEEnum = null;

	private EEnum pacServerReceptionUseValuesEEnum = null;

	private EEnum pacServerDisplayUseValuesEEnum = null;

	private EEnum pacScreenRecordTypeValuesEEnum = null;

	private EEnum pacScreenPositionTypeValuesEEnum = null;

	private EEnum pacErrorFileOrganizationValuesEEnum = null;

	private EEnum pacErrorFileOrganizationServerValuesEEnum = null;

	private EEnum pacDialogMonitorCallTypeValuesEEnum = null;

	private EEnum pacScreenLabelNatureValuesEEnum = null;

	private EEnum pacScreenCECategoryNatureValuesEEnum = null;

	private EEnum pacScreenFieldTypeValuesEEnum = null;

	private EEnum pacScreenFieldNatureValuesEEnum = null;

	private EEnum pacScreenPresenceCheckValuesEEnum = null;

	private EEnum pacScreenActionCodeValuesEEnum = null;

	private EEnum pacScreenUpdateOptionValuesEEnum = null;

	private EEnum pacScreenSourceTypeValuesEEnum = null;

	private EEnum pacDialogGeneratedLanguageValuesEEnum = null;

	private EEnum pacTextLineTypeValuesEEnum = null;

	private EEnum pacBlockBaseFamilyValuesEEnum = null;

	private EEnum pacLogicalViewDataTypeValuesEEnum = null;

	private EEnum pacLVPresenceCheckValuesEEnum = null;

	private EEnum pacDialogServerTypeValuesEEnum = null;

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

	private EEnum pacCommunicationTypeValuesEEnum = null;

	private EEnum pacWorkingFileOrganizationValuesEEnum = null;

	private EEnum pacTimestampFractionValuesEEnum = null;

	private EEnum pacTimezoneValuesEEnum = null;

	private EEnum pacSwitchIndicatorValuesEEnum = null;

	private EEnum pacAttributeIndicatorTypeValuesEEnum = null;

	private EEnum pacAttributeIndicatorValuesEEnum = null;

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

	public EClass getPacCallLine() {
		return pacCallLineEClass;
	}

	public EReference getPacCallLine_Filter() {
		return (EReference)pacCallLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacCallLine_CalledInstance() {
		return (EReference)pacCallLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCallLine_Description() {
		return (EAttribute)pacCallLineEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacCallLine_WhereFields() {
		return (EReference)pacCallLineEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacVolumeLine() {
		return pacVolumeLineEClass;
	}

	public EAttribute getPacVolumeLine_Appendix() {
		return (EAttribute)pacVolumeLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacVolumeLine_PageBreak() {
		return (EAttribute)pacVolumeLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacVolumeLine_NbLineBreak() {
		return (EAttribute)pacVolumeLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacVolumeLine_Chapter() {
		return (EAttribute)pacVolumeLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacVolumeLine_SubChapter() {
		return (EAttribute)pacVolumeLineEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacFilter() {
		return pacFilterEClass;
	}

	public EAttribute getPacFilter_Classes() {
		return (EAttribute)pacFilterEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacFilter_RetainedClasses() {
		return (EReference)pacFilterEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacClass() {
		return pacClassEClass;
	}

	public EAttribute getPacClass_Name() {
		return (EAttribute)pacClassEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacClass_RetainedFeatures() {
		return (EReference)pacClassEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacFeature() {
		return pacFeatureEClass;
	}

	public EAttribute getPacFeature_Name() {
		return (EAttribute)pacFeatureEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacField() {
		return pacFieldEClass;
	}

	public EAttribute getPacField_Name() {
		return (EAttribute)pacFieldEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacField_Value() {
		return (EAttribute)pacFieldEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacReferenceRequest() {
		return pacReferenceRequestEClass;
	}

	public EReference getPacReferenceRequest_FromInstance() {
		return (EReference)pacReferenceRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacReferenceRequest_Recursive() {
		return (EAttribute)pacReferenceRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacReferenceRequest_Direction() {
		return (EAttribute)pacReferenceRequestEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacRequest() {
		return pacRequestEClass;
	}

	public EClass getPacRequestLine() {
		return pacRequestLineEClass;
	}

	public EReference getPacRequestLine_Request() {
		return (EReference)pacRequestLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacRequestLine_Filter() {
		return (EReference)pacRequestLineEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacSearchRequest() {
		return pacSearchRequestEClass;
	}

	public EAttribute getPacSearchRequest_Expression() {
		return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacSearchRequest_CaseSensitive() {
		return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacSearchRequest_SearchFor() {
		return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacSearchRequest_LimitTo() {
		return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacSearchRequest_Context() {
		return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacSearchRequest_Vision() {
		return (EAttribute)pacSearchRequestEClass.getEStructuralFeatures().get(5);
	}

	public EClass getPacTitleLine() {
		return pacTitleLineEClass;
	}

	public EAttribute getPacTitleLine_Level() {
		return (EAttribute)pacTitleLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacTitleLine_Text() {
		return (EAttribute)pacTitleLineEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacVolume() {
		return pacVolumeEClass;
	}

	public EReference getPacVolume_DLines() {
		return (EReference)pacVolumeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacVolume_GCLines() {
		return (EReference)pacVolumeEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacGLine() {
		return pacGLineEClass;
	}

	public EAttribute getPacGLine_LineType() {
		return (EAttribute)pacGLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacGLine_Description() {
		return (EAttribute)pacGLineEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacGLine_LinkedEntity() {
		return (EReference)pacGLineEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacAbstractWLine() {
		return pacAbstractWLineEClass;
	}

	public EAttribute getPacAbstractWLine_CobolPosition() {
		return (EAttribute)pacAbstractWLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacAbstractWLine_LineNumber() {
		return (EAttribute)pacAbstractWLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractWLine_Occurs() {
		return (EAttribute)pacAbstractWLineEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacAbstractCDLine() {
		return pacAbstractCDLineEClass;
	}

	public EAttribute getPacAbstractCDLine_ExternalName() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacAbstractCDLine_AccessMode() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractCDLine_IOMode() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractCDLine_UnitType() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacAbstractCDLine_Usage() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacAbstractCDLine_CommonDescription() {
		return (EReference)pacAbstractCDLineEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacAbstractCDLine_PhysicalUnitType() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacAbstractCDLine_PhysicalUnitTypeComplement() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacAbstractCDLine_AccessKeyDataElementCode() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacAbstractCDLine_BlockFactor() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacAbstractCDLine_BlockType() {
		return (EAttribute)pacAbstractCDLineEClass.getEStructuralFeatures().get(10);
	}

	public EClass getPacCommonLineDescription() {
		return pacCommonLineDescriptionEClass;
	}

	public EAttribute getPacCommonLineDescription_CodeInProgram() {
		return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacCommonLineDescription_Organization() {
		return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCommonLineDescription_FormatType() {
		return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCommonLineDescription_SubScheme() {
		return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCommonLineDescription_GeneratedDescriptionType() {
		return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCommonLineDescription_CobolRecordLevel() {
		return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacCommonLineDescription_BlockMode() {
		return (EAttribute)pacCommonLineDescriptionEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPacCDLineDataStructure() {
		return pacCDLineDataStructureEClass;
	}

	public EAttribute getPacCDLineDataStructure_BreakLevel() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacCDLineDataStructure_SyncLevel() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCDLineDataStructure_SortKeys() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCDLineDataStructure_ResultDataStructureCode() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCDLineDataStructure_SourceDataStructureCode() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCDLineDataStructure_TransactionBreakLevel() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacCDLineDataStructure_FileStatus() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacCDLineDataStructure_RecordTypeDataElementCode() {
		return (EAttribute)pacCDLineDataStructureEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacCDLineDataStructure_DataStructureCalls() {
		return (EReference)pacCDLineDataStructureEClass.getEStructuralFeatures().get(8);
	}

	public EClass getPacDataStructureCall() {
		return pacDataStructureCallEClass;
	}

	public EReference getPacDataStructureCall_SegmentCalls() {
		return (EReference)pacDataStructureCallEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacDataStructureCall_DataStructure() {
		return (EReference)pacDataStructureCallEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacAbstractCall() {
		return pacAbstractCallEClass;
	}

	public EAttribute getPacAbstractCall_CobolPosition() {
		return (EAttribute)pacAbstractCallEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacSegmentCall() {
		return pacSegmentCallEClass;
	}

	public EAttribute getPacSegmentCall_CodeInProgram() {
		return (EAttribute)pacSegmentCallEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacSegmentCall_Segment() {
		return (EReference)pacSegmentCallEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacCDLineReport() {
		return pacCDLineReportEClass;
	}

	public EReference getPacCDLineReport_ReportCalls() {
		return (EReference)pacCDLineReportEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacReportCall() {
		return pacReportCallEClass;
	}

	public EReference getPacReportCall_Report() {
		return (EReference)pacReportCallEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacReportCall_SuffixInProgram() {
		return (EAttribute)pacReportCallEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacReport() {
		return pacReportEClass;
	}

	public EAttribute getPacReport_ReportType() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacReport_ReportNature() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacReport_LabelLength() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacReport_IntegerPartLength() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacReport_DecimalPartLength() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacReport_ReportComment() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacReport_LineLength() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacReport_LinesPerPage() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacReport_TableSize() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacReport_WriteOption() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacReport_SectionPriority() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacReport_EditionComment() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacReport_EditionCondition() {
		return (EAttribute)pacReportEClass.getEStructuralFeatures().get(12);
	}

	public EReference getPacReport_Namespace() {
		return (EReference)pacReportEClass.getEStructuralFeatures().get(13);
	}

	public EReference getPacReport_CELines() {
		return (EReference)pacReportEClass.getEStructuralFeatures().get(14);
	}

	public EReference getPacReport_SpoolStructure() {
		return (EReference)pacReportEClass.getEStructuralFeatures().get(15);
	}

	public EReference getPacReport_DLines() {
		return (EReference)pacReportEClass.getEStructuralFeatures().get(16);
	}

	public EReference getPacReport_LLines() {
		return (EReference)pacReportEClass.getEStructuralFeatures().get(17);
	}

	public EReference getPacReport_GCLines() {
		return (EReference)pacReportEClass.getEStructuralFeatures().get(18);
	}

	public EReference getPacReport_GenerationParameter() {
		return (EReference)pacReportEClass.getEStructuralFeatures().get(19);
	}

	public EClass getPacNamespace() {
		return pacNamespaceEClass;
	}

	public EAttribute getPacNamespace_Base() {
		return (EAttribute)pacNamespaceEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacNamespace_Session() {
		return (EAttribute)pacNamespaceEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacNamespace_Timestamp() {
		return (EAttribute)pacNamespaceEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacNamespace_LibraryName() {
		return (EAttribute)pacNamespaceEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacNamespace_LibraryNames() {
		return (EAttribute)pacNamespaceEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacStructure() {
		return pacStructureEClass;
	}

	public EAttribute getPacStructure_StructureID() {
		return (EAttribute)pacStructureEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacStructure_Targets() {
		return (EReference)pacStructureEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacTarget() {
		return pacTargetEClass;
	}

	public EReference getPacTarget_DataDefinition() {
		return (EReference)pacTargetEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacTarget_Column() {
		return (EAttribute)pacTargetEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacTarget_SourceLines() {
		return (EReference)pacTargetEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacTarget_DataDescription() {
		return (EReference)pacTargetEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacSourceLine() {
		return pacSourceLineEClass;
	}

	public EAttribute getPacSourceLine_Continued() {
		return (EAttribute)pacSourceLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacSourceLine_Operation() {
		return (EAttribute)pacSourceLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacSourceLine_WsPrefix() {
		return (EAttribute)pacSourceLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacSourceLine_Source() {
		return (EAttribute)pacSourceLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacSourceLine_Condition() {
		return (EAttribute)pacSourceLineEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacSpoolStructure() {
		return pacSpoolStructureEClass;
	}

	public EClass getPacCategory() {
		return pacCategoryEClass;
	}

	public EReference getPacCategory_EditionLines() {
		return (EReference)pacCategoryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacCategory_CategoryID() {
		return (EAttribute)pacCategoryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCategory_CategoryType() {
		return (EAttribute)pacCategoryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCategory_Comment() {
		return (EAttribute)pacCategoryEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCategory_Repetition() {
		return (EAttribute)pacCategoryEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCategory_CategoryCondition() {
		return (EAttribute)pacCategoryEClass.getEStructuralFeatures().get(5);
	}

	public EClass getPacEditionLine() {
		return pacEditionLineEClass;
	}

	public EAttribute getPacEditionLine_Jump() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacEditionLine_JumpType() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacEditionLine_TotalisationType() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacEditionLine_FunctionToPerform() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacEditionLine_ForeignTotalStructure() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacEditionLine_Comment() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacEditionLine_LabelID() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacEditionLine_StructureID() {
		return (EAttribute)pacEditionLineEClass.getEStructuralFeatures().get(7);
	}

	public EClass getPacLabel() {
		return pacLabelEClass;
	}

	public EAttribute getPacLabel_LabelID() {
		return (EAttribute)pacLabelEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacLabel_JumpType() {
		return (EAttribute)pacLabelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacLabel_FontCode() {
		return (EAttribute)pacLabelEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacLabel_Label() {
		return (EAttribute)pacLabelEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacLibrary() {
		return pacLibraryEClass;
	}

	public EAttribute getPacLibrary_CobolType() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacLibrary_GeneratedLanguage() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacLibrary_MapType() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacLibrary_AlphanumericDelimiter() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacLibrary_DecimalPointDelimiter() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacLibrary_CenturySystemDate() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacLibrary_CenturyReferenceYear() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacLibrary_GeneratedDateFormat() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacLibrary_CommentsInsertionOption() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPacLibrary_Namespace() {
		return (EReference)pacLibraryEClass.getEStructuralFeatures().get(9);
	}

	public EReference getPacLibrary_GCLines() {
		return (EReference)pacLibraryEClass.getEStructuralFeatures().get(10);
	}

	public EReference getPacLibrary_GOLines() {
		return (EReference)pacLibraryEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacLibrary_CobolFormatting() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPacLibrary_CobolFolder() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPacLibrary_CobolProject() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacLibrary_SkeletonLanguage() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getPacLibrary_MapFolder() {
		return (EAttribute)pacLibraryEClass.getEStructuralFeatures().get(16);
	}

	public EReference getPacLibrary_GenerationProjects() {
		return (EReference)pacLibraryEClass.getEStructuralFeatures().get(17);
	}

	public EClass getGenerationProject() {
		return generationProjectEClass;
	}

	public EAttribute getGenerationProject_Pattern() {
		return (EAttribute)generationProjectEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getGenerationProject_DesignType() {
		return (EAttribute)generationProjectEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getGenerationProject_Rank() {
		return (EAttribute)generationProjectEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getGenerationProject_Project() {
		return (EAttribute)generationProjectEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getGenerationProject_Folder() {
		return (EAttribute)generationProjectEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacCPLine() {
		return pacCPLineEClass;
	}

	public EReference getPacCPLine_Macro() {
		return (EReference)pacCPLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacCPLine_Parameters() {
		return (EReference)pacCPLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCPLine_LineNumber() {
		return (EAttribute)pacCPLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCPLine_Comment() {
		return (EAttribute)pacCPLineEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacStructuredLanguageEntity() {
		return pacStructuredLanguageEntityEClass;
	}

	public EReference getPacStructuredLanguageEntity_WLines() {
		return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacStructuredLanguageEntity_GenerationParameter() {
		return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacStructuredLanguageEntity_Namespace() {
		return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacStructuredLanguageEntity_ProgramID() {
		return (EAttribute)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacStructuredLanguageEntity_GCLines() {
		return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacStructuredLanguageEntity_GenerationHeader() {
		return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacStructuredLanguageEntity_GELines() {
		return (EReference)pacStructuredLanguageEntityEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPacGenerationHeader() {
		return pacGenerationHeaderEClass;
	}

	public EClass getPacMacroParameter() {
		return pacMacroParameterEClass;
	}

	public EAttribute getPacMacroParameter_Id() {
		return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacMacroParameter_Value() {
		return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacMacroParameter_Comment() {
		return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacMacroParameter_DataUnit() {
		return (EReference)pacMacroParameterEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacMacroParameter_DataAggregate() {
		return (EReference)pacMacroParameterEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacMacroParameter_DataElement() {
		return (EReference)pacMacroParameterEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacMacroParameter_CallingElement() {
		return (EAttribute)pacMacroParameterEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPacMacro() {
		return pacMacroEClass;
	}

	public EAttribute getPacMacro_Source() {
		return (EAttribute)pacMacroEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacMacro_Comments() {
		return (EReference)pacMacroEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacMacro_MergePriority() {
		return (EAttribute)pacMacroEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacMacroComment() {
		return pacMacroCommentEClass;
	}

	public EAttribute getPacMacroComment_CommentLine() {
		return (EAttribute)pacMacroCommentEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacProgram() {
		return pacProgramEClass;
	}

	public EReference getPacProgram_CPLines() {
		return (EReference)pacProgramEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacProgram_CDLines() {
		return (EReference)pacProgramEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacProgram_Variante() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacProgram_PresentationOption() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacProgram_ProgramStructure() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacProgram_SQLIndicator() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacProgram_PresenceValidation() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacProgram_GOLines() {
		return (EReference)pacProgramEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacProgram_CobolFolder() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacProgram_CobolProject() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacProgram_SkeletonLanguage() {
		return (EAttribute)pacProgramEClass.getEStructuralFeatures().get(10);
	}

	public EClass getPacWLineDataElement() {
		return pacWLineDataElementEClass;
	}

	public EAttribute getPacWLineDataElement_Type() {
		return (EAttribute)pacWLineDataElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacWLineDataElement_TextBefore() {
		return (EAttribute)pacWLineDataElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacWLineDataElement_TextAfter() {
		return (EAttribute)pacWLineDataElementEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacWLineDataElement_DataElement() {
		return (EReference)pacWLineDataElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacWLineDataElement_NativeCall() {
		return (EAttribute)pacWLineDataElementEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacWLineF() {
		return pacWLineFEClass;
	}

	public EReference getPacWLineF_CommonDescription() {
		return (EReference)pacWLineFEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacWLineF_DataStructure() {
		return (EReference)pacWLineFEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacWLineF_SegmentCalls() {
		return (EReference)pacWLineFEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacWLineF_GroupSegments() {
		return (EAttribute)pacWLineFEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacWLineF_NativeCall() {
		return (EAttribute)pacWLineFEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacWLineF_NativeSelection() {
		return (EAttribute)pacWLineFEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacWLineF_PacBlockBase() {
		return (EReference)pacWLineFEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPacBlockBase() {
		return pacBlockBaseEClass;
	}

	public EReference getPacBlockBase_GCLines() {
		return (EReference)pacBlockBaseEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacBlockBase_GOLines() {
		return (EReference)pacBlockBaseEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacBlockBase_ExternalName() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacBlockBase_SchemaName() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacBlockBase_Version() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacBlockBase_GGLines() {
		return (EReference)pacBlockBaseEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacBlockBase_DHLines() {
		return (EReference)pacBlockBaseEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacBlockBase_DCLines() {
		return (EReference)pacBlockBaseEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacBlockBase_DRLines() {
		return (EReference)pacBlockBaseEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacBlockBase_BlockType() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(9);
	}

	public EReference getPacBlockBase_GenerationParameter() {
		return (EReference)pacBlockBaseEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacBlockBase_SkeletonLanguage() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacBlockBase_GenerateFolder() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPacBlockBase_GenerateProject() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPacBlockBase_GenerationOption() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacBlockBase_ChangeGeneratedFile() {
		return (EAttribute)pacBlockBaseEClass.getEStructuralFeatures().get(15);
	}

	public EClass getPacDHLine() {
		return pacDHLineEClass;
	}

	public EAttribute getPacDHLine_KeyIndicatorOrOption() {
		return (EAttribute)pacDHLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDHLine_EstimatedNumberOfLinks() {
		return (EAttribute)pacDHLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDHLine_CommentRelatKeyLength() {
		return (EAttribute)pacDHLineEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacDHLine_Segment() {
		return (EReference)pacDHLineEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacDHLine_Parent() {
		return (EReference)pacDHLineEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacDHLine_GGLines() {
		return (EReference)pacDHLineEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacDHLine_PsbOrPcb() {
		return (EReference)pacDHLineEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacDHLine_RelationCode() {
		return (EAttribute)pacDHLineEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacDHLine_GCLines() {
		return (EReference)pacDHLineEClass.getEStructuralFeatures().get(8);
	}

	public EClass getPacDCLine() {
		return pacDCLineEClass;
	}

	public EAttribute getPacDCLine_NetworkRecordType() {
		return (EAttribute)pacDCLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDCLine_DataBaseObjectName() {
		return (EAttribute)pacDCLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDCLine_MethodCode() {
		return (EAttribute)pacDCLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDCLine_NumberOccurrencesSet() {
		return (EAttribute)pacDCLineEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacDCLine_Segment() {
		return (EReference)pacDCLineEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacDCLine_Child() {
		return (EReference)pacDCLineEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacDCLine_CommentOrName() {
		return (EAttribute)pacDCLineEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacDCLine_GGLines() {
		return (EReference)pacDCLineEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacDCLine_FromSegment() {
		return (EReference)pacDCLineEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPacDCLine_GCLines() {
		return (EReference)pacDCLineEClass.getEStructuralFeatures().get(9);
	}

	public EClass getPacDRLine() {
		return pacDRLineEClass;
	}

	public EReference getPacDRLine_Segment() {
		return (EReference)pacDRLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacDRLine_KLines() {
		return (EReference)pacDRLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDRLine_SqlRecordType() {
		return (EAttribute)pacDRLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDRLine_DataBaseObjectExternalName() {
		return (EAttribute)pacDRLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacDRLine_CommandGenerationType() {
		return (EAttribute)pacDRLineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacDRLine_KeyType() {
		return (EAttribute)pacDRLineEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacDRLine_GGLines() {
		return (EReference)pacDRLineEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacDRLine_GCLines() {
		return (EReference)pacDRLineEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacDRLine_ReferencedTable() {
		return (EReference)pacDRLineEClass.getEStructuralFeatures().get(8);
	}

	public EClass getPacKLine() {
		return pacKLineEClass;
	}

	public EReference getPacKLine_DataElement() {
		return (EReference)pacKLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacKLine_Order() {
		return (EAttribute)pacKLineEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacKLine_DataElementDescription() {
		return (EReference)pacKLineEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacWLineText() {
		return pacWLineTextEClass;
	}

	public EAttribute getPacWLineText_Text() {
		return (EAttribute)pacWLineTextEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacDataAggregate() {
		return pacDataAggregateEClass;
	}

	public EReference getPacDataAggregate_PresenceCheck() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDataAggregate_TableSize() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDataAggregate_StructureCode() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDataAggregate_ActionCode() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacDataAggregate_CreationCode() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacDataAggregate_ModificationCode() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacDataAggregate_DeletionCode() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacDataAggregate_InType4Code() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacDataAggregate_InType5Code() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacDataAggregate_InType6Code() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacDataAggregate_StructureCodeValue() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacDataAggregate_ActionCodeValue() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(11);
	}

	public EReference getPacDataAggregate_GCLines() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(12);
	}

	public EReference getPacDataAggregate_GELines() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(13);
	}

	public EReference getPacDataAggregate_GOLines() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(14);
	}

	public EReference getPacDataAggregate_GGLines() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(15);
	}

	public EReference getPacDataAggregate_PacGenerationHeader() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(16);
	}

	public EReference getPacDataAggregate_LogicalViewAttributes() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getPacDataAggregate_DataAggregateType() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getPacDataAggregate_OccurencesNumber() {
		return (EAttribute)pacDataAggregateEClass.getEStructuralFeatures().get(19);
	}

	public EReference getPacDataAggregate_TableAttributes() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(20);
	}

	public EReference getPacDataAggregate_SsLines() {
		return (EReference)pacDataAggregateEClass.getEStructuralFeatures().get(21);
	}

	public EClass getPacRadicalEntity() {
		return pacRadicalEntityEClass;
	}

	public EReference getPacRadicalEntity_Namespace() {
		return (EReference)pacRadicalEntityEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacRadicalEntity_GenerationParameter() {
		return (EReference)pacRadicalEntityEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacPresenceCheck() {
		return pacPresenceCheckEClass;
	}

	public EAttribute getPacPresenceCheck_InCreation() {
		return (EAttribute)pacPresenceCheckEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacPresenceCheck_InModification() {
		return (EAttribute)pacPresenceCheckEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacPresenceCheck_InDeletion() {
		return (EAttribute)pacPresenceCheckEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacPresenceCheck_InType4() {
		return (EAttribute)pacPresenceCheckEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacPresenceCheck_InType5() {
		return (EAttribute)pacPresenceCheckEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacPresenceCheck_InType6() {
		return (EAttribute)pacPresenceCheckEClass.getEStructuralFeatures().get(5);
	}

	public EClass getPacDALogicalView() {
		return pacDALogicalViewEClass;
	}

	public EAttribute getPacDALogicalView_TransfertDirection() {
		return (EAttribute)pacDALogicalViewEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacDATable() {
		return pacDATableEClass;
	}

	public EAttribute getPacDATable_TableNumber() {
		return (EAttribute)pacDATableEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDATable_GenerateProject() {
		return (EAttribute)pacDATableEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDATable_GenerateFolder() {
		return (EAttribute)pacDATableEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacSubSchemaSubSystemDefinition() {
		return pacSubSchemaSubSystemDefinitionEClass;
	}

	public EAttribute getPacSubSchemaSubSystemDefinition_TableLineType() {
		return (EAttribute)pacSubSchemaSubSystemDefinitionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacSubSchemaSubSystemDefinition_Number() {
		return (EAttribute)pacSubSchemaSubSystemDefinitionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacSubSchemaSubSystemDefinition_SubSchemaOrSystemName() {
		return (EAttribute)pacSubSchemaSubSystemDefinitionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacSubSchemaSubSystemDefinition_MaxOccurrencesNumber() {
		return (EAttribute)pacSubSchemaSubSystemDefinitionEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacDataElementDescription() {
		return pacDataElementDescriptionEClass;
	}

	public EAttribute getPacDataElementDescription_Type() {
		return (EAttribute)pacDataElementDescriptionEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDataElementDescription_InternalFormat() {
		return (EAttribute)pacDataElementDescriptionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDataElementDescription_InternalUsage() {
		return (EAttribute)pacDataElementDescriptionEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDataElementDescription_InputFormat() {
		return (EAttribute)pacDataElementDescriptionEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacDataElementDescription_OutputFormat() {
		return (EAttribute)pacDataElementDescriptionEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacDataElementDescription_Parent() {
		return (EReference)pacDataElementDescriptionEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacDataElementDescription_BlkWhenZero() {
		return (EAttribute)pacDataElementDescriptionEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacDataElementDescription_InternalTimestamp() {
		return (EReference)pacDataElementDescriptionEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacDataElementDescription_InputTimestamp() {
		return (EReference)pacDataElementDescriptionEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPacDataElementDescription_OutputTimestamp() {
		return (EReference)pacDataElementDescriptionEClass.getEStructuralFeatures().get(9);
	}

	public EClass getPacDataElementTimestamp() {
		return pacDataElementTimestampEClass;
	}

	public EAttribute getPacDataElementTimestamp_Fraction() {
		return (EAttribute)pacDataElementTimestampEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDataElementTimestamp_Timezone() {
		return (EAttribute)pacDataElementTimestampEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacDataElement() {
		return pacDataElementEClass;
	}

	public EReference getPacDataElement_DLines() {
		return (EReference)pacDataElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacDataElement_GCLines() {
		return (EReference)pacDataElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacDataElement_GELines() {
		return (EReference)pacDataElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacDLine() {
		return pacDLineEClass;
	}

	public EAttribute getPacDLine_LineType() {
		return (EAttribute)pacDLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDLine_More() {
		return (EAttribute)pacDLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDLine_AllowedValues() {
		return (EAttribute)pacDLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDLine_Description() {
		return (EAttribute)pacDLineEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacDataUnit() {
		return pacDataUnitEClass;
	}

	public EReference getPacDataUnit_GCLines() {
		return (EReference)pacDataUnitEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacDataUnit_GELines() {
		return (EReference)pacDataUnitEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDataUnit_Comments() {
		return (EAttribute)pacDataUnitEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDataUnit_Completed() {
		return (EAttribute)pacDataUnitEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacDataUnit_GenerationHeader() {
		return (EReference)pacDataUnitEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacDataUnit_DataStructureType() {
		return (EAttribute)pacDataUnitEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacDataUnit_SkeletonLanguage() {
		return (EAttribute)pacDataUnitEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPacDataCall() {
		return pacDataCallEClass;
	}

	public EReference getPacDataCall_PresenceCheck() {
		return (EReference)pacDataCallEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDataCall_ClassControl() {
		return (EAttribute)pacDataCallEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacDataCall_SubSchemaAssignment() {
		return (EReference)pacDataCallEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacDataComponent() {
		return pacDataComponentEClass;
	}

	public EReference getPacDataComponent_GCLines() {
		return (EReference)pacDataComponentEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacDataComponent_GELines() {
		return (EReference)pacDataComponentEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacDataComponent_GGLines() {
		return (EReference)pacDataComponentEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacDataComponent_MoreLines() {
		return (EReference)pacDataComponentEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacDataComponent_DbeLine() {
		return (EReference)pacDataComponentEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacDataComponent_SeLine() {
		return (EReference)pacDataComponentEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacDataComponent_SortKey() {
		return (EAttribute)pacDataComponentEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPacDataCallMore() {
		return pacDataCallMoreEClass;
	}

	public EAttribute getPacDataCallMore_Operator() {
		return (EAttribute)pacDataCallMoreEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDataCallMore_Negation() {
		return (EAttribute)pacDataCallMoreEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDataCallMore_ControlType() {
		return (EAttribute)pacDataCallMoreEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDataCallMore_ControlValue() {
		return (EAttribute)pacDataCallMoreEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacDataCallMore_UpdateTarget() {
		return (EAttribute)pacDataCallMoreEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacDataCallMore_TransferDirection() {
		return (EAttribute)pacDataCallMoreEClass.getEStructuralFeatures().get(5);
	}

	public EClass getPacSQLDataBaseElement() {
		return pacSQLDataBaseElementEClass;
	}

	public EReference getPacSQLDataBaseElement_DataElementDescription() {
		return (EReference)pacSQLDataBaseElementEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacSQLDataBaseElement_DataElement() {
		return (EReference)pacSQLDataBaseElementEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacSQLDataBaseElement_Segment() {
		return (EReference)pacSQLDataBaseElementEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacSocrateElement() {
		return pacSocrateElementEClass;
	}

	public EAttribute getPacSocrateElement_CharacteristicType() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacSocrateElement_Chain() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacSocrateElement_Sub0SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacSocrateElement_Sub1SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacSocrateElement_Sub2SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacSocrateElement_Sub3SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacSocrateElement_Sub4SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacSocrateElement_Sub5SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacSocrateElement_Sub6SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacSocrateElement_Sub7SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacSocrateElement_Sub8SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacSocrateElement_Sub9SchemaAuthorization() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacSocrateElement_ReferencedCharacteristic() {
		return (EAttribute)pacSocrateElementEClass.getEStructuralFeatures().get(12);
	}

	public EClass getPacSubSchemaAssignment() {
		return pacSubSchemaAssignmentEClass;
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema1() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema2() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema3() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema4() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema5() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema6() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema7() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema8() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema9() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacSubSchemaAssignment_SubSchema10() {
		return (EAttribute)pacSubSchemaAssignmentEClass.getEStructuralFeatures().get(9);
	}

	public EClass getPacFiller() {
		return pacFillerEClass;
	}

	public EAttribute getPacFiller_Format() {
		return (EAttribute)pacFillerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacFiller_Usage() {
		return (EAttribute)pacFillerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacFiller_Label() {
		return (EAttribute)pacFillerEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacFiller_PresenceCheck() {
		return (EReference)pacFillerEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacAbstractDialog() {
		return pacAbstractDialogEClass;
	}

	public EAttribute getPacAbstractDialog_DialogType() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacAbstractDialog_ProgramExternalName() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractDialog_CobolType() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractDialog_MapType() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacAbstractDialog_TransactionCode() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacAbstractDialog_ScreenLineNumber() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacAbstractDialog_ScreenColumnNumber() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacAbstractDialog_Tabs() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacAbstractDialog_LabelPresentation() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacAbstractDialog_InitialCharacter() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacAbstractDialog_HelpCharacterScreen() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacAbstractDialog_HelpCharacterElement() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacAbstractDialog_LabelIntensityAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPacAbstractDialog_DisplayIntensityAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPacAbstractDialog_InputIntensityAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacAbstractDialog_ErrMessIntensityAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getPacAbstractDialog_ErrFieldIntensityAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getPacAbstractDialog_LabelPresentationAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getPacAbstractDialog_DisplayPresentationAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getPacAbstractDialog_InputPresentationAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getPacAbstractDialog_ErrMessPresentationAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(20);
	}

	public EAttribute getPacAbstractDialog_ErrFieldPresentationAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(21);
	}

	public EAttribute getPacAbstractDialog_LabelColorAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(22);
	}

	public EAttribute getPacAbstractDialog_DisplayColorAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(23);
	}

	public EAttribute getPacAbstractDialog_InputColorAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(24);
	}

	public EAttribute getPacAbstractDialog_ErrMessColorAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(25);
	}

	public EAttribute getPacAbstractDialog_ErrFieldColorAtt() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(26);
	}

	public EReference getPacAbstractDialog_GGLines() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(27);
	}

	public EReference getPacAbstractDialog_GELines() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(28);
	}

	public EReference getPacAbstractDialog_GCLines() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(29);
	}

	public EReference getPacAbstractDialog_GOLines() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(30);
	}

	public EReference getPacAbstractDialog_GenerationParameter() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(31);
	}

	public EReference getPacAbstractDialog_WLines() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(32);
	}

	public EReference getPacAbstractDialog_CPLines() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(33);
	}

	public EReference getPacAbstractDialog_CSLines() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(34);
	}

	public EReference getPacAbstractDialog_GenerationHeader() {
		return (EReference)pacAbstractDialogEClass.getEStructuralFeatures().get(35);
	}

	public EAttribute getPacAbstractDialog_CobolFolder() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(36);
	}

	public EAttribute getPacAbstractDialog_CobolProject() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(37);
	}

	public EAttribute getPacAbstractDialog_GenerateWithMap() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(38);
	}

	public EAttribute getPacAbstractDialog_SkeletonLanguage() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(39);
	}

	public EAttribute getPacAbstractDialog_MapFolder() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(40);
	}

	public EAttribute getPacAbstractDialog_MapProject() {
		return (EAttribute)pacAbstractDialogEClass.getEStructuralFeatures().get(41);
	}

	public EClass getPacAbstractCSLine() {
		return pacAbstractCSLineEClass;
	}

	public EReference getPacAbstractCSLine_DataElement() {
		return (EReference)pacAbstractCSLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacAbstractCSLine_CategoryNature() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractCSLine_SegmentCode() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractCSLine_LineNumber() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacAbstractCSLine_GenerationLimit() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacAbstractCSLine_ReceptionUse() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacAbstractCSLine_DisplayUse() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacAbstractCSLine_PreviousSegmentCode() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacAbstractCSLine_AccessKeySource() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacAbstractCSLine_AccessKey() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacAbstractCSLine_ControlBreak() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacAbstractCSLine_Organization() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacAbstractCSLine_DescriptionType() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPacAbstractCSLine_ExternalName() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPacAbstractCSLine_SubSchema() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacAbstractCSLine_GenerateLevel() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(15);
	}

	public EReference getPacAbstractCSLine_BlockBase() {
		return (EReference)pacAbstractCSLineEClass.getEStructuralFeatures().get(16);
	}

	public EReference getPacAbstractCSLine_ClientUsageAndOrganization() {
		return (EReference)pacAbstractCSLineEClass.getEStructuralFeatures().get(17);
	}

	public EReference getPacAbstractCSLine_ServerUsageAndOrganization() {
		return (EReference)pacAbstractCSLineEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getPacAbstractCSLine_RecordTypeValue() {
		return (EAttribute)pacAbstractCSLineEClass.getEStructuralFeatures().get(19);
	}

	public EClass getPacClientUsageAndOrganization() {
		return pacClientUsageAndOrganizationEClass;
	}

	public EAttribute getPacClientUsageAndOrganization_Organization() {
		return (EAttribute)pacClientUsageAndOrganizationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacClientUsageAndOrganization_ReceptionUse() {
		return (EAttribute)pacClientUsageAndOrganizationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacClientUsageAndOrganization_DisplayUse() {
		return (EAttribute)pacClientUsageAndOrganizationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacServerUsageAndOrganization() {
		return pacServerUsageAndOrganizationEClass;
	}

	public EAttribute getPacServerUsageAndOrganization_Organization() {
		return (EAttribute)pacServerUsageAndOrganizationEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacServerUsageAndOrganization_ReceptionUse() {
		return (EAttribute)pacServerUsageAndOrganizationEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacServerUsageAndOrganization_DisplayUse() {
		return (EAttribute)pacServerUsageAndOrganizationEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacScreen() {
		return pacScreenEClass;
	}

	public EReference getPacScreen_CELines() {
		return (EReference)pacScreenEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacScreen_ScreenExternalName() {
		return (EAttribute)pacScreenEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacScreen_Dialog() {
		return (EReference)pacScreenEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacAbstractCELine() {
		return pacAbstractCELineEClass;
	}

	public EAttribute getPacAbstractCELine_PositionType() {
		return (EAttribute)pacAbstractCELineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacAbstractCELine_LinePosition() {
		return (EAttribute)pacAbstractCELineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractCELine_ColumnPosition() {
		return (EAttribute)pacAbstractCELineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractCELine_LabelPresentation() {
		return (EAttribute)pacAbstractCELineEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacDialog() {
		return pacDialogEClass;
	}

	public EAttribute getPacDialog_Options() {
		return (EAttribute)pacDialogEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDialog_FirstScreenCode() {
		return (EAttribute)pacDialogEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDialog_ErrorMessageFileOrganization() {
		return (EAttribute)pacDialogEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacDialog_ErrorMessageFileExternalName() {
		return (EAttribute)pacDialogEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacDialog_ComplementCommonAreaLength() {
		return (EAttribute)pacDialogEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacDialog_CommonArea() {
		return (EReference)pacDialogEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacDialog_PacBlockBase() {
		return (EReference)pacDialogEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacDialog_ErrorMessageFileClientOrganization() {
		return (EAttribute)pacDialogEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacDialog_Monitors() {
		return (EReference)pacDialogEClass.getEStructuralFeatures().get(8);
	}

	public EClass getPacDialogMonitor() {
		return pacDialogMonitorEClass;
	}

	public EReference getPacDialogMonitor_Monitor() {
		return (EReference)pacDialogMonitorEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacDialogMonitor_PacScreensCalled() {
		return (EReference)pacDialogMonitorEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacScreenCalledMonitor() {
		return pacScreenCalledMonitorEClass;
	}

	public EReference getPacScreenCalledMonitor_PacScreen() {
		return (EReference)pacScreenCalledMonitorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacScreenCalledMonitor_CallType() {
		return (EAttribute)pacScreenCalledMonitorEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacCELineLabel() {
		return pacCELineLabelEClass;
	}

	public EReference getPacCELineLabel_Screen() {
		return (EReference)pacCELineLabelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacCELineLabel_DataElement() {
		return (EReference)pacCELineLabelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCELineLabel_LabelNature() {
		return (EAttribute)pacCELineLabelEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCELineLabel_Label() {
		return (EAttribute)pacCELineLabelEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCELineLabel_IntensityAtt() {
		return (EAttribute)pacCELineLabelEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCELineLabel_PresentationAtt() {
		return (EAttribute)pacCELineLabelEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacCELineLabel_ColorAtt() {
		return (EAttribute)pacCELineLabelEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacCELineLabel_Repetition() {
		return (EAttribute)pacCELineLabelEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacCELineLabel_RepeatedCharacter() {
		return (EAttribute)pacCELineLabelEClass.getEStructuralFeatures().get(8);
	}

	public EClass getPacCELineCategory() {
		return pacCELineCategoryEClass;
	}

	public EAttribute getPacCELineCategory_CategoryNature() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacCELineCategory_CategoryName() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCELineCategory_VerticalRepetition() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCELineCategory_HorizontalRepetition() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCELineCategory_FieldIntensityAtt() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCELineCategory_FieldPresentationAtt() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacCELineCategory_FieldColorAtt() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacCELineCategory_LabelIntensityAtt() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacCELineCategory_LabelPresentationAtt() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacCELineCategory_LabelColorAtt() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacCELineCategory_InitialValue() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacCELineCategory_SimulationValue() {
		return (EAttribute)pacCELineCategoryEClass.getEStructuralFeatures().get(11);
	}

	public EClass getPacCELineScreenCall() {
		return pacCELineScreenCallEClass;
	}

	public EReference getPacCELineScreenCall_Screen() {
		return (EReference)pacCELineScreenCallEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacCELineField() {
		return pacCELineFieldEClass;
	}

	public EAttribute getPacCELineField_FieldType() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacCELineField_FieldNature() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCELineField_Cursor() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCELineField_HorizontalRepetition() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCELineField_VerticalRepetition() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCELineField_FieldIntensityAtt() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacCELineField_FieldPresentationAtt() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacCELineField_FieldColorAtt() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacCELineField_LabelIntensityAtt() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacCELineField_LabelPresentationAtt() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacCELineField_LabelColorAtt() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacCELineField_InitialValue() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacCELineField_SimulationValue() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(12);
	}

	public EReference getPacCELineField_DataElement() {
		return (EReference)pacCELineFieldEClass.getEStructuralFeatures().get(13);
	}

	public EReference getPacCELineField_Complements() {
		return (EReference)pacCELineFieldEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacCELineField_IndAttributePosition() {
		return (EAttribute)pacCELineFieldEClass.getEStructuralFeatures().get(15);
	}

	public EReference getPacCELineField_Indicators() {
		return (EReference)pacCELineFieldEClass.getEStructuralFeatures().get(16);
	}

	public EClass getPacCELineFieldComplement() {
		return pacCELineFieldComplementEClass;
	}

	public EAttribute getPacCELineFieldComplement_PresenceCheck() {
		return (EAttribute)pacCELineFieldComplementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacCELineFieldComplement_ActionCode() {
		return (EAttribute)pacCELineFieldComplementEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCELineFieldComplement_UpdateOption() {
		return (EAttribute)pacCELineFieldComplementEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCELineFieldComplement_UpdateSegmentCode() {
		return (EAttribute)pacCELineFieldComplementEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCELineFieldComplement_SourceType() {
		return (EAttribute)pacCELineFieldComplementEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCELineFieldComplement_DisplaySegmentCode() {
		return (EAttribute)pacCELineFieldComplementEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacCELineFieldComplement_GenerateLevel() {
		return (EAttribute)pacCELineFieldComplementEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacCELineFieldComplement_Screen() {
		return (EReference)pacCELineFieldComplementEClass.getEStructuralFeatures().get(7);
	}

	public EClass getPacCELineFieldIndicator() {
		return pacCELineFieldIndicatorEClass;
	}

	public EAttribute getPacCELineFieldIndicator_IndicatorNumber() {
		return (EAttribute)pacCELineFieldIndicatorEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacCELineFieldIndicator_SwitchIndicator() {
		return (EAttribute)pacCELineFieldIndicatorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacCELineFieldIndicator_AttributeType() {
		return (EAttribute)pacCELineFieldIndicatorEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCELineFieldIndicator_FieldAttribute() {
		return (EAttribute)pacCELineFieldIndicatorEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCELineFieldIndicator_DataAttribute() {
		return (EAttribute)pacCELineFieldIndicatorEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacCSLineSegmentCall() {
		return pacCSLineSegmentCallEClass;
	}

	public EReference getPacCSLineSegmentCall_Segment() {
		return (EReference)pacCSLineSegmentCallEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacCSLineDataElementCall() {
		return pacCSLineDataElementCallEClass;
	}

	public EClass getPacText() {
		return pacTextEClass;
	}

	public EAttribute getPacText_TextType() {
		return (EAttribute)pacTextEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacText_SectionType() {
		return (EAttribute)pacTextEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacText_Sections() {
		return (EReference)pacTextEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacText_GCLines() {
		return (EReference)pacTextEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacTextSection() {
		return pacTextSectionEClass;
	}

	public EAttribute getPacTextSection_SectionCode() {
		return (EAttribute)pacTextSectionEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacTextSection_Lines() {
		return (EReference)pacTextSectionEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacTextSection_Source() {
		return (EAttribute)pacTextSectionEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacAbstracttextLine() {
		return pacAbstracttextLineEClass;
	}

	public EAttribute getPacAbstracttextLine_LineType() {
		return (EAttribute)pacAbstracttextLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacAbstracttextLine_DataDefinition() {
		return (EReference)pacAbstracttextLineEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacAbstracttextLine_DataDescription() {
		return (EReference)pacAbstracttextLineEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacTextLine() {
		return pacTextLineEClass;
	}

	public EAttribute getPacTextLine_LineText() {
		return (EAttribute)pacTextLineEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacTextAssignmentLine() {
		return pacTextAssignmentLineEClass;
	}

	public EAttribute getPacTextAssignmentLine_UnknownEntities() {
		return (EAttribute)pacTextAssignmentLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacTextAssignmentLine_AssignmentCalls() {
		return (EReference)pacTextAssignmentLineEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacTextAssignmentLine_EndAssignmentCalls() {
		return (EReference)pacTextAssignmentLineEClass.getEStructuralFeatures().get(2);
	}

	public EClass getAssignmentCall() {
		return assignmentCallEClass;
	}

	public EReference getAssignmentCall_RadicalEntity() {
		return (EReference)assignmentCallEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacTextAssignmentText() {
		return pacTextAssignmentTextEClass;
	}

	public EReference getPacTextAssignmentText_ReferencedText() {
		return (EReference)pacTextAssignmentTextEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacTextAssignmentText_SectionCode() {
		return (EAttribute)pacTextAssignmentTextEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacTextAssignmentText_UnknownText() {
		return (EAttribute)pacTextAssignmentTextEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacLibrarySubstitutionGenerationHeader() {
		return pacLibrarySubstitutionGenerationHeaderEClass;
	}

	public EReference getPacLibrarySubstitutionGenerationHeader_GenerationParameter() {
		return (EReference)pacLibrarySubstitutionGenerationHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacLibrarySubstitutionGenerationHeader_GeneratedRadicalEntity() {
		return (EReference)pacLibrarySubstitutionGenerationHeaderEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacAbstractGenerationElement() {
		return pacAbstractGenerationElementEClass;
	}

	public EClass getPacBlockBaseGenerationElement() {
		return pacBlockBaseGenerationElementEClass;
	}

	public EAttribute getPacBlockBaseGenerationElement_LineNumber() {
		return (EAttribute)pacBlockBaseGenerationElementEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacBlockBaseGenerationElement_SubLineNumber() {
		return (EAttribute)pacBlockBaseGenerationElementEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacGenerationElementGuide() {
		return pacGenerationElementGuideEClass;
	}

	public EClass getPacGenerationElementVirtual() {
		return pacGenerationElementVirtualEClass;
	}

	public EClass getPacGenerationElementFromGuide() {
		return pacGenerationElementFromGuideEClass;
	}

	public EClass getPacGenerationElementFromVirtual() {
		return pacGenerationElementFromVirtualEClass;
	}

	public EClass getPacSourceInheritanceGenerationHeader() {
		return pacSourceInheritanceGenerationHeaderEClass;
	}

	public EReference getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity() {
		return (EReference)pacSourceInheritanceGenerationHeaderEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacLogicalViewCall() {
		return pacLogicalViewCallEClass;
	}

	public EAttribute getPacLogicalViewCall_DataType() {
		return (EAttribute)pacLogicalViewCallEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacLogicalViewCall_Presence() {
		return (EAttribute)pacLogicalViewCallEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacLogicalViewCall_SubSchemaAssignment() {
		return (EReference)pacLogicalViewCallEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacDialogServer() {
		return pacDialogServerEClass;
	}

	public EAttribute getPacDialogServer_Options() {
		return (EAttribute)pacDialogServerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDialogServer_ErrorMessageFileOrganization() {
		return (EAttribute)pacDialogServerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDialogServer_ErrorMessageFileExternalName() {
		return (EAttribute)pacDialogServerEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacDialogServer_CommonArea() {
		return (EReference)pacDialogServerEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacDialogServer_PacBlockBase() {
		return (EReference)pacDialogServerEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacAbstractDialogServer() {
		return pacAbstractDialogServerEClass;
	}

	public EAttribute getPacAbstractDialogServer_DialogType() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacAbstractDialogServer_ProgramExternalName() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractDialogServer_CobolType() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractDialogServer_MapType() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacAbstractDialogServer_TransactionCode() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacAbstractDialogServer_GGLines() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacAbstractDialogServer_GELines() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacAbstractDialogServer_GCLines() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(7);
	}

	public EReference getPacAbstractDialogServer_GOLines() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPacAbstractDialogServer_GenerationParameter() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(9);
	}

	public EReference getPacAbstractDialogServer_WLines() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(10);
	}

	public EReference getPacAbstractDialogServer_CPLines() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(11);
	}

	public EReference getPacAbstractDialogServer_CSLines() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(12);
	}

	public EReference getPacAbstractDialogServer_GenerationHeader() {
		return (EReference)pacAbstractDialogServerEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPacAbstractDialogServer_CobolFolder() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacAbstractDialogServer_CobolProject() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getPacAbstractDialogServer_SkeletonLanguage() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(16);
	}

	public EAttribute getPacAbstractDialogServer_ProxyProject() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getPacAbstractDialogServer_ProxyFolder() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(18);
	}

	public EAttribute getPacAbstractDialogServer_ServiceProject() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getPacAbstractDialogServer_ServiceFolder() {
		return (EAttribute)pacAbstractDialogServerEClass.getEStructuralFeatures().get(20);
	}

	public EClass getPacServer() {
		return pacServerEClass;
	}

	public EAttribute getPacServer_ServerExternalName() {
		return (EAttribute)pacServerEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacServer_Dialog() {
		return (EReference)pacServerEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacCSLineServerCall() {
		return pacCSLineServerCallEClass;
	}

	public EReference getPacCSLineServerCall_Server() {
		return (EReference)pacCSLineServerCallEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacCSLineServerCall_Segment() {
		return (EReference)pacCSLineServerCallEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacCSLineLogicalViewCall() {
		return pacCSLineLogicalViewCallEClass;
	}

	public EReference getPacCSLineLogicalViewCall_LogicalView() {
		return (EReference)pacCSLineLogicalViewCallEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacReferenceType() {
		return pacReferenceTypeEClass;
	}

	public EReference getPacReferenceType_ReferenceConstraints() {
		return (EReference)pacReferenceTypeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacReferenceConstraint() {
		return pacReferenceConstraintEClass;
	}

	public EAttribute getPacReferenceConstraint_ReferenceType() {
		return (EAttribute)pacReferenceConstraintEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacUserEntity() {
		return pacUserEntityEClass;
	}

	public EReference getPacUserEntity_GCLines() {
		return (EReference)pacUserEntityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacInputAid() {
		return pacInputAidEClass;
	}

	public EAttribute getPacInputAid_Type() {
		return (EAttribute)pacInputAidEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacInputAid_SymbolicValueLines() {
		return (EReference)pacInputAidEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacInputAid_DescriptionLines() {
		return (EReference)pacInputAidEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacInputAid_GCLines() {
		return (EReference)pacInputAidEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacInputAidSymbolicValueLine() {
		return pacInputAidSymbolicValueLineEClass;
	}

	public EAttribute getPacInputAidSymbolicValueLine_Parameter() {
		return (EAttribute)pacInputAidSymbolicValueLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacInputAidSymbolicValueLine_Value() {
		return (EAttribute)pacInputAidSymbolicValueLineEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacInputAidDescriptionLine() {
		return pacInputAidDescriptionLineEClass;
	}

	public EAttribute getPacInputAidDescriptionLine_LineType() {
		return (EAttribute)pacInputAidDescriptionLineEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacInputAidDescriptionLine_FixedLabel() {
		return (EAttribute)pacInputAidDescriptionLineEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacInputAidDescriptionLine_VariableLabel() {
		return (EAttribute)pacInputAidDescriptionLineEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacInputAidDescriptionLine_Length() {
		return (EAttribute)pacInputAidDescriptionLineEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacInputAidDescriptionLine_CallTypeLine() {
		return (EAttribute)pacInputAidDescriptionLineEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacInputAidDescriptionLine_XRefKey() {
		return (EAttribute)pacInputAidDescriptionLineEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacInputAidDescriptionLine_SymbolicParameter() {
		return (EAttribute)pacInputAidDescriptionLineEClass.getEStructuralFeatures().get(6);
	}

	public EClass getPacInputAidGLine() {
		return pacInputAidGLineEClass;
	}

	public EAttribute getPacInputAidGLine_Data() {
		return (EAttribute)pacInputAidGLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacInputAidGLine_PacInputAid() {
		return (EReference)pacInputAidGLineEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacGenElemFromGuideInputAid() {
		return pacGenElemFromGuideInputAidEClass;
	}

	public EAttribute getPacGenElemFromGuideInputAid_Data() {
		return (EAttribute)pacGenElemFromGuideInputAidEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacGenElemFromGuideInputAid_PacInputAid() {
		return (EReference)pacGenElemFromGuideInputAidEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacGenElemFromVirtualInputAid() {
		return pacGenElemFromVirtualInputAidEClass;
	}

	public EAttribute getPacGenElemFromVirtualInputAid_Data() {
		return (EAttribute)pacGenElemFromVirtualInputAidEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacGenElemFromVirtualInputAid_PacInputAid() {
		return (EReference)pacGenElemFromVirtualInputAidEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacErrorLabel() {
		return pacErrorLabelEClass;
	}

	public EAttribute getPacErrorLabel_GenerationType() {
		return (EAttribute)pacErrorLabelEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacErrorLabel_GenerationParameter() {
		return (EReference)pacErrorLabelEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacErrorLabel_GeneratedLanguage() {
		return (EAttribute)pacErrorLabelEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacErrorLabel_DataStructure() {
		return (EReference)pacErrorLabelEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacErrorLabel_PacDialog() {
		return (EReference)pacErrorLabelEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacErrorLabel_PacDialogServer() {
		return (EReference)pacErrorLabelEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacErrorLabel_GenerationOption() {
		return (EAttribute)pacErrorLabelEClass.getEStructuralFeatures().get(6);
	}

	public EReference getPacErrorLabel_SelectedEntities() {
		return (EReference)pacErrorLabelEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacErrorLabel_DestinationProject() {
		return (EAttribute)pacErrorLabelEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacErrorLabel_DestinationFolder() {
		return (EAttribute)pacErrorLabelEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacErrorLabel_SpecificErrorLabelFile() {
		return (EAttribute)pacErrorLabelEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacErrorLabel_ExternalName() {
		return (EAttribute)pacErrorLabelEClass.getEStructuralFeatures().get(11);
	}

	public EReference getPacErrorLabel_GenerationHeader() {
		return (EReference)pacErrorLabelEClass.getEStructuralFeatures().get(12);
	}

	public EReference getPacErrorLabel_GCLines() {
		return (EReference)pacErrorLabelEClass.getEStructuralFeatures().get(13);
	}

	public EClass getPacErrorLabelEntitiesSelected() {
		return pacErrorLabelEntitiesSelectedEClass;
	}

	public EReference getPacErrorLabelEntitiesSelected_RadicalEntity() {
		return (EReference)pacErrorLabelEntitiesSelectedEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacCopybook() {
		return pacCopybookEClass;
	}

	public EReference getPacCopybook_GenerationParameter() {
		return (EReference)pacCopybookEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacCopybook_DataStructure() {
		return (EReference)pacCopybookEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacCopybook_PacBlockBase() {
		return (EReference)pacCopybookEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacCopybook_CobolProject() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacCopybook_CobolFolder() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacCopybook_GenerationType() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacCopybook_DSCodeType() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacCopybook_ExternalName() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacCopybook_CobolLocationCode() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacCopybook_CobolType() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacCopybook_FormatType() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(10);
	}

	public EAttribute getPacCopybook_RecordType() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacCopybook_RecordLevel() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPacCopybook_PresIndicator() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(13);
	}

	public EReference getPacCopybook_EntitiesSelected() {
		return (EReference)pacCopybookEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacCopybook_DatastructureCode() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(15);
	}

	public EReference getPacCopybook_GenerationHeader() {
		return (EReference)pacCopybookEClass.getEStructuralFeatures().get(16);
	}

	public EReference getPacCopybook_GCLines() {
		return (EReference)pacCopybookEClass.getEStructuralFeatures().get(17);
	}

	public EAttribute getPacCopybook_InputAidParameter() {
		return (EAttribute)pacCopybookEClass.getEStructuralFeatures().get(18);
	}

	public EClass getPacCopybookEntitiesSelected() {
		return pacCopybookEntitiesSelectedEClass;
	}

	public EReference getPacCopybookEntitiesSelected_DataAggregate() {
		return (EReference)pacCopybookEntitiesSelectedEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacReferenceTypeExtension() {
		return pacReferenceTypeExtensionEClass;
	}

	public EReference getPacReferenceTypeExtension_DataElement() {
		return (EReference)pacReferenceTypeExtensionEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacAbstractDialogFolder() {
		return pacAbstractDialogFolderEClass;
	}

	public EAttribute getPacAbstractDialogFolder_CobolType() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacAbstractDialogFolder_MapType() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractDialogFolder_LockOption() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractDialogFolder_PaginationMode() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacAbstractDialogFolder_ExternalName() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacAbstractDialogFolder_ErrorServer() {
		return (EReference)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(5);
	}

	public EReference getPacAbstractDialogFolder_GenerationParameter() {
		return (EReference)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacAbstractDialogFolder_CobolProject() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacAbstractDialogFolder_CobolFolder() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(8);
	}

	public EReference getPacAbstractDialogFolder_GCLines() {
		return (EReference)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(9);
	}

	public EReference getPacAbstractDialogFolder_GOLines() {
		return (EReference)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(10);
	}

	public EReference getPacAbstractDialogFolder_GenerationHeader() {
		return (EReference)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(11);
	}

	public EReference getPacAbstractDialogFolder_PacRootNode() {
		return (EReference)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(12);
	}

	public EReference getPacAbstractDialogFolder_CPLines() {
		return (EReference)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(13);
	}

	public EAttribute getPacAbstractDialogFolder_SkeletonLanguage() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(14);
	}

	public EAttribute getPacAbstractDialogFolder_DestinationProject() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(15);
	}

	public EAttribute getPacAbstractDialogFolder_DestinationFolder() {
		return (EAttribute)pacAbstractDialogFolderEClass.getEStructuralFeatures().get(16);
	}

	public EClass getPacDialogFolder() {
		return pacDialogFolderEClass;
	}

	public EAttribute getPacDialogFolder_BufferCodeInFolder() {
		return (EAttribute)pacDialogFolderEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacDialogFolder_BufferDescriptionType() {
		return (EAttribute)pacDialogFolderEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacDialogFolder_BufferExternalName() {
		return (EAttribute)pacDialogFolderEClass.getEStructuralFeatures().get(2);
	}

	public EReference getPacDialogFolder_Buffer() {
		return (EReference)pacDialogFolderEClass.getEStructuralFeatures().get(3);
	}

	public EClass getPacFolder() {
		return pacFolderEClass;
	}

	public EReference getPacFolder_PacDialogFolder() {
		return (EReference)pacFolderEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacRootNode() {
		return pacRootNodeEClass;
	}

	public EReference getPacRootNode_ChildNodes() {
		return (EReference)pacRootNodeEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacAbstractNode() {
		return pacAbstractNodeEClass;
	}

	public EReference getPacAbstractNode_PacServer() {
		return (EReference)pacAbstractNodeEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacAbstractNode_LogicalView() {
		return (EReference)pacAbstractNodeEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractNode_NodeCode() {
		return (EAttribute)pacAbstractNodeEClass.getEStructuralFeatures().get(2);
	}

	public EClass getPacChildNode() {
		return pacChildNodeEClass;
	}

	public EAttribute getPacChildNode_TypeNode() {
		return (EAttribute)pacChildNodeEClass.getEStructuralFeatures().get(0);
	}

	public EAttribute getPacChildNode_Cardinality() {
		return (EAttribute)pacChildNodeEClass.getEStructuralFeatures().get(1);
	}

	public EReference getPacChildNode_DisplayKeys() {
		return (EReference)pacChildNodeEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacChildNode_Subschema() {
		return (EAttribute)pacChildNodeEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacChildNode_ChildNodes() {
		return (EReference)pacChildNodeEClass.getEStructuralFeatures().get(4);
	}

	public EClass getPacNodeDisplayKey() {
		return pacNodeDisplayKeyEClass;
	}

	public EReference getPacNodeDisplayKey_DataElementKey() {
		return (EReference)pacNodeDisplayKeyEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacNodeDisplayKey_DataElementSource() {
		return (EReference)pacNodeDisplayKeyEClass.getEStructuralFeatures().get(1);
	}

	public EClass getPacAbstractDialogCommunicationMonitor() {
		return pacAbstractDialogCommunicationMonitorEClass;
	}

	public EReference getPacAbstractDialogCommunicationMonitor_PacDialogServer() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_GenerationParameter() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_MessageSize() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_ErrorMessageSent() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(3);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_CobolType() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(4);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_MapType() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_ExternalName() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_CommunicationType() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(7);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_TransactionCode() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(8);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_CobolFolder() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(9);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_CobolProject() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(10);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_CPLines() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(11);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_WorkingFileOrganization() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(12);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_WorkingFileExternalName() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(13);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_WorkingPacBlockBase() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(14);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_GCLines() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(15);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_GELines() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(16);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_GOLines() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(17);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_GenerationHeader() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(18);
	}

	public EReference getPacAbstractDialogCommunicationMonitor_WorkingFile() {
		return (EReference)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(19);
	}

	public EAttribute getPacAbstractDialogCommunicationMonitor_SkeletonLanguage() {
		return (EAttribute)pacAbstractDialogCommunicationMonitorEClass.getEStructuralFeatures().get(20);
	}

	public EClass getPacDialogCommunicationMonitor() {
		return pacDialogCommunicationMonitorEClass;
	}

	public EClass getPacCommunicationMonitor() {
		return pacCommunicationMonitorEClass;
	}

	public EReference getPacCommunicationMonitor_PacDialogCommunicationMonitor() {
		return (EReference)pacCommunicationMonitorEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacAbstractDialogFolderView() {
		return pacAbstractDialogFolderViewEClass;
	}

	public EReference getPacAbstractDialogFolderView_GenerationParameter() {
		return (EReference)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacAbstractDialogFolderView_Folder() {
		return (EReference)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(1);
	}

	public EAttribute getPacAbstractDialogFolderView_Composition() {
		return (EAttribute)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(2);
	}

	public EAttribute getPacAbstractDialogFolderView_PrefixClass() {
		return (EAttribute)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(3);
	}

	public EReference getPacAbstractDialogFolderView_GenerationHeader() {
		return (EReference)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(4);
	}

	public EReference getPacAbstractDialogFolderView_GCLines() {
		return (EReference)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(5);
	}

	public EAttribute getPacAbstractDialogFolderView_DestinationProject() {
		return (EAttribute)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(6);
	}

	public EAttribute getPacAbstractDialogFolderView_DestinationFolder() {
		return (EAttribute)pacAbstractDialogFolderViewEClass.getEStructuralFeatures().get(7);
	}

	public EClass getPacDialogFolderView() {
		return pacDialogFolderViewEClass;
	}

	public EClass getPacFolderView() {
		return pacFolderViewEClass;
	}

	public EReference getPacFolderView_PacDialogFolderView() {
		return (EReference)pacFolderViewEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacMetaEntity() {
		return pacMetaEntityEClass;
	}

	public EReference getPacMetaEntity_GCLines() {
		return (EReference)pacMetaEntityEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacOptionLine() {
		return pacOptionLineEClass;
	}

	public EAttribute getPacOptionLine_Options() {
		return (EAttribute)pacOptionLineEClass.getEStructuralFeatures().get(0);
	}

	public EClass getPacAssignedTextLine() {
		return pacAssignedTextLineEClass;
	}

	public EReference getPacAssignedTextLine_AssignedFrom() {
		return (EReference)pacAssignedTextLineEClass.getEStructuralFeatures().get(0);
	}

	public EReference getPacFolder_PacRootNode() {
		return getPacAbstractDialogFolder_PacRootNode();
	}

	public EReference getPacCommunicationMonitor_PacDialogServer() {
		return getPacAbstractDialogCommunicationMonitor_PacDialogServer();
	}

	public EEnum getPacDirectionValues() {
		return pacDirectionValuesEEnum;
	}

	public EEnum getPacLimitToValues() {
		return pacLimitToValuesEEnum;
	}

	public EEnum getPacVisionValues() {
		return pacVisionValuesEEnum;
	}

	public EEnum getPacAccessModeValues() {
		return pacAccessModeValuesEEnum;
	}

	public EEnum getPacIOModeValues() {
		return pacIOModeValuesEEnum;
	}

	public EEnum getPacUnitTypeValues() {
		return pacUnitTypeValuesEEnum;
	}

	public EEnum getPacUsageValues() {
		return pacUsageValuesEEnum;
	}

	public EEnum getPacOrganizationValues() {
		return pacOrganizationValuesEEnum;
	}

	public EEnum getPacFormatTypeValues() {
		return pacFormatTypeValuesEEnum;
	}

	public EEnum getPacGeneratedDescriptionTypeValues() {
		return pacGeneratedDescriptionTypeValuesEEnum;
	}

	public EEnum getPacCobolRecordLevelValues() {
		return pacCobolRecordLevelValuesEEnum;
	}

	public EEnum getPacBlockModeValues() {
		return pacBlockModeValuesEEnum;
	}

	public EEnum getPacPhysicalUnitTypeComplementValues() {
		return pacPhysicalUnitTypeComplementValuesEEnum;
	}

	public EEnum getPacBlockTypeValues() {
		return pacBlockTypeValuesEEnum;
	}

	public EEnum getPacReportTypeValues() {
		return pacReportTypeValuesEEnum;
	}

	public EEnum getPacReportNatureValues() {
		return pacReportNatureValuesEEnum;
	}

	public EEnum getPacWriteOptionValues() {
		return pacWriteOptionValuesEEnum;
	}

	public EEnum getPacEditionLineJumpTypeValues() {
		return pacEditionLineJumpTypeValuesEEnum;
	}

	public EEnum getPacEditionLineTotalisationTypeValues() {
		return pacEditionLineTotalisationTypeValuesEEnum;
	}

	public EEnum getPacCategoryTypeValues() {
		return pacCategoryTypeValuesEEnum;
	}

	public EEnum getPacLabelJumpTypeValues() {
		return pacLabelJumpTypeValuesEEnum;
	}

	public EEnum getPacProgramVariantValues() {
		return pacProgramVariantValuesEEnum;
	}

	public EEnum getPacGeneratedLanguageValues() {
		return pacGeneratedLanguageValuesEEnum;
	}

	public EEnum getPacMapTypeValues() {
		return pacMapTypeValuesEEnum;
	}

	public EEnum getPacCenturySystemDateValues() {
		return pacCenturySystemDateValuesEEnum;
	}

	public EEnum getPacGeneratedDateFormatValues() {
		return pacGeneratedDateFormatValuesEEnum;
	}

	public EEnum getPacCommentsInsertionOptionValues() {
		return pacCommentsInsertionOptionValuesEEnum;
	}

	public EEnum getPacGeneratedSkeletonLanguageValues() {
		return pacGeneratedSkeletonLanguageValuesEEnum;
	}

	public EEnum getPacMergePriorityValues() {
		return pacMergePriorityValuesEEnum;
	}

	public EEnum getPacPresentationOptionValues() {
		return pacPresentationOptionValuesEEnum;
	}

	public EEnum getPacProgramStructureValues() {
		return pacProgramStructureValuesEEnum;
	}

	public EEnum getPacPresenceValidationValues() {
		return pacPresenceValidationValuesEEnum;
	}

	public EEnum getPacWLineTypeValues() {
		return pacWLineTypeValuesEEnum;
	}

	public EEnum getPacCodasylRecordTypeValues() {
		return pacCodasylRecordTypeValuesEEnum;
	}

	public EEnum getPacKLineOrderValues() {
		return pacKLineOrderValuesEEnum;
	}

	public EEnum getPacSQLRecordTypeValues() {
		return pacSQLRecordTypeValuesEEnum;
	}

	public EEnum getPacGeneratedTransactionTypeValues() {
		return pacGeneratedTransactionTypeValuesEEnum;
	}

	public EEnum getPacKeyTypeValues() {
		return pacKeyTypeValuesEEnum;
	}

	public EEnum getPacBlockBaseTypeValues() {
		return pacBlockBaseTypeValuesEEnum;
	}

	public EEnum getPacBlockBaseGenerationOptionValues() {
		return pacBlockBaseGenerationOptionValuesEEnum;
	}

	public EEnum getPacPresenceCheckValues() {
		return pacPresenceCheckValuesEEnum;
	}

	public EEnum getPacTransferDirectionValues() {
		return pacTransferDirectionValuesEEnum;
	}

	public EEnum getPacDataAggregateTypeValues() {
		return pacDataAggregateTypeValuesEEnum;
	}

	public EEnum getPacTableLineTypeValues() {
		return pacTableLineTypeValuesEEnum;
	}

	public EEnum getPacDataElementTypeValues() {
		return pacDataElementTypeValuesEEnum;
	}

	public EEnum getPacDataElementInternalUsageValues() {
		return pacDataElementInternalUsageValuesEEnum;
	}

	public EEnum getPacBlankWhenZeroValues() {
		return pacBlankWhenZeroValuesEEnum;
	}

	public EEnum getPacDataUnitTypeValues() {
		return pacDataUnitTypeValuesEEnum;
	}

	public EEnum getPacSocrateCharacteristicTypeValues() {
		return pacSocrateCharacteristicTypeValuesEEnum;
	}

	public EEnum getPacSocrateAuthorizationValues() {
		return pacSocrateAuthorizationValuesEEnum;
	}

	public EEnum getPacClassControlValues() {
		return pacClassControlValuesEEnum;
	}

	public EEnum getPacDialogTypeValues() {
		return pacDialogTypeValuesEEnum;
	}

	public EEnum getPacIntensityAttributeValues() {
		return pacIntensityAttributeValuesEEnum;
	}

	public EEnum getPacPresentationAttributeValues() {
		return pacPresentationAttributeValuesEEnum;
	}

	public EEnum getPacColorAttributeValues() {
		return pacColorAttributeValuesEEnum;
	}

	public EEnum getPacLabelPresentationValues() {
		return pacLabelPresentationValuesEEnum;
	}

	public EEnum getPacCobolTypeValues() {
		return pacCobolTypeValuesEEnum;
	}

	public EEnum getPacScreenCategoryNatureValues() {
		return pacScreenCategoryNatureValuesEEnum;
	}

	public EEnum getPacScreenGenerationLimitValues() {
		return pacScreenGenerationLimitValuesEEnum;
	}

	public EEnum getPacScreenReceptionUseValues() {
		return pacScreenReceptionUseValuesEEnum;
	}

	public EEnum getPacScreenDisplayUseValues() {
		return pacScreenDisplayUseValuesEEnum;
	}

	public EEnum getPacScreenControlBreakValues() {
		return pacScreenControlBreakValuesEEnum;
	}

	public EEnum getPacScreenOrganizationValues() {
		return pacScreenOrganizationValuesEEnum;
	}

	public EEnum getPacScreenDescriptionTypeValues() {
		return pacScreenDescriptionTypeValuesEEnum;
	}

	public EEnum getPacScreenSubSchemaValues() {
		return pacScreenSubSchemaValuesEEnum;
	}

	public EEnum getPacClientOrganizationValues() {
		return pacClientOrganizationValuesEEnum;
	}

	public EEnum getPacClientReceptionUseValues() {
		return pacClientReceptionUseValuesEEnum;
	}

	public EEnum getPacClientDisplayUseValues() {
		return pacClientDisplayUseValuesEEnum;
	}

	public EEnum getPacServerOrganizationValues() {
		return pacServerOrganizationValuesEEnum;
	}

	public EEnum getPacServerReceptionUseValues() {
		return pacServerReceptionUseValuesEEnum;
	}

	public EEnum getPacServerDisplayUseValues() {
		return pacServerDisplayUseValuesEEnum;
	}

	public EEnum getPacScreenRecordTypeValues() {
		return pacScreenRecordTypeValuesEEnum;
	}

	public EEnum getPacScreenPositionTypeValues() {
		return pacScreenPositionTypeValuesEEnum;
	}

	public EEnum getPacErrorFileOrganizationValues() {
		return pacErrorFileOrganizationValuesEEnum;
	}

	public EEnum getPacErrorFileOrganizationServerValues() {
		return pacErrorFileOrganizationServerValuesEEnum;
	}

	public EEnum getPacDialogMonitorCallTypeValues() {
		return pacDialogMonitorCallTypeValuesEEnum;
	}

	public EEnum getPacScreenLabelNatureValues() {
		return pacScreenLabelNatureValuesEEnum;
	}

	public EEnum getPacScreenCECategoryNatureValues() {
		return pacScreenCECategoryNatureValuesEEnum;
	}

	public EEnum getPacScreenFieldTypeValues() {
		return pacScreenFieldTypeValuesEEnum;
	}

	public EEnum getPacScreenFieldNatureValues() {
		return pacScreenFieldNatureValuesEEnum;
	}

	public EEnum getPacScreenPresenceCheckValues() {
		return pacScreenPresenceCheckValuesEEnum;
	}

	public EEnum getPacScreenActionCodeValues() {
		return pacScreenActionCodeValuesEEnum;
	}

	public EEnum getPacScreenUpdateOptionValues() {
		return pacScreenUpdateOptionValuesEEnum;
	}

	public EEnum getPacScreenSourceTypeValues() {
		return pacScreenSourceTypeValuesEEnum;
	}

	public EEnum getPacDialogGeneratedLanguageValues() {
		return pacDialogGeneratedLanguageValuesEEnum;
	}

	public EEnum getPacTextLineTypeValues() {
		return pacTextLineTypeValuesEEnum;
	}

	public EEnum getPacBlockBaseFamilyValues() {
		return pacBlockBaseFamilyValuesEEnum;
	}

	public EEnum getPacLogicalViewDataTypeValues() {
		return pacLogicalViewDataTypeValuesEEnum;
	}

	public EEnum getPacLVPresenceCheckValues() {
		return pacLVPresenceCheckValuesEEnum;
	}

	public EEnum getPacDialogServerTypeValues() {
		return pacDialogServerTypeValuesEEnum;
	}

	public EEnum getPacReferenceTypeValues() {
		return pacReferenceTypeValuesEEnum;
	}

	public EEnum getPacInputAidTypeValues() {
		return pacInputAidTypeValuesEEnum;
	}

	public EEnum getPacInputAidDescriptionLineTypeValues() {
		return pacInputAidDescriptionLineTypeValuesEEnum;
	}

	public EEnum getPacInputAidCallTypeLineValues() {
		return pacInputAidCallTypeLineValuesEEnum;
	}

	public EEnum getPacFreeReferenceTypeValues() {
		return pacFreeReferenceTypeValuesEEnum;
	}

	public EEnum getPacErrorLabelGenerationTypeValues() {
		return pacErrorLabelGenerationTypeValuesEEnum;
	}

	public EEnum getPacErrorLabelGenerationOptionValues() {
		return pacErrorLabelGenerationOptionValuesEEnum;
	}

	public EEnum getPacCopybookGenerationTypeValues() {
		return pacCopybookGenerationTypeValuesEEnum;
	}

	public EEnum getPacCopybookDSCodeTypeValues() {
		return pacCopybookDSCodeTypeValuesEEnum;
	}

	public EEnum getPacCopybookCobolLocationCodeValues() {
		return pacCopybookCobolLocationCodeValuesEEnum;
	}

	public EEnum getPacCopybookPresIndicatorValues() {
		return pacCopybookPresIndicatorValuesEEnum;
	}

	public EEnum getPacLockOptionValues() {
		return pacLockOptionValuesEEnum;
	}

	public EEnum getPacPaginationModeValues() {
		return pacPaginationModeValuesEEnum;
	}

	public EEnum getPacTypeNodeValues() {
		return pacTypeNodeValuesEEnum;
	}

	public EEnum getPacCardinalityValues() {
		return pacCardinalityValuesEEnum;
	}

	public EEnum getPacErrorMessageSentValues() {
		return pacErrorMessageSentValuesEEnum;
	}

	public EEnum getPacCommunicationTypeValues() {
		return pacCommunicationTypeValuesEEnum;
	}

	public EEnum getPacWorkingFileOrganizationValues() {
		return pacWorkingFileOrganizationValuesEEnum;
	}

	public EEnum getPacTimestampFractionValues() {
		return pacTimestampFractionValuesEEnum;
	}

	public EEnum getPacTimezoneValues() {
		return pacTimezoneValuesEEnum;
	}

	public EEnum getPacSwitchIndicatorValues() {
		return pacSwitchIndicatorValuesEEnum;
	}

	public EEnum getPacAttributeIndicatorTypeValues() {
		return pacAttributeIndicatorTypeValuesEEnum;
	}

	public EEnum getPacAttributeIndicatorValues() {
		return pacAttributeIndicatorValuesEEnum;
	}

	public PacbaseFactory getPacbaseFactory() {
		return (PacbaseFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		pacCallLineEClass = createEClass(PAC_CALL_LINE);
		createEReference(pacCallLineEClass, PAC_CALL_LINE__FILTER);
		createEReference(pacCallLineEClass, PAC_CALL_LINE__CALLED_INSTANCE);
		createEAttribute(pacCallLineEClass, PAC_CALL_LINE__DESCRIPTION);
		createEReference(pacCallLineEClass, PAC_CALL_LINE__WHERE_FIELDS);

		pacVolumeLineEClass = createEClass(PAC_VOLUME_LINE);
		createEAttribute(pacVolumeLineEClass, PAC_VOLUME_LINE__APPENDIX);
		createEAttribute(pacVolumeLineEClass, PAC_VOLUME_LINE__PAGE_BREAK);
		createEAttribute(pacVolumeLineEClass, PAC_VOLUME_LINE__NB_LINE_BREAK);
		createEAttribute(pacVolumeLineEClass, PAC_VOLUME_LINE__CHAPTER);
		createEAttribute(pacVolumeLineEClass, PAC_VOLUME_LINE__SUB_CHAPTER);

		pacFilterEClass = createEClass(PAC_FILTER);
		createEAttribute(pacFilterEClass, PAC_FILTER__CLASSES);
		createEReference(pacFilterEClass, PAC_FILTER__RETAINED_CLASSES);

		pacClassEClass = createEClass(PAC_CLASS);
		createEAttribute(pacClassEClass, PAC_CLASS__NAME);
		createEReference(pacClassEClass, PAC_CLASS__RETAINED_FEATURES);

		pacFeatureEClass = createEClass(PAC_FEATURE);
		createEAttribute(pacFeatureEClass, PAC_FEATURE__NAME);

		pacFieldEClass = createEClass(PAC_FIELD);
		createEAttribute(pacFieldEClass, PAC_FIELD__NAME);
		createEAttribute(pacFieldEClass, PAC_FIELD__VALUE);

		pacReferenceRequestEClass = createEClass(PAC_REFERENCE_REQUEST);
		createEReference(pacReferenceRequestEClass, PAC_REFERENCE_REQUEST__FROM_INSTANCE);
		createEAttribute(pacReferenceRequestEClass, PAC_REFERENCE_REQUEST__RECURSIVE);
		createEAttribute(pacReferenceRequestEClass, PAC_REFERENCE_REQUEST__DIRECTION);

		pacRequestEClass = createEClass(PAC_REQUEST);

		pacRequestLineEClass = createEClass(PAC_REQUEST_LINE);
		createEReference(pacRequestLineEClass, PAC_REQUEST_LINE__REQUEST);
		createEReference(pacRequestLineEClass, PAC_REQUEST_LINE__FILTER);

		pacSearchRequestEClass = createEClass(PAC_SEARCH_REQUEST);
		createEAttribute(pacSearchRequestEClass, PAC_SEARCH_REQUEST__EXPRESSION);
		createEAttribute(pacSearchRequestEClass, PAC_SEARCH_REQUEST__CASE_SENSITIVE);
		createEAttribute(pacSearchRequestEClass, PAC_SEARCH_REQUEST__SEARCH_FOR);
		createEAttribute(pacSearchRequestEClass, PAC_SEARCH_REQUEST__LIMIT_TO);
		createEAttribute(pacSearchRequestEClass, PAC_SEARCH_REQUEST__CONTEXT);
		createEAttribute(pacSearchRequestEClass, PAC_SEARCH_REQUEST__VISION);

		pacTitleLineEClass = createEClass(PAC_TITLE_LINE);
		createEAttribute(pacTitleLineEClass, PAC_TITLE_LINE__LEVEL);
		createEAttribute(pacTitleLineEClass, PAC_TITLE_LINE__TEXT);

		pacVolumeEClass = createEClass(PAC_VOLUME);
		createEReference(pacVolumeEClass, PAC_VOLUME__DLINES);
		createEReference(pacVolumeEClass, PAC_VOLUME__GC_LINES);

		pacGLineEClass = createEClass(PAC_GLINE);
		createEAttribute(pacGLineEClass, PAC_GLINE__LINE_TYPE);
		createEAttribute(pacGLineEClass, PAC_GLINE__DESCRIPTION);
		createEReference(pacGLineEClass, PAC_GLINE__LINKED_ENTITY);

		pacAbstractWLineEClass = createEClass(PAC_ABSTRACT_WLINE);
		createEAttribute(pacAbstractWLineEClass, PAC_ABSTRACT_WLINE__COBOL_POSITION);
		createEAttribute(pacAbstractWLineEClass, PAC_ABSTRACT_WLINE__LINE_NUMBER);
		createEAttribute(pacAbstractWLineEClass, PAC_ABSTRACT_WLINE__OCCURS);

		pacAbstractCDLineEClass = createEClass(PAC_ABSTRACT_CD_LINE);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__EXTERNAL_NAME);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__ACCESS_MODE);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__IO_MODE);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__UNIT_TYPE);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__USAGE);
		createEReference(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE_COMPLEMENT);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__ACCESS_KEY_DATA_ELEMENT_CODE);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__BLOCK_FACTOR);
		createEAttribute(pacAbstractCDLineEClass, PAC_ABSTRACT_CD_LINE__BLOCK_TYPE);

		pacCommonLineDescriptionEClass = createEClass(PAC_COMMON_LINE_DESCRIPTION);
		createEAttribute(pacCommonLineDescriptionEClass, PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM);
		createEAttribute(pacCommonLineDescriptionEClass, PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION);
		createEAttribute(pacCommonLineDescriptionEClass, PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE);
		createEAttribute(pacCommonLineDescriptionEClass, PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME);
		createEAttribute(pacCommonLineDescriptionEClass, PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE);
		createEAttribute(pacCommonLineDescriptionEClass, PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL);
		createEAttribute(pacCommonLineDescriptionEClass, PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE);

		pacCDLineDataStructureEClass = createEClass(PAC_CD_LINE_DATA_STRUCTURE);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__BREAK_LEVEL);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__SYNC_LEVEL);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__SORT_KEYS);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__RESULT_DATA_STRUCTURE_CODE);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__SOURCE_DATA_STRUCTURE_CODE);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__TRANSACTION_BREAK_LEVEL);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__FILE_STATUS);
		createEAttribute(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__RECORD_TYPE_DATA_ELEMENT_CODE);
		createEReference(pacCDLineDataStructureEClass, PAC_CD_LINE_DATA_STRUCTURE__DATA_STRUCTURE_CALLS);

		pacDataStructureCallEClass = createEClass(PAC_DATA_STRUCTURE_CALL);
		createEReference(pacDataStructureCallEClass, PAC_DATA_STRUCTURE_CALL__SEGMENT_CALLS);
		createEReference(pacDataStructureCallEClass, PAC_DATA_STRUCTURE_CALL__DATA_STRUCTURE);

		pacAbstractCallEClass = createEClass(PAC_ABSTRACT_CALL);
		createEAttribute(pacAbstractCallEClass, PAC_ABSTRACT_CALL__COBOL_POSITION);

		pacSegmentCallEClass = createEClass(PAC_SEGMENT_CALL);
		createEAttribute(pacSegmentCallEClass, PAC_SEGMENT_CALL__CODE_IN_PROGRAM);
		createEReference(pacSegmentCallEClass, PAC_SEGMENT_CALL__SEGMENT);

		pacCDLineReportEClass = createEClass(PAC_CD_LINE_REPORT);
		createEReference(pacCDLineReportEClass, PAC_CD_LINE_REPORT__REPORT_CALLS);

		pacReportCallEClass = createEClass(PAC_REPORT_CALL);
		createEReference(pacReportCallEClass, PAC_REPORT_CALL__REPORT);
		createEAttribute(pacReportCallEClass, PAC_REPORT_CALL__SUFFIX_IN_PROGRAM);

		pacReportEClass = createEClass(PAC_REPORT);
		createEAttribute(pacReportEClass, PAC_REPORT__REPORT_TYPE);
		createEAttribute(pacReportEClass, PAC_REPORT__REPORT_NATURE);
		createEAttribute(pacReportEClass, PAC_REPORT__LABEL_LENGTH);
		createEAttribute(pacReportEClass, PAC_REPORT__INTEGER_PART_LENGTH);
		createEAttribute(pacReportEClass, PAC_REPORT__DECIMAL_PART_LENGTH);
		createEAttribute(pacReportEClass, PAC_REPORT__REPORT_COMMENT);
		createEAttribute(pacReportEClass, PAC_REPORT__LINE_LENGTH);
		createEAttribute(pacReportEClass, PAC_REPORT__LINES_PER_PAGE);
		createEAttribute(pacReportEClass, PAC_REPORT__TABLE_SIZE);
		createEAttribute(pacReportEClass, PAC_REPORT__WRITE_OPTION);
		createEAttribute(pacReportEClass, PAC_REPORT__SECTION_PRIORITY);
		createEAttribute(pacReportEClass, PAC_REPORT__EDITION_COMMENT);
		createEAttribute(pacReportEClass, PAC_REPORT__EDITION_CONDITION);
		createEReference(pacReportEClass, PAC_REPORT__NAMESPACE);
		createEReference(pacReportEClass, PAC_REPORT__CE_LINES);
		createEReference(pacReportEClass, PAC_REPORT__SPOOL_STRUCTURE);
		createEReference(pacReportEClass, PAC_REPORT__DLINES);
		createEReference(pacReportEClass, PAC_REPORT__LLINES);
		createEReference(pacReportEClass, PAC_REPORT__GC_LINES);
		createEReference(pacReportEClass, PAC_REPORT__GENERATION_PARAMETER);

		pacNamespaceEClass = createEClass(PAC_NAMESPACE);
		createEAttribute(pacNamespaceEClass, PAC_NAMESPACE__BASE);
		createEAttribute(pacNamespaceEClass, PAC_NAMESPACE__SESSION);
		createEAttribute(pacNamespaceEClass, PAC_NAMESPACE__TIMESTAMP);
		createEAttribute(pacNamespaceEClass, PAC_NAMESPACE__LIBRARY_NAME);
		createEAttribute(pacNamespaceEClass, PAC_NAMESPACE__LIBRARY_NAMES);

		pacStructureEClass = createEClass(PAC_STRUCTURE);
		createEAttribute(pacStructureEClass, PAC_STRUCTURE__STRUCTURE_ID);
		createEReference(pacStructureEClass, PAC_STRUCTURE__TARGETS);

		pacTargetEClass = createEClass(PAC_TARGET);
		createEReference(pacTargetEClass, PAC_TARGET__DATA_DEFINITION);
		createEAttribute(pacTargetEClass, PAC_TARGET__COLUMN);
		createEReference(pacTargetEClass, PAC_TARGET__SOURCE_LINES);
		createEReference(pacTargetEClass, PAC_TARGET__DATA_DESCRIPTION);

		pacSourceLineEClass = createEClass(PAC_SOURCE_LINE);
		createEAttribute(pacSourceLineEClass, PAC_SOURCE_LINE__CONTINUED);
		createEAttribute(pacSourceLineEClass, PAC_SOURCE_LINE__OPERATION);
		createEAttribute(pacSourceLineEClass, PAC_SOURCE_LINE__WS_PREFIX);
		createEAttribute(pacSourceLineEClass, PAC_SOURCE_LINE__SOURCE);
		createEAttribute(pacSourceLineEClass, PAC_SOURCE_LINE__CONDITION);

		pacSpoolStructureEClass = createEClass(PAC_SPOOL_STRUCTURE);

		pacCategoryEClass = createEClass(PAC_CATEGORY);
		createEReference(pacCategoryEClass, PAC_CATEGORY__EDITION_LINES);
		createEAttribute(pacCategoryEClass, PAC_CATEGORY__CATEGORY_ID);
		createEAttribute(pacCategoryEClass, PAC_CATEGORY__CATEGORY_TYPE);
		createEAttribute(pacCategoryEClass, PAC_CATEGORY__COMMENT);
		createEAttribute(pacCategoryEClass, PAC_CATEGORY__REPETITION);
		createEAttribute(pacCategoryEClass, PAC_CATEGORY__CATEGORY_CONDITION);

		pacEditionLineEClass = createEClass(PAC_EDITION_LINE);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__JUMP);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__JUMP_TYPE);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__TOTALISATION_TYPE);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__FUNCTION_TO_PERFORM);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__COMMENT);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__LABEL_ID);
		createEAttribute(pacEditionLineEClass, PAC_EDITION_LINE__STRUCTURE_ID);

		pacLabelEClass = createEClass(PAC_LABEL);
		createEAttribute(pacLabelEClass, PAC_LABEL__LABEL_ID);
		createEAttribute(pacLabelEClass, PAC_LABEL__JUMP_TYPE);
		createEAttribute(pacLabelEClass, PAC_LABEL__FONT_CODE);
		createEAttribute(pacLabelEClass, PAC_LABEL__LABEL);

		pacLibraryEClass = createEClass(PAC_LIBRARY);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__COBOL_TYPE);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__GENERATED_LANGUAGE);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__MAP_TYPE);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__ALPHANUMERIC_DELIMITER);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__DECIMAL_POINT_DELIMITER);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__CENTURY_SYSTEM_DATE);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__CENTURY_REFERENCE_YEAR);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__GENERATED_DATE_FORMAT);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__COMMENTS_INSERTION_OPTION);
		createEReference(pacLibraryEClass, PAC_LIBRARY__NAMESPACE);
		createEReference(pacLibraryEClass, PAC_LIBRARY__GC_LINES);
		createEReference(pacLibraryEClass, PAC_LIBRARY__GO_LINES);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__COBOL_FORMATTING);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__COBOL_FOLDER);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__COBOL_PROJECT);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__SKELETON_LANGUAGE);
		createEAttribute(pacLibraryEClass, PAC_LIBRARY__MAP_FOLDER);
		createEReference(pacLibraryEClass, PAC_LIBRARY__GENERATION_PROJECTS);

		generationProjectEClass = createEClass(GENERATION_PROJECT);
		createEAttribute(generationProjectEClass, GENERATION_PROJECT__PATTERN);
		createEAttribute(generationProjectEClass, GENERATION_PROJECT__DESIGN_TYPE);
		createEAttribute(generationProjectEClass, GENERATION_PROJECT__RANK);
		createEAttribute(generationProjectEClass, GENERATION_PROJECT__PROJECT);
		createEAttribute(generationProjectEClass, GENERATION_PROJECT__FOLDER);

		pacCPLineEClass = createEClass(PAC_CP_LINE);
		createEReference(pacCPLineEClass, PAC_CP_LINE__MACRO);
		createEReference(pacCPLineEClass, PAC_CP_LINE__PARAMETERS);
		createEAttribute(pacCPLineEClass, PAC_CP_LINE__LINE_NUMBER);
		createEAttribute(pacCPLineEClass, PAC_CP_LINE__COMMENT);

		pacStructuredLanguageEntityEClass = createEClass(PAC_STRUCTURED_LANGUAGE_ENTITY);
		createEReference(pacStructuredLanguageEntityEClass, PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES);
		createEReference(pacStructuredLanguageEntityEClass, PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_PARAMETER);
		createEReference(pacStructuredLanguageEntityEClass, PAC_STRUCTURED_LANGUAGE_ENTITY__NAMESPACE);
		createEAttribute(pacStructuredLanguageEntityEClass, PAC_STRUCTURED_LANGUAGE_ENTITY__PROGRAM_ID);
		createEReference(pacStructuredLanguageEntityEClass, PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES);
		createEReference(pacStructuredLanguageEntityEClass, PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER);
		createEReference(pacStructuredLanguageEntityEClass, PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES);

		pacGenerationHeaderEClass = createEClass(PAC_GENERATION_HEADER);

		pacMacroParameterEClass = createEClass(PAC_MACRO_PARAMETER);
		createEAttribute(pacMacroParameterEClass, PAC_MACRO_PARAMETER__ID);
		createEAttribute(pacMacroParameterEClass, PAC_MACRO_PARAMETER__VALUE);
		createEAttribute(pacMacroParameterEClass, PAC_MACRO_PARAMETER__COMMENT);
		createEReference(pacMacroParameterEClass, PAC_MACRO_PARAMETER__DATA_UNIT);
		createEReference(pacMacroParameterEClass, PAC_MACRO_PARAMETER__DATA_AGGREGATE);
		createEReference(pacMacroParameterEClass, PAC_MACRO_PARAMETER__DATA_ELEMENT);
		createEAttribute(pacMacroParameterEClass, PAC_MACRO_PARAMETER__CALLING_ELEMENT);

		pacMacroEClass = createEClass(PAC_MACRO);
		createEAttribute(pacMacroEClass, PAC_MACRO__SOURCE);
		createEReference(pacMacroEClass, PAC_MACRO__COMMENTS);
		createEAttribute(pacMacroEClass, PAC_MACRO__MERGE_PRIORITY);

		pacMacroCommentEClass = createEClass(PAC_MACRO_COMMENT);
		createEAttribute(pacMacroCommentEClass, PAC_MACRO_COMMENT__COMMENT_LINE);

		pacProgramEClass = createEClass(PAC_PROGRAM);
		createEReference(pacProgramEClass, PAC_PROGRAM__CP_LINES);
		createEReference(pacProgramEClass, PAC_PROGRAM__CD_LINES);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__VARIANTE);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__PRESENTATION_OPTION);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__PROGRAM_STRUCTURE);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__SQL_INDICATOR);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__PRESENCE_VALIDATION);
		createEReference(pacProgramEClass, PAC_PROGRAM__GO_LINES);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__COBOL_FOLDER);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__COBOL_PROJECT);
		createEAttribute(pacProgramEClass, PAC_PROGRAM__SKELETON_LANGUAGE);

		pacWLineDataElementEClass = createEClass(PAC_WLINE_DATA_ELEMENT);
		createEAttribute(pacWLineDataElementEClass, PAC_WLINE_DATA_ELEMENT__TYPE);
		createEAttribute(pacWLineDataElementEClass, PAC_WLINE_DATA_ELEMENT__TEXT_BEFORE);
		createEAttribute(pacWLineDataElementEClass, PAC_WLINE_DATA_ELEMENT__TEXT_AFTER);
		createEReference(pacWLineDataElementEClass, PAC_WLINE_DATA_ELEMENT__DATA_ELEMENT);
		createEAttribute(pacWLineDataElementEClass, PAC_WLINE_DATA_ELEMENT__NATIVE_CALL);

		pacWLineFEClass = createEClass(PAC_WLINE_F);
		createEReference(pacWLineFEClass, PAC_WLINE_F__COMMON_DESCRIPTION);
		createEReference(pacWLineFEClass, PAC_WLINE_F__DATA_STRUCTURE);
		createEReference(pacWLineFEClass, PAC_WLINE_F__SEGMENT_CALLS);
		createEAttribute(pacWLineFEClass, PAC_WLINE_F__GROUP_SEGMENTS);
		createEAttribute(pacWLineFEClass, PAC_WLINE_F__NATIVE_CALL);
		createEAttribute(pacWLineFEClass, PAC_WLINE_F__NATIVE_SELECTION);
		createEReference(pacWLineFEClass, PAC_WLINE_F__PAC_BLOCK_BASE);

		pacBlockBaseEClass = createEClass(PAC_BLOCK_BASE);
		createEReference(pacBlockBaseEClass, PAC_BLOCK_BASE__GC_LINES);
		createEReference(pacBlockBaseEClass, PAC_BLOCK_BASE__GO_LINES);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__EXTERNAL_NAME);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__SCHEMA_NAME);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__VERSION);
		createEReference(pacBlockBaseEClass, PAC_BLOCK_BASE__GG_LINES);
		createEReference(pacBlockBaseEClass, PAC_BLOCK_BASE__DH_LINES);
		createEReference(pacBlockBaseEClass, PAC_BLOCK_BASE__DC_LINES);
		createEReference(pacBlockBaseEClass, PAC_BLOCK_BASE__DR_LINES);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__BLOCK_TYPE);
		createEReference(pacBlockBaseEClass, PAC_BLOCK_BASE__GENERATION_PARAMETER);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__SKELETON_LANGUAGE);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__GENERATE_FOLDER);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__GENERATE_PROJECT);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__GENERATION_OPTION);
		createEAttribute(pacBlockBaseEClass, PAC_BLOCK_BASE__CHANGE_GENERATED_FILE);

		pacDHLineEClass = createEClass(PAC_DH_LINE);
		createEAttribute(pacDHLineEClass, PAC_DH_LINE__KEY_INDICATOR_OR_OPTION);
		createEAttribute(pacDHLineEClass, PAC_DH_LINE__ESTIMATED_NUMBER_OF_LINKS);
		createEAttribute(pacDHLineEClass, PAC_DH_LINE__COMMENT_RELAT_KEY_LENGTH);
		createEReference(pacDHLineEClass, PAC_DH_LINE__SEGMENT);
		createEReference(pacDHLineEClass, PAC_DH_LINE__PARENT);
		createEReference(pacDHLineEClass, PAC_DH_LINE__GG_LINES);
		createEReference(pacDHLineEClass, PAC_DH_LINE__PSB_OR_PCB);
		createEAttribute(pacDHLineEClass, PAC_DH_LINE__RELATION_CODE);
		createEReference(pacDHLineEClass, PAC_DH_LINE__GC_LINES);

		pacDCLineEClass = createEClass(PAC_DC_LINE);
		createEAttribute(pacDCLineEClass, PAC_DC_LINE__NETWORK_RECORD_TYPE);
		createEAttribute(pacDCLineEClass, PAC_DC_LINE__DATA_BASE_OBJECT_NAME);
		createEAttribute(pacDCLineEClass, PAC_DC_LINE__METHOD_CODE);
		createEAttribute(pacDCLineEClass, PAC_DC_LINE__NUMBER_OCCURRENCES_SET);
		createEReference(pacDCLineEClass, PAC_DC_LINE__SEGMENT);
		createEReference(pacDCLineEClass, PAC_DC_LINE__CHILD);
		createEAttribute(pacDCLineEClass, PAC_DC_LINE__COMMENT_OR_NAME);
		createEReference(pacDCLineEClass, PAC_DC_LINE__GG_LINES);
		createEReference(pacDCLineEClass, PAC_DC_LINE__FROM_SEGMENT);
		createEReference(pacDCLineEClass, PAC_DC_LINE__GC_LINES);

		pacDRLineEClass = createEClass(PAC_DR_LINE);
		createEReference(pacDRLineEClass, PAC_DR_LINE__SEGMENT);
		createEReference(pacDRLineEClass, PAC_DR_LINE__KLINES);
		createEAttribute(pacDRLineEClass, PAC_DR_LINE__SQL_RECORD_TYPE);
		createEAttribute(pacDRLineEClass, PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME);
		createEAttribute(pacDRLineEClass, PAC_DR_LINE__COMMAND_GENERATION_TYPE);
		createEAttribute(pacDRLineEClass, PAC_DR_LINE__KEY_TYPE);
		createEReference(pacDRLineEClass, PAC_DR_LINE__GG_LINES);
		createEReference(pacDRLineEClass, PAC_DR_LINE__GC_LINES);
		createEReference(pacDRLineEClass, PAC_DR_LINE__REFERENCED_TABLE);

		pacKLineEClass = createEClass(PAC_KLINE);
		createEReference(pacKLineEClass, PAC_KLINE__DATA_ELEMENT);
		createEAttribute(pacKLineEClass, PAC_KLINE__ORDER);
		createEReference(pacKLineEClass, PAC_KLINE__DATA_ELEMENT_DESCRIPTION);

		pacWLineTextEClass = createEClass(PAC_WLINE_TEXT);
		createEAttribute(pacWLineTextEClass, PAC_WLINE_TEXT__TEXT);

		pacDataAggregateEClass = createEClass(PAC_DATA_AGGREGATE);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__PRESENCE_CHECK);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__TABLE_SIZE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__STRUCTURE_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__ACTION_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__CREATION_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__MODIFICATION_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__DELETION_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__IN_TYPE4_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__IN_TYPE5_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__IN_TYPE6_CODE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__STRUCTURE_CODE_VALUE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__ACTION_CODE_VALUE);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__GC_LINES);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__GE_LINES);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__GO_LINES);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__GG_LINES);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__PAC_GENERATION_HEADER);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__LOGICAL_VIEW_ATTRIBUTES);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__DATA_AGGREGATE_TYPE);
		createEAttribute(pacDataAggregateEClass, PAC_DATA_AGGREGATE__OCCURENCES_NUMBER);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__TABLE_ATTRIBUTES);
		createEReference(pacDataAggregateEClass, PAC_DATA_AGGREGATE__SS_LINES);

		pacRadicalEntityEClass = createEClass(PAC_RADICAL_ENTITY);
		createEReference(pacRadicalEntityEClass, PAC_RADICAL_ENTITY__NAMESPACE);
		createEReference(pacRadicalEntityEClass, PAC_RADICAL_ENTITY__GENERATION_PARAMETER);

		pacPresenceCheckEClass = createEClass(PAC_PRESENCE_CHECK);
		createEAttribute(pacPresenceCheckEClass, PAC_PRESENCE_CHECK__IN_CREATION);
		createEAttribute(pacPresenceCheckEClass, PAC_PRESENCE_CHECK__IN_MODIFICATION);
		createEAttribute(pacPresenceCheckEClass, PAC_PRESENCE_CHECK__IN_DELETION);
		createEAttribute(pacPresenceCheckEClass, PAC_PRESENCE_CHECK__IN_TYPE4);
		createEAttribute(pacPresenceCheckEClass, PAC_PRESENCE_CHECK__IN_TYPE5);
		createEAttribute(pacPresenceCheckEClass, PAC_PRESENCE_CHECK__IN_TYPE6);

		pacDALogicalViewEClass = createEClass(PAC_DA_LOGICAL_VIEW);
		createEAttribute(pacDALogicalViewEClass, PAC_DA_LOGICAL_VIEW__TRANSFERT_DIRECTION);

		pacDATableEClass = createEClass(PAC_DA_TABLE);
		createEAttribute(pacDATableEClass, PAC_DA_TABLE__TABLE_NUMBER);
		createEAttribute(pacDATableEClass, PAC_DA_TABLE__GENERATE_PROJECT);
		createEAttribute(pacDATableEClass, PAC_DA_TABLE__GENERATE_FOLDER);

		pacSubSchemaSubSystemDefinitionEClass = createEClass(PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__TABLE_LINE_TYPE);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__NUMBER);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__SUB_SCHEMA_OR_SYSTEM_NAME);
		createEAttribute(pacSubSchemaSubSystemDefinitionEClass, PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__MAX_OCCURRENCES_NUMBER);

		pacDataElementDescriptionEClass = createEClass(PAC_DATA_ELEMENT_DESCRIPTION);
		createEAttribute(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__TYPE);
		createEAttribute(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_FORMAT);
		createEAttribute(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_USAGE);
		createEAttribute(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__INPUT_FORMAT);
		createEAttribute(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_FORMAT);
		createEReference(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__PARENT);
		createEAttribute(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__BLK_WHEN_ZERO);
		createEReference(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_TIMESTAMP);
		createEReference(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__INPUT_TIMESTAMP);
		createEReference(pacDataElementDescriptionEClass, PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_TIMESTAMP);

		pacDataElementTimestampEClass = createEClass(PAC_DATA_ELEMENT_TIMESTAMP);
		createEAttribute(pacDataElementTimestampEClass, PAC_DATA_ELEMENT_TIMESTAMP__FRACTION);
		createEAttribute(pacDataElementTimestampEClass, PAC_DATA_ELEMENT_TIMESTAMP__TIMEZONE);

		pacDataElementEClass = createEClass(PAC_DATA_ELEMENT);
		createEReference(pacDataElementEClass, PAC_DATA_ELEMENT__DLINES);
		createEReference(pacDataElementEClass, PAC_DATA_ELEMENT__GC_LINES);
		createEReference(pacDataElementEClass, PAC_DATA_ELEMENT__GE_LINES);

		pacDLineEClass = createEClass(PAC_DLINE);
		createEAttribute(pacDLineEClass, PAC_DLINE__LINE_TYPE);
		createEAttribute(pacDLineEClass, PAC_DLINE__MORE);
		createEAttribute(pacDLineEClass, PAC_DLINE__ALLOWED_VALUES);
		createEAttribute(pacDLineEClass, PAC_DLINE__DESCRIPTION);

		pacDataUnitEClass = createEClass(PAC_DATA_UNIT);
		createEReference(pacDataUnitEClass, PAC_DATA_UNIT__GC_LINES);
		createEReference(pacDataUnitEClass, PAC_DATA_UNIT__GE_LINES);
		createEAttribute(pacDataUnitEClass, PAC_DATA_UNIT__COMMENTS);
		createEAttribute(pacDataUnitEClass, PAC_DATA_UNIT__COMPLETED);
		createEReference(pacDataUnitEClass, PAC_DATA_UNIT__GENERATION_HEADER);
		createEAttribute(pacDataUnitEClass, PAC_DATA_UNIT__DATA_STRUCTURE_TYPE);
		createEAttribute(pacDataUnitEClass, PAC_DATA_UNIT__SKELETON_LANGUAGE);

		pacDataCallEClass = createEClass(PAC_DATA_CALL);
		createEReference(pacDataCallEClass, PAC_DATA_CALL__PRESENCE_CHECK);
		createEAttribute(pacDataCallEClass, PAC_DATA_CALL__CLASS_CONTROL);
		createEReference(pacDataCallEClass, PAC_DATA_CALL__SUB_SCHEMA_ASSIGNMENT);

		pacDataComponentEClass = createEClass(PAC_DATA_COMPONENT);
		createEReference(pacDataComponentEClass, PAC_DATA_COMPONENT__GC_LINES);
		createEReference(pacDataComponentEClass, PAC_DATA_COMPONENT__GE_LINES);
		createEReference(pacDataComponentEClass, PAC_DATA_COMPONENT__GG_LINES);
		createEReference(pacDataComponentEClass, PAC_DATA_COMPONENT__MORE_LINES);
		createEReference(pacDataComponentEClass, PAC_DATA_COMPONENT__DBE_LINE);
		createEReference(pacDataComponentEClass, PAC_DATA_COMPONENT__SE_LINE);
		createEAttribute(pacDataComponentEClass, PAC_DATA_COMPONENT__SORT_KEY);

		pacDataCallMoreEClass = createEClass(PAC_DATA_CALL_MORE);
		createEAttribute(pacDataCallMoreEClass, PAC_DATA_CALL_MORE__OPERATOR);
		createEAttribute(pacDataCallMoreEClass, PAC_DATA_CALL_MORE__NEGATION);
		createEAttribute(pacDataCallMoreEClass, PAC_DATA_CALL_MORE__CONTROL_TYPE);
		createEAttribute(pacDataCallMoreEClass, PAC_DATA_CALL_MORE__CONTROL_VALUE);
		createEAttribute(pacDataCallMoreEClass, PAC_DATA_CALL_MORE__UPDATE_TARGET);
		createEAttribute(pacDataCallMoreEClass, PAC_DATA_CALL_MORE__TRANSFER_DIRECTION);

		pacSQLDataBaseElementEClass = createEClass(PAC_SQL_DATA_BASE_ELEMENT);
		createEReference(pacSQLDataBaseElementEClass, PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT_DESCRIPTION);
		createEReference(pacSQLDataBaseElementEClass, PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT);
		createEReference(pacSQLDataBaseElementEClass, PAC_SQL_DATA_BASE_ELEMENT__SEGMENT);

		pacSocrateElementEClass = createEClass(PAC_SOCRATE_ELEMENT);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__CHARACTERISTIC_TYPE);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__CHAIN);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB0_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB1_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB2_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB3_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB4_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB5_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB6_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB7_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB8_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__SUB9_SCHEMA_AUTHORIZATION);
		createEAttribute(pacSocrateElementEClass, PAC_SOCRATE_ELEMENT__REFERENCED_CHARACTERISTIC);

		pacSubSchemaAssignmentEClass = createEClass(PAC_SUB_SCHEMA_ASSIGNMENT);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA1);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA2);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA3);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA4);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA5);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA6);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA7);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA8);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA9);
		createEAttribute(pacSubSchemaAssignmentEClass, PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA10);

		pacFillerEClass = createEClass(PAC_FILLER);
		createEAttribute(pacFillerEClass, PAC_FILLER__FORMAT);
		createEAttribute(pacFillerEClass, PAC_FILLER__USAGE);
		createEAttribute(pacFillerEClass, PAC_FILLER__LABEL);
		createEReference(pacFillerEClass, PAC_FILLER__PRESENCE_CHECK);

		pacAbstractDialogEClass = createEClass(PAC_ABSTRACT_DIALOG);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__DIALOG_TYPE);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__PROGRAM_EXTERNAL_NAME);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__COBOL_TYPE);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__MAP_TYPE);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__TRANSACTION_CODE);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__SCREEN_LINE_NUMBER);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__SCREEN_COLUMN_NUMBER);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__TABS);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__INITIAL_CHARACTER);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__HELP_CHARACTER_SCREEN);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__HELP_CHARACTER_ELEMENT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__LABEL_INTENSITY_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__DISPLAY_INTENSITY_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__INPUT_INTENSITY_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__ERR_MESS_INTENSITY_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__ERR_FIELD_INTENSITY_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__DISPLAY_PRESENTATION_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__INPUT_PRESENTATION_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__ERR_MESS_PRESENTATION_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__ERR_FIELD_PRESENTATION_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__LABEL_COLOR_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__DISPLAY_COLOR_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__INPUT_COLOR_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__ERR_MESS_COLOR_ATT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__ERR_FIELD_COLOR_ATT);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__GG_LINES);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__GE_LINES);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__GC_LINES);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__GO_LINES);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__GENERATION_PARAMETER);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__WLINES);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__CP_LINES);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__CS_LINES);
		createEReference(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__GENERATION_HEADER);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__COBOL_FOLDER);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__COBOL_PROJECT);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__GENERATE_WITH_MAP);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__SKELETON_LANGUAGE);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__MAP_FOLDER);
		createEAttribute(pacAbstractDialogEClass, PAC_ABSTRACT_DIALOG__MAP_PROJECT);

		pacAbstractCSLineEClass = createEClass(PAC_ABSTRACT_CS_LINE);
		createEReference(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__DATA_ELEMENT);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__SEGMENT_CODE);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__LINE_NUMBER);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__RECEPTION_USE);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__DISPLAY_USE);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__ACCESS_KEY);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__CONTROL_BREAK);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__ORGANIZATION);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__SUB_SCHEMA);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL);
		createEReference(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__BLOCK_BASE);
		createEReference(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION);
		createEReference(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION);
		createEAttribute(pacAbstractCSLineEClass, PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE);

		pacClientUsageAndOrganizationEClass = createEClass(PAC_CLIENT_USAGE_AND_ORGANIZATION);
		createEAttribute(pacClientUsageAndOrganizationEClass, PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION);
		createEAttribute(pacClientUsageAndOrganizationEClass, PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE);
		createEAttribute(pacClientUsageAndOrganizationEClass, PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE);

		pacServerUsageAndOrganizationEClass = createEClass(PAC_SERVER_USAGE_AND_ORGANIZATION);
		createEAttribute(pacServerUsageAndOrganizationEClass, PAC_SERVER_USAGE_AND_ORGANIZATION__ORGANIZATION);
		createEAttribute(pacServerUsageAndOrganizationEClass, PAC_SERVER_USAGE_AND_ORGANIZATION__RECEPTION_USE);
		createEAttribute(pacServerUsageAndOrganizationEClass, PAC_SERVER_USAGE_AND_ORGANIZATION__DISPLAY_USE);

		pacScreenEClass = createEClass(PAC_SCREEN);
		createEReference(pacScreenEClass, PAC_SCREEN__CE_LINES);
		createEAttribute(pacScreenEClass, PAC_SCREEN__SCREEN_EXTERNAL_NAME);
		createEReference(pacScreenEClass, PAC_SCREEN__DIALOG);

		pacAbstractCELineEClass = createEClass(PAC_ABSTRACT_CE_LINE);
		createEAttribute(pacAbstractCELineEClass, PAC_ABSTRACT_CE_LINE__POSITION_TYPE);
		createEAttribute(pacAbstractCELineEClass, PAC_ABSTRACT_CE_LINE__LINE_POSITION);
		createEAttribute(pacAbstractCELineEClass, PAC_ABSTRACT_CE_LINE__COLUMN_POSITION);
		createEAttribute(pacAbstractCELineEClass, PAC_ABSTRACT_CE_LINE__LABEL_PRESENTATION);

		pacDialogEClass = createEClass(PAC_DIALOG);
		createEAttribute(pacDialogEClass, PAC_DIALOG__OPTIONS);
		createEAttribute(pacDialogEClass, PAC_DIALOG__FIRST_SCREEN_CODE);
		createEAttribute(pacDialogEClass, PAC_DIALOG__ERROR_MESSAGE_FILE_ORGANIZATION);
		createEAttribute(pacDialogEClass, PAC_DIALOG__ERROR_MESSAGE_FILE_EXTERNAL_NAME);
		createEAttribute(pacDialogEClass, PAC_DIALOG__COMPLEMENT_COMMON_AREA_LENGTH);
		createEReference(pacDialogEClass, PAC_DIALOG__COMMON_AREA);
		createEReference(pacDialogEClass, PAC_DIALOG__PAC_BLOCK_BASE);
		createEAttribute(pacDialogEClass, PAC_DIALOG__ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION);
		createEReference(pacDialogEClass, PAC_DIALOG__MONITORS);

		pacDialogMonitorEClass = createEClass(PAC_DIALOG_MONITOR);
		createEReference(pacDialogMonitorEClass, PAC_DIALOG_MONITOR__MONITOR);
		createEReference(pacDialogMonitorEClass, PAC_DIALOG_MONITOR__PAC_SCREENS_CALLED);

		pacScreenCalledMonitorEClass = createEClass(PAC_SCREEN_CALLED_MONITOR);
		createEReference(pacScreenCalledMonitorEClass, PAC_SCREEN_CALLED_MONITOR__PAC_SCREEN);
		createEAttribute(pacScreenCalledMonitorEClass, PAC_SCREEN_CALLED_MONITOR__CALL_TYPE);

		pacCELineLabelEClass = createEClass(PAC_CE_LINE_LABEL);
		createEReference(pacCELineLabelEClass, PAC_CE_LINE_LABEL__SCREEN);
		createEReference(pacCELineLabelEClass, PAC_CE_LINE_LABEL__DATA_ELEMENT);
		createEAttribute(pacCELineLabelEClass, PAC_CE_LINE_LABEL__LABEL_NATURE);
		createEAttribute(pacCELineLabelEClass, PAC_CE_LINE_LABEL__LABEL);
		createEAttribute(pacCELineLabelEClass, PAC_CE_LINE_LABEL__INTENSITY_ATT);
		createEAttribute(pacCELineLabelEClass, PAC_CE_LINE_LABEL__PRESENTATION_ATT);
		createEAttribute(pacCELineLabelEClass, PAC_CE_LINE_LABEL__COLOR_ATT);
		createEAttribute(pacCELineLabelEClass, PAC_CE_LINE_LABEL__REPETITION);
		createEAttribute(pacCELineLabelEClass, PAC_CE_LINE_LABEL__REPEATED_CHARACTER);

		pacCELineCategoryEClass = createEClass(PAC_CE_LINE_CATEGORY);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__CATEGORY_NATURE);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__CATEGORY_NAME);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__VERTICAL_REPETITION);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__HORIZONTAL_REPETITION);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__FIELD_INTENSITY_ATT);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__FIELD_PRESENTATION_ATT);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__FIELD_COLOR_ATT);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__LABEL_INTENSITY_ATT);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__LABEL_PRESENTATION_ATT);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__LABEL_COLOR_ATT);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__INITIAL_VALUE);
		createEAttribute(pacCELineCategoryEClass, PAC_CE_LINE_CATEGORY__SIMULATION_VALUE);

		pacCELineScreenCallEClass = createEClass(PAC_CE_LINE_SCREEN_CALL);
		createEReference(pacCELineScreenCallEClass, PAC_CE_LINE_SCREEN_CALL__SCREEN);

		pacCELineFieldEClass = createEClass(PAC_CE_LINE_FIELD);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__FIELD_TYPE);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__FIELD_NATURE);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__CURSOR);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__HORIZONTAL_REPETITION);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__VERTICAL_REPETITION);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__FIELD_INTENSITY_ATT);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__FIELD_PRESENTATION_ATT);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__FIELD_COLOR_ATT);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__LABEL_INTENSITY_ATT);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__LABEL_PRESENTATION_ATT);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__LABEL_COLOR_ATT);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__INITIAL_VALUE);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__SIMULATION_VALUE);
		createEReference(pacCELineFieldEClass, PAC_CE_LINE_FIELD__DATA_ELEMENT);
		createEReference(pacCELineFieldEClass, PAC_CE_LINE_FIELD__COMPLEMENTS);
		createEAttribute(pacCELineFieldEClass, PAC_CE_LINE_FIELD__IND_ATTRIBUTE_POSITION);
		createEReference(pacCELineFieldEClass, PAC_CE_LINE_FIELD__INDICATORS);

		pacCELineFieldComplementEClass = createEClass(PAC_CE_LINE_FIELD_COMPLEMENT);
		createEAttribute(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__PRESENCE_CHECK);
		createEAttribute(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__ACTION_CODE);
		createEAttribute(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_OPTION);
		createEAttribute(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_SEGMENT_CODE);
		createEAttribute(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__SOURCE_TYPE);
		createEAttribute(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__DISPLAY_SEGMENT_CODE);
		createEAttribute(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__GENERATE_LEVEL);
		createEReference(pacCELineFieldComplementEClass, PAC_CE_LINE_FIELD_COMPLEMENT__SCREEN);

		pacCELineFieldIndicatorEClass = createEClass(PAC_CE_LINE_FIELD_INDICATOR);
		createEAttribute(pacCELineFieldIndicatorEClass, PAC_CE_LINE_FIELD_INDICATOR__INDICATOR_NUMBER);
		createEAttribute(pacCELineFieldIndicatorEClass, PAC_CE_LINE_FIELD_INDICATOR__SWITCH_INDICATOR);
		createEAttribute(pacCELineFieldIndicatorEClass, PAC_CE_LINE_FIELD_INDICATOR__ATTRIBUTE_TYPE);
		createEAttribute(pacCELineFieldIndicatorEClass, PAC_CE_LINE_FIELD_INDICATOR__FIELD_ATTRIBUTE);
		createEAttribute(pacCELineFieldIndicatorEClass, PAC_CE_LINE_FIELD_INDICATOR__DATA_ATTRIBUTE);

		pacCSLineSegmentCallEClass = createEClass(PAC_CS_LINE_SEGMENT_CALL);
		createEReference(pacCSLineSegmentCallEClass, PAC_CS_LINE_SEGMENT_CALL__SEGMENT);

		pacCSLineDataElementCallEClass = createEClass(PAC_CS_LINE_DATA_ELEMENT_CALL);

		pacTextEClass = createEClass(PAC_TEXT);
		createEAttribute(pacTextEClass, PAC_TEXT__TEXT_TYPE);
		createEAttribute(pacTextEClass, PAC_TEXT__SECTION_TYPE);
		createEReference(pacTextEClass, PAC_TEXT__SECTIONS);
		createEReference(pacTextEClass, PAC_TEXT__GC_LINES);

		pacTextSectionEClass = createEClass(PAC_TEXT_SECTION);
		createEAttribute(pacTextSectionEClass, PAC_TEXT_SECTION__SECTION_CODE);
		createEReference(pacTextSectionEClass, PAC_TEXT_SECTION__LINES);
		createEAttribute(pacTextSectionEClass, PAC_TEXT_SECTION__SOURCE);

		pacAbstracttextLineEClass = createEClass(PAC_ABSTRACTTEXT_LINE);
		createEAttribute(pacAbstracttextLineEClass, PAC_ABSTRACTTEXT_LINE__LINE_TYPE);
		createEReference(pacAbstracttextLineEClass, PAC_ABSTRACTTEXT_LINE__DATA_DEFINITION);
		createEReference(pacAbstracttextLineEClass, PAC_ABSTRACTTEXT_LINE__DATA_DESCRIPTION);

		pacTextLineEClass = createEClass(PAC_TEXT_LINE);
		createEAttribute(pacTextLineEClass, PAC_TEXT_LINE__LINE_TEXT);

		pacTextAssignmentLineEClass = createEClass(PAC_TEXT_ASSIGNMENT_LINE);
		createEAttribute(pacTextAssignmentLineEClass, PAC_TEXT_ASSIGNMENT_LINE__UNKNOWN_ENTITIES);
		createEReference(pacTextAssignmentLineEClass, PAC_TEXT_ASSIGNMENT_LINE__ASSIGNMENT_CALLS);
		createEReference(pacTextAssignmentLineEClass, PAC_TEXT_ASSIGNMENT_LINE__END_ASSIGNMENT_CALLS);

		assignmentCallEClass = createEClass(ASSIGNMENT_CALL);
		createEReference(assignmentCallEClass, ASSIGNMENT_CALL__RADICAL_ENTITY);

		pacTextAssignmentTextEClass = createEClass(PAC_TEXT_ASSIGNMENT_TEXT);
		createEReference(pacTextAssignmentTextEClass, PAC_TEXT_ASSIGNMENT_TEXT__REFERENCED_TEXT);
		createEAttribute(pacTextAssignmentTextEClass, PAC_TEXT_ASSIGNMENT_TEXT__SECTION_CODE);
		createEAttribute(pacTextAssignmentTextEClass, PAC_TEXT_ASSIGNMENT_TEXT__UNKNOWN_TEXT);

		pacLibrarySubstitutionGenerationHeaderEClass = createEClass(PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER);
		createEReference(pacLibrarySubstitutionGenerationHeaderEClass, PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER__GENERATION_PARAMETER);
		createEReference(pacLibrarySubstitutionGenerationHeaderEClass, PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER__GENERATED_RADICAL_ENTITY);

		pacAbstractGenerationElementEClass = createEClass(PAC_ABSTRACT_GENERATION_ELEMENT);

		pacBlockBaseGenerationElementEClass = createEClass(PAC_BLOCK_BASE_GENERATION_ELEMENT);
		createEAttribute(pacBlockBaseGenerationElementEClass, PAC_BLOCK_BASE_GENERATION_ELEMENT__LINE_NUMBER);
		createEAttribute(pacBlockBaseGenerationElementEClass, PAC_BLOCK_BASE_GENERATION_ELEMENT__SUB_LINE_NUMBER);

		pacGenerationElementGuideEClass = createEClass(PAC_GENERATION_ELEMENT_GUIDE);

		pacGenerationElementVirtualEClass = createEClass(PAC_GENERATION_ELEMENT_VIRTUAL);

		pacGenerationElementFromGuideEClass = createEClass(PAC_GENERATION_ELEMENT_FROM_GUIDE);

		pacGenerationElementFromVirtualEClass = createEClass(PAC_GENERATION_ELEMENT_FROM_VIRTUAL);

		pacSourceInheritanceGenerationHeaderEClass = createEClass(PAC_SOURCE_INHERITANCE_GENERATION_HEADER);
		createEReference(pacSourceInheritanceGenerationHeaderEClass, PAC_SOURCE_INHERITANCE_GENERATION_HEADER__GENERATED_RADICAL_ENTITY);

		pacLogicalViewCallEClass = createEClass(PAC_LOGICAL_VIEW_CALL);
		createEAttribute(pacLogicalViewCallEClass, PAC_LOGICAL_VIEW_CALL__DATA_TYPE);
		createEAttribute(pacLogicalViewCallEClass, PAC_LOGICAL_VIEW_CALL__PRESENCE);
		createEReference(pacLogicalViewCallEClass, PAC_LOGICAL_VIEW_CALL__SUB_SCHEMA_ASSIGNMENT);

		pacDialogServerEClass = createEClass(PAC_DIALOG_SERVER);
		createEAttribute(pacDialogServerEClass, PAC_DIALOG_SERVER__OPTIONS);
		createEAttribute(pacDialogServerEClass, PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_ORGANIZATION);
		createEAttribute(pacDialogServerEClass, PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_EXTERNAL_NAME);
		createEReference(pacDialogServerEClass, PAC_DIALOG_SERVER__COMMON_AREA);
		createEReference(pacDialogServerEClass, PAC_DIALOG_SERVER__PAC_BLOCK_BASE);

		pacAbstractDialogServerEClass = createEClass(PAC_ABSTRACT_DIALOG_SERVER);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__DIALOG_TYPE);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__PROGRAM_EXTERNAL_NAME);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__COBOL_TYPE);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__MAP_TYPE);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__TRANSACTION_CODE);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__GG_LINES);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__GE_LINES);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__GC_LINES);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__GO_LINES);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__GENERATION_PARAMETER);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__WLINES);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__CP_LINES);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__CS_LINES);
		createEReference(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__COBOL_FOLDER);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__COBOL_PROJECT);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__SKELETON_LANGUAGE);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__PROXY_PROJECT);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__PROXY_FOLDER);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__SERVICE_PROJECT);
		createEAttribute(pacAbstractDialogServerEClass, PAC_ABSTRACT_DIALOG_SERVER__SERVICE_FOLDER);

		pacServerEClass = createEClass(PAC_SERVER);
		createEAttribute(pacServerEClass, PAC_SERVER__SERVER_EXTERNAL_NAME);
		createEReference(pacServerEClass, PAC_SERVER__DIALOG);

		pacCSLineServerCallEClass = createEClass(PAC_CS_LINE_SERVER_CALL);
		createEReference(pacCSLineServerCallEClass, PAC_CS_LINE_SERVER_CALL__SERVER);
		createEReference(pacCSLineServerCallEClass, PAC_CS_LINE_SERVER_CALL__SEGMENT);

		pacCSLineLogicalViewCallEClass = createEClass(PAC_CS_LINE_LOGICAL_VIEW_CALL);
		createEReference(pacCSLineLogicalViewCallEClass, PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW);

		pacReferenceTypeEClass = createEClass(PAC_REFERENCE_TYPE);
		createEReference(pacReferenceTypeEClass, PAC_REFERENCE_TYPE__REFERENCE_CONSTRAINTS);

		pacReferenceConstraintEClass = createEClass(PAC_REFERENCE_CONSTRAINT);
		createEAttribute(pacReferenceConstraintEClass, PAC_REFERENCE_CONSTRAINT__REFERENCE_TYPE);

		pacUserEntityEClass = createEClass(PAC_USER_ENTITY);
		createEReference(pacUserEntityEClass, PAC_USER_ENTITY__GC_LINES);

		pacInputAidEClass = createEClass(PAC_INPUT_AID);
		createEAttribute(pacInputAidEClass, PAC_INPUT_AID__TYPE);
		createEReference(pacInputAidEClass, PAC_INPUT_AID__SYMBOLIC_VALUE_LINES);
		createEReference(pacInputAidEClass, PAC_INPUT_AID__DESCRIPTION_LINES);
		createEReference(pacInputAidEClass, PAC_INPUT_AID__GC_LINES);

		pacInputAidSymbolicValueLineEClass = createEClass(PAC_INPUT_AID_SYMBOLIC_VALUE_LINE);
		createEAttribute(pacInputAidSymbolicValueLineEClass, PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__PARAMETER);
		createEAttribute(pacInputAidSymbolicValueLineEClass, PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__VALUE);

		pacInputAidDescriptionLineEClass = createEClass(PAC_INPUT_AID_DESCRIPTION_LINE);
		createEAttribute(pacInputAidDescriptionLineEClass, PAC_INPUT_AID_DESCRIPTION_LINE__LINE_TYPE);
		createEAttribute(pacInputAidDescriptionLineEClass, PAC_INPUT_AID_DESCRIPTION_LINE__FIXED_LABEL);
		createEAttribute(pacInputAidDescriptionLineEClass, PAC_INPUT_AID_DESCRIPTION_LINE__VARIABLE_LABEL);
		createEAttribute(pacInputAidDescriptionLineEClass, PAC_INPUT_AID_DESCRIPTION_LINE__LENGTH);
		createEAttribute(pacInputAidDescriptionLineEClass, PAC_INPUT_AID_DESCRIPTION_LINE__CALL_TYPE_LINE);
		createEAttribute(pacInputAidDescriptionLineEClass, PAC_INPUT_AID_DESCRIPTION_LINE__XREF_KEY);
		createEAttribute(pacInputAidDescriptionLineEClass, PAC_INPUT_AID_DESCRIPTION_LINE__SYMBOLIC_PARAMETER);

		pacInputAidGLineEClass = createEClass(PAC_INPUT_AID_GLINE);
		createEAttribute(pacInputAidGLineEClass, PAC_INPUT_AID_GLINE__DATA);
		createEReference(pacInputAidGLineEClass, PAC_INPUT_AID_GLINE__PAC_INPUT_AID);

		pacGenElemFromGuideInputAidEClass = createEClass(PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID);
		createEAttribute(pacGenElemFromGuideInputAidEClass, PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__DATA);
		createEReference(pacGenElemFromGuideInputAidEClass, PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__PAC_INPUT_AID);

		pacGenElemFromVirtualInputAidEClass = createEClass(PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID);
		createEAttribute(pacGenElemFromVirtualInputAidEClass, PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DATA);
		createEReference(pacGenElemFromVirtualInputAidEClass, PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__PAC_INPUT_AID);

		pacErrorLabelEClass = createEClass(PAC_ERROR_LABEL);
		createEAttribute(pacErrorLabelEClass, PAC_ERROR_LABEL__GENERATION_TYPE);
		createEReference(pacErrorLabelEClass, PAC_ERROR_LABEL__GENERATION_PARAMETER);
		createEAttribute(pacErrorLabelEClass, PAC_ERROR_LABEL__GENERATED_LANGUAGE);
		createEReference(pacErrorLabelEClass, PAC_ERROR_LABEL__DATA_STRUCTURE);
		createEReference(pacErrorLabelEClass, PAC_ERROR_LABEL__PAC_DIALOG);
		createEReference(pacErrorLabelEClass, PAC_ERROR_LABEL__PAC_DIALOG_SERVER);
		createEAttribute(pacErrorLabelEClass, PAC_ERROR_LABEL__GENERATION_OPTION);
		createEReference(pacErrorLabelEClass, PAC_ERROR_LABEL__SELECTED_ENTITIES);
		createEAttribute(pacErrorLabelEClass, PAC_ERROR_LABEL__DESTINATION_PROJECT);
		createEAttribute(pacErrorLabelEClass, PAC_ERROR_LABEL__DESTINATION_FOLDER);
		createEAttribute(pacErrorLabelEClass, PAC_ERROR_LABEL__SPECIFIC_ERROR_LABEL_FILE);
		createEAttribute(pacErrorLabelEClass, PAC_ERROR_LABEL__EXTERNAL_NAME);
		createEReference(pacErrorLabelEClass, PAC_ERROR_LABEL__GENERATION_HEADER);
		createEReference(pacErrorLabelEClass, PAC_ERROR_LABEL__GC_LINES);

		pacErrorLabelEntitiesSelectedEClass = createEClass(PAC_ERROR_LABEL_ENTITIES_SELECTED);
		createEReference(pacErrorLabelEntitiesSelectedEClass, PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY);

		pacCopybookEClass = createEClass(PAC_COPYBOOK);
		createEReference(pacCopybookEClass, PAC_COPYBOOK__GENERATION_PARAMETER);
		createEReference(pacCopybookEClass, PAC_COPYBOOK__DATA_STRUCTURE);
		createEReference(pacCopybookEClass, PAC_COPYBOOK__PAC_BLOCK_BASE);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__COBOL_PROJECT);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__COBOL_FOLDER);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__GENERATION_TYPE);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__DS_CODE_TYPE);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__EXTERNAL_NAME);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__COBOL_LOCATION_CODE);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__COBOL_TYPE);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__FORMAT_TYPE);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__RECORD_TYPE);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__RECORD_LEVEL);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__PRES_INDICATOR);
		createEReference(pacCopybookEClass, PAC_COPYBOOK__ENTITIES_SELECTED);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__DATASTRUCTURE_CODE);
		createEReference(pacCopybookEClass, PAC_COPYBOOK__GENERATION_HEADER);
		createEReference(pacCopybookEClass, PAC_COPYBOOK__GC_LINES);
		createEAttribute(pacCopybookEClass, PAC_COPYBOOK__INPUT_AID_PARAMETER);

		pacCopybookEntitiesSelectedEClass = createEClass(PAC_COPYBOOK_ENTITIES_SELECTED);
		createEReference(pacCopybookEntitiesSelectedEClass, PAC_COPYBOOK_ENTITIES_SELECTED__DATA_AGGREGATE);

		pacReferenceTypeExtensionEClass = createEClass(PAC_REFERENCE_TYPE_EXTENSION);
		createEReference(pacReferenceTypeExtensionEClass, PAC_REFERENCE_TYPE_EXTENSION__DATA_ELEMENT);

		pacAbstractDialogFolderEClass = createEClass(PAC_ABSTRACT_DIALOG_FOLDER);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME);
		createEReference(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER);
		createEReference(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER);
		createEReference(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES);
		createEReference(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES);
		createEReference(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER);
		createEReference(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__PAC_ROOT_NODE);
		createEReference(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT);
		createEAttribute(pacAbstractDialogFolderEClass, PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER);

		pacDialogFolderEClass = createEClass(PAC_DIALOG_FOLDER);
		createEAttribute(pacDialogFolderEClass, PAC_DIALOG_FOLDER__BUFFER_CODE_IN_FOLDER);
		createEAttribute(pacDialogFolderEClass, PAC_DIALOG_FOLDER__BUFFER_DESCRIPTION_TYPE);
		createEAttribute(pacDialogFolderEClass, PAC_DIALOG_FOLDER__BUFFER_EXTERNAL_NAME);
		createEReference(pacDialogFolderEClass, PAC_DIALOG_FOLDER__BUFFER);

		pacFolderEClass = createEClass(PAC_FOLDER);
		createEReference(pacFolderEClass, PAC_FOLDER__PAC_DIALOG_FOLDER);

		pacRootNodeEClass = createEClass(PAC_ROOT_NODE);
		createEReference(pacRootNodeEClass, PAC_ROOT_NODE__CHILD_NODES);

		pacAbstractNodeEClass = createEClass(PAC_ABSTRACT_NODE);
		createEReference(pacAbstractNodeEClass, PAC_ABSTRACT_NODE__PAC_SERVER);
		createEReference(pacAbstractNodeEClass, PAC_ABSTRACT_NODE__LOGICAL_VIEW);
		createEAttribute(pacAbstractNodeEClass, PAC_ABSTRACT_NODE__NODE_CODE);

		pacChildNodeEClass = createEClass(PAC_CHILD_NODE);
		createEAttribute(pacChildNodeEClass, PAC_CHILD_NODE__TYPE_NODE);
		createEAttribute(pacChildNodeEClass, PAC_CHILD_NODE__CARDINALITY);
		createEReference(pacChildNodeEClass, PAC_CHILD_NODE__DISPLAY_KEYS);
		createEAttribute(pacChildNodeEClass, PAC_CHILD_NODE__SUBSCHEMA);
		createEReference(pacChildNodeEClass, PAC_CHILD_NODE__CHILD_NODES);

		pacNodeDisplayKeyEClass = createEClass(PAC_NODE_DISPLAY_KEY);
		createEReference(pacNodeDisplayKeyEClass, PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_KEY);
		createEReference(pacNodeDisplayKeyEClass, PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_SOURCE);

		pacAbstractDialogCommunicationMonitorEClass = createEClass(PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_PARAMETER);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MESSAGE_SIZE);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__ERROR_MESSAGE_SENT);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_TYPE);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MAP_TYPE);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXTERNAL_NAME);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COMMUNICATION_TYPE);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__TRANSACTION_CODE);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_FOLDER);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_PROJECT);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__CP_LINES);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_ORGANIZATION);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_EXTERNAL_NAME);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_PAC_BLOCK_BASE);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GC_LINES);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GE_LINES);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GO_LINES);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_HEADER);
		createEReference(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE);
		createEAttribute(pacAbstractDialogCommunicationMonitorEClass, PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__SKELETON_LANGUAGE);

		pacDialogCommunicationMonitorEClass = createEClass(PAC_DIALOG_COMMUNICATION_MONITOR);

		pacCommunicationMonitorEClass = createEClass(PAC_COMMUNICATION_MONITOR);
		createEReference(pacCommunicationMonitorEClass, PAC_COMMUNICATION_MONITOR__PAC_DIALOG_COMMUNICATION_MONITOR);

		pacAbstractDialogFolderViewEClass = createEClass(PAC_ABSTRACT_DIALOG_FOLDER_VIEW);
		createEReference(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_PARAMETER);
		createEReference(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__FOLDER);
		createEAttribute(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__COMPOSITION);
		createEAttribute(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__PREFIX_CLASS);
		createEReference(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_HEADER);
		createEReference(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES);
		createEAttribute(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_PROJECT);
		createEAttribute(pacAbstractDialogFolderViewEClass, PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_FOLDER);

		pacDialogFolderViewEClass = createEClass(PAC_DIALOG_FOLDER_VIEW);

		pacFolderViewEClass = createEClass(PAC_FOLDER_VIEW);
		createEReference(pacFolderViewEClass, PAC_FOLDER_VIEW__PAC_DIALOG_FOLDER_VIEW);

		pacMetaEntityEClass = createEClass(PAC_META_ENTITY);
		createEReference(pacMetaEntityEClass, PAC_META_ENTITY__GC_LINES);

		pacOptionLineEClass = createEClass(PAC_OPTION_LINE);
		createEAttribute(pacOptionLineEClass, PAC_OPTION_LINE__OPTIONS);

		pacAssignedTextLineEClass = createEClass(PAC_ASSIGNED_TEXT_LINE);
		createEReference(pacAssignedTextLineEClass, PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM);

		// Create enums
		pacDirectionValuesEEnum = createEEnum(PAC_DIRECTION_VALUES);
		pacLimitToValuesEEnum = createEEnum(PAC_LIMIT_TO_VALUES);
		pacVisionValuesEEnum = createEEnum(PAC_VISION_VALUES);
		pacAccessModeValuesEEnum = createEEnum(PAC_ACCESS_MODE_VALUES);
		pacIOModeValuesEEnum = createEEnum(PAC_IO_MODE_VALUES);
		pacUnitTypeValuesEEnum = createEEnum(PAC_UNIT_TYPE_VALUES);
		pacUsageValuesEEnum = createEEnum(PAC_USAGE_VALUES);
		pacOrganizationValuesEEnum = createEEnum(PAC_ORGANIZATION_VALUES);
		pacFormatTypeValuesEEnum = createEEnum(PAC_FORMAT_TYPE_VALUES);
		pacGeneratedDescriptionTypeValuesEEnum = createEEnum(PAC_GENERATED_DESCRIPTION_TYPE_VALUES);
		pacCobolRecordLevelValuesEEnum = createEEnum(PAC_COBOL_RECORD_LEVEL_VALUES);
		pacBlockModeValuesEEnum = createEEnum(PAC_BLOCK_MODE_VALUES);
		pacPhysicalUnitTypeComplementValuesEEnum = createEEnum(PAC_PHYSICAL_UNIT_TYPE_COMPLEMENT_VALUES);
		pacBlockTypeValuesEEnum = createEEnum(PAC_BLOCK_TYPE_VALUES);
		pacReportTypeValuesEEnum = createEEnum(PAC_REPORT_TYPE_VALUES);
		pacReportNatureValuesEEnum = createEEnum(PAC_REPORT_NATURE_VALUES);
		pacWriteOptionValuesEEnum = createEEnum(PAC_WRITE_OPTION_VALUES);
		pacEditionLineJumpTypeValuesEEnum = createEEnum(PAC_EDITION_LINE_JUMP_TYPE_VALUES);
		pacEditionLineTotalisationTypeValuesEEnum = createEEnum(PAC_EDITION_LINE_TOTALISATION_TYPE_VALUES);
		pacCategoryTypeValuesEEnum = createEEnum(PAC_CATEGORY_TYPE_VALUES);
		pacLabelJumpTypeValuesEEnum = createEEnum(PAC_LABEL_JUMP_TYPE_VALUES);
		pacProgramVariantValuesEEnum = createEEnum(PAC_PROGRAM_VARIANT_VALUES);
		pacGeneratedLanguageValuesEEnum = createEEnum(PAC_GENERATED_LANGUAGE_VALUES);
		pacMapTypeValuesEEnum = createEEnum(PAC_MAP_TYPE_VALUES);
		pacCenturySystemDateValuesEEnum = createEEnum(PAC_CENTURY_SYSTEM_DATE_VALUES);
		pacGeneratedDateFormatValuesEEnum = createEEnum(PAC_GENERATED_DATE_FORMAT_VALUES);
		pacCommentsInsertionOptionValuesEEnum = createEEnum(PAC_COMMENTS_INSERTION_OPTION_VALUES);
		pacGeneratedSkeletonLanguageValuesEEnum = createEEnum(PAC_GENERATED_SKELETON_LANGUAGE_VALUES);
		pacMergePriorityValuesEEnum = createEEnum(PAC_MERGE_PRIORITY_VALUES);
		pacPresentationOptionValuesEEnum = createEEnum(PAC_PRESENTATION_OPTION_VALUES);
		pacProgramStructureValuesEEnum = createEEnum(PAC_PROGRAM_STRUCTURE_VALUES);
		pacPresenceValidationValuesEEnum = createEEnum(PAC_PRESENCE_VALIDATION_VALUES);
		pacWLineTypeValuesEEnum = createEEnum(PAC_WLINE_TYPE_VALUES);
		pacCodasylRecordTypeValuesEEnum = createEEnum(PAC_CODASYL_RECORD_TYPE_VALUES);
		pacKLineOrderValuesEEnum = createEEnum(PAC_KLINE_ORDER_VALUES);
		pacSQLRecordTypeValuesEEnum = createEEnum(PAC_SQL_RECORD_TYPE_VALUES);
		pacGeneratedTransactionTypeValuesEEnum = createEEnum(PAC_GENERATED_TRANSACTION_TYPE_VALUES);
		pacKeyTypeValuesEEnum = createEEnum(PAC_KEY_TYPE_VALUES);
		pacBlockBaseTypeValuesEEnum = createEEnum(PAC_BLOCK_BASE_TYPE_VALUES);
		pacBlockBaseGenerationOptionValuesEEnum = createEEnum(PAC_BLOCK_BASE_GENERATION_OPTION_VALUES);
		pacPresenceCheckValuesEEnum = createEEnum(PAC_PRESENCE_CHECK_VALUES);
		pacTransferDirectionValuesEEnum = createEEnum(PAC_TRANSFER_DIRECTION_VALUES);
		pacDataAggregateTypeValuesEEnum = createEEnum(PAC_DATA_AGGREGATE_TYPE_VALUES);
		pacTableLineTypeValuesEEnum = createEEnum(PAC_TABLE_LINE_TYPE_VALUES);
		pacDataElementTypeValuesEEnum = createEEnum(PAC_DATA_ELEMENT_TYPE_VALUES);
		pacDataElementInternalUsageValuesEEnum = createEEnum(PAC_DATA_ELEMENT_INTERNAL_USAGE_VALUES);
		pacBlankWhenZeroValuesEEnum = createEEnum(PAC_BLANK_WHEN_ZERO_VALUES);
		pacDataUnitTypeValuesEEnum = createEEnum(PAC_DATA_UNIT_TYPE_VALUES);
		pacSocrateCharacteristicTypeValuesEEnum = createEEnum(PAC_SOCRATE_CHARACTERISTIC_TYPE_VALUES);
		pacSocrateAuthorizationValuesEEnum = createEEnum(PAC_SOCRATE_AUTHORIZATION_VALUES);
		pacClassControlValuesEEnum = createEEnum(PAC_CLASS_CONTROL_VALUES);
		pacDialogTypeValuesEEnum = createEEnum(PAC_DIALOG_TYPE_VALUES);
		pacIntensityAttributeValuesEEnum = createEEnum(PAC_INTENSITY_ATTRIBUTE_VALUES);
		pacPresentationAttributeValuesEEnum = createEEnum(PAC_PRESENTATION_ATTRIBUTE_VALUES);
		pacColorAttributeValuesEEnum = createEEnum(PAC_COLOR_ATTRIBUTE_VALUES);
		pacLabelPresentationValuesEEnum = createEEnum(PAC_LABEL_PRESENTATION_VALUES);
		pacCobolTypeValuesEEnum = createEEnum(PAC_COBOL_TYPE_VALUES);
		pacScreenCategoryNatureValuesEEnum = createEEnum(PAC_SCREEN_CATEGORY_NATURE_VALUES);
		pacScreenGenerationLimitValuesEEnum = createEEnum(PAC_SCREEN_GENERATION_LIMIT_VALUES);
		pacScreenReceptionUseValuesEEnum = createEEnum(PAC_SCREEN_RECEPTION_USE_VALUES);
		pacScreenDisplayUseValuesEEnum = createEEnum(PAC_SCREEN_DISPLAY_USE_VALUES);
		pacScreenControlBreakValuesEEnum = createEEnum(PAC_SCREEN_CONTROL_BREAK_VALUES);
		pacScreenOrganizationValuesEEnum = createEEnum(PAC_SCREEN_ORGANIZATION_VALUES);
		pacScreenDescriptionTypeValuesEEnum = createEEnum(PAC_SCREEN_DESCRIPTION_TYPE_VALUES);
		pacScreenSubSchemaValuesEEnum = createEEnum(PAC_SCREEN_SUB_SCHEMA_VALUES);
		pacClientOrganizationValuesEEnum = createEEnum(PAC_CLIENT_ORGANIZATION_VALUES);
		pacClientReceptionUseValuesEEnum = createEEnum(PAC_CLIENT_RECEPTION_USE_VALUES);
		pacClientDisplayUseValuesEEnum = createEEnum(PAC_CLIENT_DISPLAY_USE_VALUES);
		pacServerOrganizationValuesEEnum = createEEnum(PAC_SERVER_ORGANIZATION_VALUES);
		pacServerReceptionUseValuesEEnum = createEEnum(PAC_SERVER_RECEPTION_USE_VALUES);
		pacServerDisplayUseValuesEEnum = createEEnum(PAC_SERVER_DISPLAY_USE_VALUES);
		pacScreenRecordTypeValuesEEnum = createEEnum(PAC_SCREEN_RECORD_TYPE_VALUES);
		pacScreenPositionTypeValuesEEnum = createEEnum(PAC_SCREEN_POSITION_TYPE_VALUES);
		pacErrorFileOrganizationValuesEEnum = createEEnum(PAC_ERROR_FILE_ORGANIZATION_VALUES);
		pacErrorFileOrganizationServerValuesEEnum = createEEnum(PAC_ERROR_FILE_ORGANIZATION_SERVER_VALUES);
		pacDialogMonitorCallTypeValuesEEnum = createEEnum(PAC_DIALOG_MONITOR_CALL_TYPE_VALUES);
		pacScreenLabelNatureValuesEEnum = createEEnum(PAC_SCREEN_LABEL_NATURE_VALUES);
		pacScreenCECategoryNatureValuesEEnum = createEEnum(PAC_SCREEN_CE_CATEGORY_NATURE_VALUES);
		pacScreenFieldTypeValuesEEnum = createEEnum(PAC_SCREEN_FIELD_TYPE_VALUES);
		pacScreenFieldNatureValuesEEnum = createEEnum(PAC_SCREEN_FIELD_NATURE_VALUES);
		pacScreenPresenceCheckValuesEEnum = createEEnum(PAC_SCREEN_PRESENCE_CHECK_VALUES);
		pacScreenActionCodeValuesEEnum = createEEnum(PAC_SCREEN_ACTION_CODE_VALUES);
		pacScreenUpdateOptionValuesEEnum = createEEnum(PAC_SCREEN_UPDATE_OPTION_VALUES);
		pacScreenSourceTypeValuesEEnum = createEEnum(PAC_SCREEN_SOURCE_TYPE_VALUES);
		pacDialogGeneratedLanguageValuesEEnum = createEEnum(PAC_DIALOG_GENERATED_LANGUAGE_VALUES);
		pacTextLineTypeValuesEEnum = createEEnum(PAC_TEXT_LINE_TYPE_VALUES);
		pacBlockBaseFamilyValuesEEnum = createEEnum(PAC_BLOCK_BASE_FAMILY_VALUES);
		pacLogicalViewDataTypeValuesEEnum = createEEnum(PAC_LOGICAL_VIEW_DATA_TYPE_VALUES);
		pacLVPresenceCheckValuesEEnum = createEEnum(PAC_LV_PRESENCE_CHECK_VALUES);
		pacDialogServerTypeValuesEEnum = createEEnum(PAC_DIALOG_SERVER_TYPE_VALUES);
		pacReferenceTypeValuesEEnum = createEEnum(PAC_REFERENCE_TYPE_VALUES);
		pacInputAidTypeValuesEEnum = createEEnum(PAC_INPUT_AID_TYPE_VALUES);
		pacInputAidDescriptionLineTypeValuesEEnum = createEEnum(PAC_INPUT_AID_DESCRIPTION_LINE_TYPE_VALUES);
		pacInputAidCallTypeLineValuesEEnum = createEEnum(PAC_INPUT_AID_CALL_TYPE_LINE_VALUES);
		pacFreeReferenceTypeValuesEEnum = createEEnum(PAC_FREE_REFERENCE_TYPE_VALUES);
		pacErrorLabelGenerationTypeValuesEEnum = createEEnum(PAC_ERROR_LABEL_GENERATION_TYPE_VALUES);
		pacErrorLabelGenerationOptionValuesEEnum = createEEnum(PAC_ERROR_LABEL_GENERATION_OPTION_VALUES);
		pacCopybookGenerationTypeValuesEEnum = createEEnum(PAC_COPYBOOK_GENERATION_TYPE_VALUES);
		pacCopybookDSCodeTypeValuesEEnum = createEEnum(PAC_COPYBOOK_DS_CODE_TYPE_VALUES);
		pacCopybookCobolLocationCodeValuesEEnum = createEEnum(PAC_COPYBOOK_COBOL_LOCATION_CODE_VALUES);
		pacCopybookPresIndicatorValuesEEnum = createEEnum(PAC_COPYBOOK_PRES_INDICATOR_VALUES);
		pacLockOptionValuesEEnum = createEEnum(PAC_LOCK_OPTION_VALUES);
		pacPaginationModeValuesEEnum = createEEnum(PAC_PAGINATION_MODE_VALUES);
		pacTypeNodeValuesEEnum = createEEnum(PAC_TYPE_NODE_VALUES);
		pacCardinalityValuesEEnum = createEEnum(PAC_CARDINALITY_VALUES);
		pacErrorMessageSentValuesEEnum = createEEnum(PAC_ERROR_MESSAGE_SENT_VALUES);
		pacCommunicationTypeValuesEEnum = createEEnum(PAC_COMMUNICATION_TYPE_VALUES);
		pacWorkingFileOrganizationValuesEEnum = createEEnum(PAC_WORKING_FILE_ORGANIZATION_VALUES);
		pacTimestampFractionValuesEEnum = createEEnum(PAC_TIMESTAMP_FRACTION_VALUES);
		pacTimezoneValuesEEnum = createEEnum(PAC_TIMEZONE_VALUES);
		pacSwitchIndicatorValuesEEnum = createEEnum(PAC_SWITCH_INDICATOR_VALUES);
		pacAttributeIndicatorTypeValuesEEnum = createEEnum(PAC_ATTRIBUTE_INDICATOR_TYPE_VALUES);
		pacAttributeIndicatorValuesEEnum = createEEnum(PAC_ATTRIBUTE_INDICATOR_VALUES);
	}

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
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Obtain other dependent packages
		KernelPackage theKernelPackage = (KernelPackage)EPackage.Registry.INSTANCE.getEPackage(KernelPackage.eNS_URI);

		// Add supertypes to classes
		pacCallLineEClass.getESuperTypes().add(this.getPacVolumeLine());
		pacVolumeLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacFilterEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacClassEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacFeatureEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacFieldEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacReferenceRequestEClass.getESuperTypes().add(this.getPacRequest());
		pacRequestEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacRequestLineEClass.getESuperTypes().add(this.getPacVolumeLine());
		pacSearchRequestEClass.getESuperTypes().add(this.getPacRequest());
		pacTitleLineEClass.getESuperTypes().add(this.getPacVolumeLine());
		pacVolumeEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacGLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacAbstractWLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacAbstractCDLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacCommonLineDescriptionEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacCDLineDataStructureEClass.getESuperTypes().add(this.getPacAbstractCDLine());
		pacDataStructureCallEClass.getESuperTypes().add(this.getPacAbstractCall());
		pacAbstractCallEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacSegmentCallEClass.getESuperTypes().add(this.getPacAbstractCall());
		pacCDLineReportEClass.getESuperTypes().add(this.getPacAbstractCDLine());
		pacReportCallEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacReportEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacNamespaceEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacStructureEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacTargetEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacSourceLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacSpoolStructureEClass.getESuperTypes().add(this.getPacStructure());
		pacCategoryEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacEditionLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacLabelEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacLibraryEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		generationProjectEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacCPLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacStructuredLanguageEntityEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacGenerationHeaderEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacMacroParameterEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacMacroEClass.getESuperTypes().add(this.getPacStructuredLanguageEntity());
		pacMacroCommentEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacProgramEClass.getESuperTypes().add(this.getPacStructuredLanguageEntity());
		pacWLineDataElementEClass.getESuperTypes().add(this.getPacAbstractWLine());
		pacWLineFEClass.getESuperTypes().add(this.getPacAbstractWLine());
		pacBlockBaseEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacDHLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDCLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDRLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacKLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacWLineTextEClass.getESuperTypes().add(this.getPacAbstractWLine());
		pacDataAggregateEClass.getESuperTypes().add(this.getPacRadicalEntity());
		pacRadicalEntityEClass.getESuperTypes().add(theKernelPackage.getRadicalEntityExtension());
		pacPresenceCheckEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDALogicalViewEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDATableEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacSubSchemaSubSystemDefinitionEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDataElementDescriptionEClass.getESuperTypes().add(theKernelPackage.getDataDescriptionExtension());
		pacDataElementTimestampEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDataElementEClass.getESuperTypes().add(this.getPacRadicalEntity());
		pacDLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDataUnitEClass.getESuperTypes().add(this.getPacRadicalEntity());
		pacDataCallEClass.getESuperTypes().add(this.getPacDataComponent());
		pacDataComponentEClass.getESuperTypes().add(theKernelPackage.getDataComponentExtension());
		pacDataCallMoreEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacSQLDataBaseElementEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacSocrateElementEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacSubSchemaAssignmentEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacFillerEClass.getESuperTypes().add(this.getPacDataComponent());
		pacAbstractDialogEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacAbstractCSLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacClientUsageAndOrganizationEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacServerUsageAndOrganizationEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacScreenEClass.getESuperTypes().add(this.getPacAbstractDialog());
		pacAbstractCELineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacDialogEClass.getESuperTypes().add(this.getPacAbstractDialog());
		pacDialogMonitorEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacScreenCalledMonitorEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacCELineLabelEClass.getESuperTypes().add(this.getPacAbstractCELine());
		pacCELineCategoryEClass.getESuperTypes().add(this.getPacAbstractCELine());
		pacCELineScreenCallEClass.getESuperTypes().add(this.getPacAbstractCELine());
		pacCELineFieldEClass.getESuperTypes().add(this.getPacAbstractCELine());
		pacCELineFieldComplementEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacCELineFieldIndicatorEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacCSLineSegmentCallEClass.getESuperTypes().add(this.getPacAbstractCSLine());
		pacCSLineDataElementCallEClass.getESuperTypes().add(this.getPacAbstractCSLine());
		pacTextEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacTextSectionEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacAbstracttextLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacTextLineEClass.getESuperTypes().add(this.getPacAbstracttextLine());
		pacTextAssignmentLineEClass.getESuperTypes().add(this.getPacAbstracttextLine());
		assignmentCallEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacTextAssignmentTextEClass.getESuperTypes().add(this.getPacAbstracttextLine());
		pacLibrarySubstitutionGenerationHeaderEClass.getESuperTypes().add(this.getPacGenerationHeader());
		pacAbstractGenerationElementEClass.getESuperTypes().add(this.getPacBlockBaseGenerationElement());
		pacBlockBaseGenerationElementEClass.getESuperTypes().add(this.getPacGLine());
		pacGenerationElementGuideEClass.getESuperTypes().add(this.getPacAbstractGenerationElement());
		pacGenerationElementVirtualEClass.getESuperTypes().add(this.getPacAbstractGenerationElement());
		pacGenerationElementFromGuideEClass.getESuperTypes().add(this.getPacBlockBaseGenerationElement());
		pacGenerationElementFromVirtualEClass.getESuperTypes().add(this.getPacBlockBaseGenerationElement());
		pacSourceInheritanceGenerationHeaderEClass.getESuperTypes().add(this.getPacGenerationHeader());
		pacLogicalViewCallEClass.getESuperTypes().add(this.getPacDataComponent());
		pacDialogServerEClass.getESuperTypes().add(this.getPacAbstractDialogServer());
		pacAbstractDialogServerEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacServerEClass.getESuperTypes().add(this.getPacAbstractDialogServer());
		pacCSLineServerCallEClass.getESuperTypes().add(this.getPacAbstractCSLine());
		pacCSLineLogicalViewCallEClass.getESuperTypes().add(this.getPacAbstractCSLine());
		pacReferenceTypeEClass.getESuperTypes().add(theKernelPackage.getReferenceTypeExtension());
		pacReferenceConstraintEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacUserEntityEClass.getESuperTypes().add(this.getPacRadicalEntity());
		pacInputAidEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacInputAidSymbolicValueLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacInputAidDescriptionLineEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacInputAidGLineEClass.getESuperTypes().add(this.getPacGLine());
		pacGenElemFromGuideInputAidEClass.getESuperTypes().add(this.getPacGenerationElementFromGuide());
		pacGenElemFromVirtualInputAidEClass.getESuperTypes().add(this.getPacGenerationElementFromVirtual());
		pacErrorLabelEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacErrorLabelEntitiesSelectedEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacCopybookEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacCopybookEntitiesSelectedEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacReferenceTypeExtensionEClass.getESuperTypes().add(theKernelPackage.getReferenceTypeExtension());
		pacAbstractDialogFolderEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacDialogFolderEClass.getESuperTypes().add(this.getPacAbstractDialogFolder());
		pacFolderEClass.getESuperTypes().add(this.getPacAbstractDialogFolder());
		pacRootNodeEClass.getESuperTypes().add(this.getPacAbstractNode());
		pacAbstractNodeEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacChildNodeEClass.getESuperTypes().add(this.getPacAbstractNode());
		pacNodeDisplayKeyEClass.getESuperTypes().add(theKernelPackage.getEntity());
		pacAbstractDialogCommunicationMonitorEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacDialogCommunicationMonitorEClass.getESuperTypes().add(this.getPacAbstractDialogCommunicationMonitor());
		pacCommunicationMonitorEClass.getESuperTypes().add(this.getPacAbstractDialogCommunicationMonitor());
		pacAbstractDialogFolderViewEClass.getESuperTypes().add(theKernelPackage.getRadicalEntity());
		pacDialogFolderViewEClass.getESuperTypes().add(this.getPacAbstractDialogFolderView());
		pacFolderViewEClass.getESuperTypes().add(this.getPacAbstractDialogFolderView());
		pacMetaEntityEClass.getESuperTypes().add(this.getPacRadicalEntity());
		pacOptionLineEClass.getESuperTypes().add(this.getPacVolumeLine());
		pacAssignedTextLineEClass.getESuperTypes().add(this.getPacVolumeLine());

		// Initialize classes and features; add operations and parameters
		initEClass(pacCallLineEClass, PacCallLine.class, "PacCallLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCallLine_Filter(), this.getPacFilter(), null, "filter", null, 0, 1, PacCallLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCallLine_CalledInstance(), theKernelPackage.getRadicalEntity(), null, "calledInstance", null, 0, 1, PacCallLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCallLine_Description(), ecorePackage.getEString(), "description", "", 0, 1, PacCallLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCallLine_WhereFields(), this.getPacField(), null, "whereFields", null, 0, -1, PacCallLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacVolumeLineEClass, PacVolumeLine.class, "PacVolumeLine", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacVolumeLine_Appendix(), ecorePackage.getEBoolean(), "appendix", "false", 0, 1, PacVolumeLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacVolumeLine_PageBreak(), ecorePackage.getEBoolean(), "pageBreak", "false", 0, 1, PacVolumeLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacVolumeLine_NbLineBreak(), ecorePackage.getEInt(), "nbLineBreak", "0", 0, 1, PacVolumeLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacVolumeLine_Chapter(), ecorePackage.getEBoolean(), "chapter", "false", 0, 1, PacVolumeLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacVolumeLine_SubChapter(), ecorePackage.getEBoolean(), "subChapter", "false", 0, 1, PacVolumeLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacFilterEClass, PacFilter.class, "PacFilter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacFilter_Classes(), ecorePackage.getEString(), "classes", null, 0, -1, PacFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacFilter_RetainedClasses(), this.getPacClass(), null, "retainedClasses", null, 0, -1, PacFilter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacClassEClass, PacClass.class, "PacClass", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacClass_Name(), ecorePackage.getEString(), "name", null, 0, 1, PacClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacClass_RetainedFeatures(), this.getPacFeature(), null, "retainedFeatures", null, 0, -1, PacClass.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacFeatureEClass, PacFeature.class, "PacFeature", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacFeature_Name(), ecorePackage.getEString(), "name", null, 0, 1, PacFeature.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacFieldEClass, PacField.class, "PacField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacField_Name(), ecorePackage.getEString(), "name", null, 0, 1, PacField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacField_Value(), ecorePackage.getEString(), "value", null, 0, 1, PacField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacReferenceRequestEClass, PacReferenceRequest.class, "PacReferenceRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacReferenceRequest_FromInstance(), theKernelPackage.getRadicalEntity(), null, "fromInstance", null, 0, 1, PacReferenceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReferenceRequest_Recursive(), ecorePackage.getEBoolean(), "recursive", "false", 0, 1, PacReferenceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReferenceRequest_Direction(), this.getPacDirectionValues(), "direction", "_SUB_REF", 0, 1, PacReferenceRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacRequestEClass, PacRequest.class, "PacRequest", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacRequestLineEClass, PacRequestLine.class, "PacRequestLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacRequestLine_Request(), this.getPacRequest(), null, "request", null, 0, 1, PacRequestLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacRequestLine_Filter(), this.getPacFilter(), null, "filter", null, 0, 1, PacRequestLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSearchRequestEClass, PacSearchRequest.class, "PacSearchRequest", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacSearchRequest_Expression(), ecorePackage.getEString(), "expression", "", 0, 1, PacSearchRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSearchRequest_CaseSensitive(), ecorePackage.getEBoolean(), "caseSensitive", "false", 0, 1, PacSearchRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSearchRequest_SearchFor(), ecorePackage.getEString(), "searchFor", null, 0, -1, PacSearchRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSearchRequest_LimitTo(), this.getPacLimitToValues(), "limitTo", "_NAME", 0, 1, PacSearchRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSearchRequest_Context(), ecorePackage.getEString(), "context", "", 0, 1, PacSearchRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSearchRequest_Vision(), this.getPacVisionValues(), "vision", "_CONTEXT_ONLY", 0, 1, PacSearchRequest.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacTitleLineEClass, PacTitleLine.class, "PacTitleLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacTitleLine_Level(), ecorePackage.getEInt(), "level", "0", 0, 1, PacTitleLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacTitleLine_Text(), ecorePackage.getEString(), "text", "", 0, 1, PacTitleLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacVolumeEClass, PacVolume.class, "PacVolume", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacVolume_DLines(), this.getPacVolumeLine(), null, "DLines", null, 0, -1, PacVolume.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacVolume_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacVolume.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacGLineEClass, PacGLine.class, "PacGLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacGLine_LineType(), ecorePackage.getEString(), "lineType", "", 0, 1, PacGLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacGLine_Description(), ecorePackage.getEString(), "description", "", 0, 1, PacGLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacGLine_LinkedEntity(), theKernelPackage.getRadicalEntity(), null, "linkedEntity", null, 0, 1, PacGLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractWLineEClass, PacAbstractWLine.class, "PacAbstractWLine", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstractWLine_CobolPosition(), ecorePackage.getEString(), "cobolPosition", "", 0, 1, PacAbstractWLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractWLine_LineNumber(), ecorePackage.getEString(), "lineNumber", "", 0, 1, PacAbstractWLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractWLine_Occurs(), ecorePackage.getEString(), "occurs", "", 0, 1, PacAbstractWLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractCDLineEClass, PacAbstractCDLine.class, "PacAbstractCDLine", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstractCDLine_ExternalName(), ecorePackage.getEString(), "externalName", "", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_AccessMode(), this.getPacAccessModeValues(), "accessMode", "_S", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_IOMode(), this.getPacIOModeValues(), "IOMode", "_I", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_UnitType(), this.getPacUnitTypeValues(), "unitType", "_U", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_Usage(), this.getPacUsageValues(), "usage", "_C", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractCDLine_CommonDescription(), this.getPacCommonLineDescription(), null, "commonDescription", null, 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_PhysicalUnitType(), ecorePackage.getEString(), "physicalUnitType", "", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_PhysicalUnitTypeComplement(), this.getPacPhysicalUnitTypeComplementValues(), "physicalUnitTypeComplement", "_None", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_AccessKeyDataElementCode(), ecorePackage.getEString(), "accessKeyDataElementCode", "", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_BlockFactor(), ecorePackage.getEInt(), "blockFactor", "0", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCDLine_BlockType(), this.getPacBlockTypeValues(), "blockType", "_R", 0, 1, PacAbstractCDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCommonLineDescriptionEClass, PacCommonLineDescription.class, "PacCommonLineDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacCommonLineDescription_CodeInProgram(), ecorePackage.getEString(), "codeInProgram", "", 0, 1, PacCommonLineDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCommonLineDescription_Organization(), this.getPacOrganizationValues(), "organization", "_S", 0, 1, PacCommonLineDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCommonLineDescription_FormatType(), this.getPacFormatTypeValues(), "formatType", "_I", 0, 1, PacCommonLineDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCommonLineDescription_SubScheme(), ecorePackage.getEString(), "subScheme", "", 0, 1, PacCommonLineDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCommonLineDescription_GeneratedDescriptionType(), this.getPacGeneratedDescriptionTypeValues(), "generatedDescriptionType", "_None", 0, 1, PacCommonLineDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCommonLineDescription_CobolRecordLevel(), this.getPacCobolRecordLevelValues(), "cobolRecordLevel", "_1", 0, 1, PacCommonLineDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCommonLineDescription_BlockMode(), this.getPacBlockModeValues(), "blockMode", "_F", 0, 1, PacCommonLineDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCDLineDataStructureEClass, PacCDLineDataStructure.class, "PacCDLineDataStructure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacCDLineDataStructure_BreakLevel(), ecorePackage.getEInt(), "breakLevel", "0", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCDLineDataStructure_SyncLevel(), ecorePackage.getEInt(), "syncLevel", "0", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCDLineDataStructure_SortKeys(), ecorePackage.getEString(), "sortKeys", "", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCDLineDataStructure_ResultDataStructureCode(), ecorePackage.getEString(), "resultDataStructureCode", "", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCDLineDataStructure_SourceDataStructureCode(), ecorePackage.getEString(), "sourceDataStructureCode", "", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCDLineDataStructure_TransactionBreakLevel(), ecorePackage.getEInt(), "transactionBreakLevel", "0", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCDLineDataStructure_FileStatus(), ecorePackage.getEString(), "fileStatus", "", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCDLineDataStructure_RecordTypeDataElementCode(), ecorePackage.getEString(), "recordTypeDataElementCode", "", 0, 1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCDLineDataStructure_DataStructureCalls(), this.getPacDataStructureCall(), null, "dataStructureCalls", null, 0, -1, PacCDLineDataStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataStructureCallEClass, PacDataStructureCall.class, "PacDataStructureCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDataStructureCall_SegmentCalls(), this.getPacSegmentCall(), null, "segmentCalls", null, 0, -1, PacDataStructureCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataStructureCall_DataStructure(), theKernelPackage.getDataUnit(), null, "dataStructure", null, 0, 1, PacDataStructureCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractCallEClass, PacAbstractCall.class, "PacAbstractCall", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstractCall_CobolPosition(), ecorePackage.getEString(), "cobolPosition", "", 0, 1, PacAbstractCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSegmentCallEClass, PacSegmentCall.class, "PacSegmentCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacSegmentCall_CodeInProgram(), ecorePackage.getEString(), "codeInProgram", "", 0, 1, PacSegmentCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacSegmentCall_Segment(), theKernelPackage.getDataAggregate(), null, "segment", null, 0, 1, PacSegmentCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCDLineReportEClass, PacCDLineReport.class, "PacCDLineReport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCDLineReport_ReportCalls(), this.getPacReportCall(), null, "reportCalls", null, 0, -1, PacCDLineReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacReportCallEClass, PacReportCall.class, "PacReportCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacReportCall_Report(), this.getPacReport(), null, "report", null, 0, 1, PacReportCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReportCall_SuffixInProgram(), ecorePackage.getEString(), "suffixInProgram", "", 0, 1, PacReportCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacReportEClass, PacReport.class, "PacReport", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacReport_ReportType(), this.getPacReportTypeValues(), "reportType", "_L", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_ReportNature(), this.getPacReportNatureValues(), "reportNature", "_E", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_LabelLength(), ecorePackage.getEInt(), "labelLength", "132", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_IntegerPartLength(), ecorePackage.getEInt(), "integerPartLength", "11", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_DecimalPartLength(), ecorePackage.getEInt(), "decimalPartLength", "7", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_ReportComment(), ecorePackage.getEString(), "reportComment", "", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_LineLength(), ecorePackage.getEInt(), "lineLength", "132", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_LinesPerPage(), ecorePackage.getEInt(), "linesPerPage", "60", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_TableSize(), ecorePackage.getEString(), "tableSize", "", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_WriteOption(), this.getPacWriteOptionValues(), "writeOption", "_None", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_SectionPriority(), ecorePackage.getEString(), "sectionPriority", "", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_EditionComment(), ecorePackage.getEString(), "editionComment", "", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacReport_EditionCondition(), ecorePackage.getEString(), "editionCondition", "", 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacReport_Namespace(), this.getPacNamespace(), null, "namespace", null, 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacReport_CELines(), this.getPacStructure(), null, "CELines", null, 0, -1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacReport_SpoolStructure(), this.getPacSpoolStructure(), null, "spoolStructure", null, 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacReport_DLines(), this.getPacCategory(), null, "DLines", null, 0, -1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacReport_LLines(), this.getPacLabel(), null, "LLines", null, 0, -1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacReport_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacReport_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacReport.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacNamespaceEClass, PacNamespace.class, "PacNamespace", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacNamespace_Base(), ecorePackage.getEString(), "base", "", 0, 1, PacNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacNamespace_Session(), ecorePackage.getEString(), "session", "", 0, 1, PacNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacNamespace_Timestamp(), ecorePackage.getEString(), "timestamp", "", 0, 1, PacNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacNamespace_LibraryName(), ecorePackage.getEString(), "libraryName", "", 0, 1, PacNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacNamespace_LibraryNames(), ecorePackage.getEString(), "libraryNames", null, 0, -1, PacNamespace.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacStructureEClass, PacStructure.class, "PacStructure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacStructure_StructureID(), ecorePackage.getEInt(), "structureID", "0", 0, 1, PacStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacStructure_Targets(), this.getPacTarget(), null, "targets", null, 0, -1, PacStructure.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacTargetEClass, PacTarget.class, "PacTarget", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacTarget_DataDefinition(), theKernelPackage.getDataElement(), null, "dataDefinition", null, 0, 1, PacTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacTarget_Column(), ecorePackage.getEInt(), "column", "1", 0, 1, PacTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacTarget_SourceLines(), this.getPacSourceLine(), null, "sourceLines", null, 0, -1, PacTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacTarget_DataDescription(), theKernelPackage.getDataElementDescription(), null, "dataDescription", null, 0, 1, PacTarget.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSourceLineEClass, PacSourceLine.class, "PacSourceLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacSourceLine_Continued(), ecorePackage.getEString(), "continued", "", 0, 1, PacSourceLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSourceLine_Operation(), ecorePackage.getEString(), "operation", "", 0, 1, PacSourceLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSourceLine_WsPrefix(), ecorePackage.getEString(), "wsPrefix", "", 0, 1, PacSourceLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSourceLine_Source(), ecorePackage.getEString(), "source", "", 0, 1, PacSourceLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSourceLine_Condition(), ecorePackage.getEString(), "condition", "", 0, 1, PacSourceLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSpoolStructureEClass, PacSpoolStructure.class, "PacSpoolStructure", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacCategoryEClass, PacCategory.class, "PacCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCategory_EditionLines(), this.getPacEditionLine(), null, "editionLines", null, 0, -1, PacCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCategory_CategoryID(), ecorePackage.getEString(), "categoryID", "", 0, 1, PacCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCategory_CategoryType(), this.getPacCategoryTypeValues(), "categoryType", "_None", 0, 1, PacCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCategory_Comment(), ecorePackage.getEString(), "comment", "", 0, 1, PacCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCategory_Repetition(), ecorePackage.getEInt(), "repetition", "0", 0, 1, PacCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCategory_CategoryCondition(), ecorePackage.getEString(), "categoryCondition", "", 0, 1, PacCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacEditionLineEClass, PacEditionLine.class, "PacEditionLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacEditionLine_Jump(), ecorePackage.getEInt(), "jump", "1", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacEditionLine_JumpType(), this.getPacEditionLineJumpTypeValues(), "jumpType", "_None", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacEditionLine_TotalisationType(), this.getPacEditionLineTotalisationTypeValues(), "totalisationType", "_None", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacEditionLine_FunctionToPerform(), ecorePackage.getEString(), "functionToPerform", "", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacEditionLine_ForeignTotalStructure(), ecorePackage.getEString(), "foreignTotalStructure", "", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacEditionLine_Comment(), ecorePackage.getEString(), "comment", "", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacEditionLine_LabelID(), ecorePackage.getEInt(), "labelID", "0", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacEditionLine_StructureID(), ecorePackage.getEInt(), "structureID", "0", 0, 1, PacEditionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacLabelEClass, PacLabel.class, "PacLabel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacLabel_LabelID(), ecorePackage.getEInt(), "labelID", "0", 0, 1, PacLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLabel_JumpType(), this.getPacLabelJumpTypeValues(), "jumpType", "_1", 0, 1, PacLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLabel_FontCode(), ecorePackage.getEInt(), "fontCode", "0", 0, 1, PacLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLabel_Label(), ecorePackage.getEString(), "label", "", 0, 1, PacLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacLibraryEClass, PacLibrary.class, "PacLibrary", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacLibrary_CobolType(), this.getPacProgramVariantValues(), "cobolType", "_N", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_GeneratedLanguage(), this.getPacGeneratedLanguageValues(), "generatedLanguage", "_D", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_MapType(), this.getPacMapTypeValues(), "mapType", "_N", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_AlphanumericDelimiter(), ecorePackage.getEString(), "alphanumericDelimiter", "", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_DecimalPointDelimiter(), ecorePackage.getEString(), "decimalPointDelimiter", "", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_CenturySystemDate(), this.getPacCenturySystemDateValues(), "centurySystemDate", "_N", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_CenturyReferenceYear(), ecorePackage.getEInt(), "centuryReferenceYear", "61", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_GeneratedDateFormat(), this.getPacGeneratedDateFormatValues(), "generatedDateFormat", "_E", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_CommentsInsertionOption(), this.getPacCommentsInsertionOptionValues(), "commentsInsertionOption", "_N", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacLibrary_Namespace(), this.getPacNamespace(), null, "namespace", null, 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacLibrary_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacLibrary_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_CobolFormatting(), ecorePackage.getEBoolean(), "cobolFormatting", "false", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_CobolFolder(), ecorePackage.getEString(), "cobolFolder", "", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_CobolProject(), ecorePackage.getEString(), "cobolProject", "", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLibrary_MapFolder(), ecorePackage.getEString(), "mapFolder", "", 0, 1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacLibrary_GenerationProjects(), this.getGenerationProject(), null, "generationProjects", null, 0, -1, PacLibrary.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(generationProjectEClass, GenerationProject.class, "GenerationProject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getGenerationProject_Pattern(), ecorePackage.getEString(), "pattern", "", 0, 1, GenerationProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGenerationProject_DesignType(), ecorePackage.getEString(), "designType", "", 0, 1, GenerationProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGenerationProject_Rank(), ecorePackage.getEInt(), "rank", "1", 0, 1, GenerationProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGenerationProject_Project(), ecorePackage.getEString(), "project", "", 0, 1, GenerationProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGenerationProject_Folder(), ecorePackage.getEString(), "folder", "", 0, 1, GenerationProject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCPLineEClass, PacCPLine.class, "PacCPLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCPLine_Macro(), this.getPacStructuredLanguageEntity(), null, "macro", null, 0, 1, PacCPLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCPLine_Parameters(), this.getPacMacroParameter(), null, "parameters", null, 0, -1, PacCPLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCPLine_LineNumber(), ecorePackage.getEInt(), "lineNumber", "0", 0, 1, PacCPLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCPLine_Comment(), ecorePackage.getEString(), "comment", "", 0, 1, PacCPLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacStructuredLanguageEntityEClass, PacStructuredLanguageEntity.class, "PacStructuredLanguageEntity", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacStructuredLanguageEntity_WLines(), this.getPacAbstractWLine(), null, "WLines", null, 0, -1, PacStructuredLanguageEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacStructuredLanguageEntity_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacStructuredLanguageEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacStructuredLanguageEntity_Namespace(), this.getPacNamespace(), null, "namespace", null, 0, 1, PacStructuredLanguageEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacStructuredLanguageEntity_ProgramID(), ecorePackage.getEString(), "programID", "", 0, 1, PacStructuredLanguageEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacStructuredLanguageEntity_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacStructuredLanguageEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacStructuredLanguageEntity_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacStructuredLanguageEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacStructuredLanguageEntity_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacStructuredLanguageEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacGenerationHeaderEClass, PacGenerationHeader.class, "PacGenerationHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacMacroParameterEClass, PacMacroParameter.class, "PacMacroParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacMacroParameter_Id(), ecorePackage.getEString(), "id", "", 0, 1, PacMacroParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacMacroParameter_Value(), ecorePackage.getEString(), "value", "", 0, 1, PacMacroParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacMacroParameter_Comment(), ecorePackage.getEString(), "comment", "", 0, 1, PacMacroParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacMacroParameter_DataUnit(), theKernelPackage.getDataUnit(), null, "dataUnit", null, 0, 1, PacMacroParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacMacroParameter_DataAggregate(), theKernelPackage.getDataAggregate(), null, "dataAggregate", null, 0, 1, PacMacroParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacMacroParameter_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacMacroParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacMacroParameter_CallingElement(), ecorePackage.getEBoolean(), "callingElement", "false", 0, 1, PacMacroParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacMacroEClass, PacMacro.class, "PacMacro", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacMacro_Source(), ecorePackage.getEString(), "source", "", 0, 1, PacMacro.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacMacro_Comments(), this.getPacMacroComment(), null, "comments", null, 0, -1, PacMacro.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacMacro_MergePriority(), this.getPacMergePriorityValues(), "mergePriority", "_L", 0, 1, PacMacro.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacMacroCommentEClass, PacMacroComment.class, "PacMacroComment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacMacroComment_CommentLine(), ecorePackage.getEString(), "commentLine", "", 0, 1, PacMacroComment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacProgramEClass, PacProgram.class, "PacProgram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacProgram_CPLines(), this.getPacCPLine(), null, "CPLines", null, 0, -1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacProgram_CDLines(), this.getPacAbstractCDLine(), null, "CDLines", null, 0, -1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_Variante(), this.getPacProgramVariantValues(), "variante", "_N", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_PresentationOption(), this.getPacPresentationOptionValues(), "presentationOption", "_None", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_ProgramStructure(), this.getPacProgramStructureValues(), "programStructure", "_B", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_SQLIndicator(), ecorePackage.getEBoolean(), "SQLIndicator", "false", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_PresenceValidation(), this.getPacPresenceValidationValues(), "presenceValidation", "_None", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacProgram_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_CobolFolder(), ecorePackage.getEString(), "cobolFolder", "", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_CobolProject(), ecorePackage.getEString(), "cobolProject", "", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacProgram_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacProgram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacWLineDataElementEClass, PacWLineDataElement.class, "PacWLineDataElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacWLineDataElement_Type(), this.getPacWLineTypeValues(), "type", "_I", 0, 1, PacWLineDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacWLineDataElement_TextBefore(), ecorePackage.getEString(), "textBefore", "", 0, 1, PacWLineDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacWLineDataElement_TextAfter(), ecorePackage.getEString(), "textAfter", "", 0, 1, PacWLineDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacWLineDataElement_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacWLineDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacWLineDataElement_NativeCall(), ecorePackage.getEString(), "nativeCall", "", 0, 1, PacWLineDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacWLineFEClass, PacWLineF.class, "PacWLineF", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacWLineF_CommonDescription(), this.getPacCommonLineDescription(), null, "commonDescription", null, 0, 1, PacWLineF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacWLineF_DataStructure(), theKernelPackage.getDataUnit(), null, "dataStructure", null, 0, 1, PacWLineF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacWLineF_SegmentCalls(), this.getPacSegmentCall(), null, "segmentCalls", null, 0, -1, PacWLineF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacWLineF_GroupSegments(), ecorePackage.getEBoolean(), "groupSegments", "false", 0, 1, PacWLineF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacWLineF_NativeCall(), ecorePackage.getEString(), "nativeCall", "", 0, 1, PacWLineF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacWLineF_NativeSelection(), ecorePackage.getEString(), "nativeSelection", "", 0, 1, PacWLineF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacWLineF_PacBlockBase(), this.getPacBlockBase(), null, "pacBlockBase", null, 0, 1, PacWLineF.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacBlockBaseEClass, PacBlockBase.class, "PacBlockBase", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacBlockBase_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacBlockBase_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_ExternalName(), ecorePackage.getEString(), "externalName", "", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_SchemaName(), ecorePackage.getEString(), "schemaName", "", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_Version(), ecorePackage.getEString(), "version", "", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacBlockBase_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacBlockBase_DHLines(), this.getPacDHLine(), null, "DHLines", null, 0, -1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacBlockBase_DCLines(), this.getPacDCLine(), null, "DCLines", null, 0, -1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacBlockBase_DRLines(), this.getPacDRLine(), null, "DRLines", null, 0, -1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_BlockType(), this.getPacBlockBaseTypeValues(), "blockType", "_DP", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacBlockBase_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_GenerateFolder(), ecorePackage.getEString(), "generateFolder", "", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_GenerateProject(), ecorePackage.getEString(), "generateProject", "", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_GenerationOption(), this.getPacBlockBaseGenerationOptionValues(), "generationOption", "_C1", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBase_ChangeGeneratedFile(), ecorePackage.getEBoolean(), "changeGeneratedFile", "false", 0, 1, PacBlockBase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDHLineEClass, PacDHLine.class, "PacDHLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDHLine_KeyIndicatorOrOption(), ecorePackage.getEString(), "keyIndicatorOrOption", "", 0, 1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDHLine_EstimatedNumberOfLinks(), ecorePackage.getEInt(), "estimatedNumberOfLinks", "0", 0, 1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDHLine_CommentRelatKeyLength(), ecorePackage.getEString(), "commentRelatKeyLength", "", 0, 1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDHLine_Segment(), theKernelPackage.getDataAggregate(), null, "segment", null, 0, 1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDHLine_Parent(), theKernelPackage.getDataAggregate(), null, "parent", null, 0, 1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDHLine_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDHLine_PsbOrPcb(), this.getPacBlockBase(), null, "psbOrPcb", null, 0, 1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDHLine_RelationCode(), ecorePackage.getEString(), "relationCode", "", 0, 1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDHLine_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacDHLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDCLineEClass, PacDCLine.class, "PacDCLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDCLine_NetworkRecordType(), this.getPacCodasylRecordTypeValues(), "networkRecordType", "_S", 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDCLine_DataBaseObjectName(), ecorePackage.getEString(), "dataBaseObjectName", "", 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDCLine_MethodCode(), ecorePackage.getEString(), "methodCode", "", 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDCLine_NumberOccurrencesSet(), ecorePackage.getEInt(), "numberOccurrencesSet", "0", 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDCLine_Segment(), theKernelPackage.getDataAggregate(), null, "segment", null, 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDCLine_Child(), theKernelPackage.getDataAggregate(), null, "child", null, 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDCLine_CommentOrName(), ecorePackage.getEString(), "commentOrName", "", 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDCLine_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDCLine_FromSegment(), theKernelPackage.getDataAggregate(), null, "fromSegment", null, 0, 1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDCLine_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacDCLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDRLineEClass, PacDRLine.class, "PacDRLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDRLine_Segment(), theKernelPackage.getDataAggregate(), null, "segment", null, 0, 1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDRLine_KLines(), this.getPacKLine(), null, "KLines", null, 0, -1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDRLine_SqlRecordType(), this.getPacSQLRecordTypeValues(), "sqlRecordType", "_P", 0, 1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDRLine_DataBaseObjectExternalName(), ecorePackage.getEString(), "dataBaseObjectExternalName", "", 0, 1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDRLine_CommandGenerationType(), this.getPacGeneratedTransactionTypeValues(), "commandGenerationType", "_None", 0, 1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDRLine_KeyType(), this.getPacKeyTypeValues(), "keyType", "_BLANK", 0, 1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDRLine_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDRLine_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDRLine_ReferencedTable(), theKernelPackage.getDataAggregate(), null, "referencedTable", null, 0, 1, PacDRLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacKLineEClass, PacKLine.class, "PacKLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacKLine_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacKLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacKLine_Order(), this.getPacKLineOrderValues(), "order", "_None", 0, 1, PacKLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacKLine_DataElementDescription(), theKernelPackage.getDataElementDescription(), null, "dataElementDescription", null, 0, 1, PacKLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacWLineTextEClass, PacWLineText.class, "PacWLineText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacWLineText_Text(), ecorePackage.getEString(), "text", null, 0, 1, PacWLineText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataAggregateEClass, PacDataAggregate.class, "PacDataAggregate", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDataAggregate_PresenceCheck(), this.getPacPresenceCheck(), null, "presenceCheck", null, 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_TableSize(), ecorePackage.getEInt(), "tableSize", "0", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_StructureCode(), ecorePackage.getEString(), "structureCode", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_ActionCode(), ecorePackage.getEString(), "actionCode", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_CreationCode(), ecorePackage.getEString(), "creationCode", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_ModificationCode(), ecorePackage.getEString(), "modificationCode", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_DeletionCode(), ecorePackage.getEString(), "deletionCode", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_InType4Code(), ecorePackage.getEString(), "inType4Code", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_InType5Code(), ecorePackage.getEString(), "inType5Code", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_InType6Code(), ecorePackage.getEString(), "inType6Code", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_StructureCodeValue(), ecorePackage.getEString(), "structureCodeValue", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_ActionCodeValue(), ecorePackage.getEString(), "actionCodeValue", "", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_PacGenerationHeader(), this.getPacGenerationHeader(), null, "pacGenerationHeader", null, 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_LogicalViewAttributes(), this.getPacDALogicalView(), null, "logicalViewAttributes", null, 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_DataAggregateType(), this.getPacDataAggregateTypeValues(), "dataAggregateType", "_None", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataAggregate_OccurencesNumber(), ecorePackage.getEInt(), "occurencesNumber", "0", 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_TableAttributes(), this.getPacDATable(), null, "tableAttributes", null, 0, 1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataAggregate_SsLines(), this.getPacSubSchemaSubSystemDefinition(), null, "ssLines", null, 0, -1, PacDataAggregate.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacRadicalEntityEClass, PacRadicalEntity.class, "PacRadicalEntity", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacRadicalEntity_Namespace(), this.getPacNamespace(), null, "namespace", null, 0, 1, PacRadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacRadicalEntity_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacRadicalEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacPresenceCheckEClass, PacPresenceCheck.class, "PacPresenceCheck", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacPresenceCheck_InCreation(), this.getPacPresenceCheckValues(), "inCreation", "_F", 0, 1, PacPresenceCheck.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacPresenceCheck_InModification(), this.getPacPresenceCheckValues(), "inModification", "_F", 0, 1, PacPresenceCheck.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacPresenceCheck_InDeletion(), this.getPacPresenceCheckValues(), "inDeletion", "_F", 0, 1, PacPresenceCheck.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacPresenceCheck_InType4(), this.getPacPresenceCheckValues(), "inType4", "_F", 0, 1, PacPresenceCheck.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacPresenceCheck_InType5(), this.getPacPresenceCheckValues(), "inType5", "_F", 0, 1, PacPresenceCheck.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacPresenceCheck_InType6(), this.getPacPresenceCheckValues(), "inType6", "_F", 0, 1, PacPresenceCheck.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDALogicalViewEClass, PacDALogicalView.class, "PacDALogicalView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDALogicalView_TransfertDirection(), this.getPacTransferDirectionValues(), "transfertDirection", "_None", 0, 1, PacDALogicalView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDATableEClass, PacDATable.class, "PacDATable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDATable_TableNumber(), ecorePackage.getEString(), "tableNumber", "", 0, 1, PacDATable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDATable_GenerateProject(), ecorePackage.getEString(), "generateProject", "", 0, 1, PacDATable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDATable_GenerateFolder(), ecorePackage.getEString(), "generateFolder", "", 0, 1, PacDATable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSubSchemaSubSystemDefinitionEClass, PacSubSchemaSubSystemDefinition.class, "PacSubSchemaSubSystemDefinition", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacSubSchemaSubSystemDefinition_TableLineType(), this.getPacTableLineTypeValues(), "tableLineType", "_S", 0, 1, PacSubSchemaSubSystemDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaSubSystemDefinition_Number(), ecorePackage.getEInt(), "number", "0", 0, 1, PacSubSchemaSubSystemDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaSubSystemDefinition_SubSchemaOrSystemName(), ecorePackage.getEString(), "subSchemaOrSystemName", "", 0, 1, PacSubSchemaSubSystemDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaSubSystemDefinition_MaxOccurrencesNumber(), ecorePackage.getEInt(), "maxOccurrencesNumber", "100", 0, 1, PacSubSchemaSubSystemDefinition.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataElementDescriptionEClass, PacDataElementDescription.class, "PacDataElementDescription", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDataElementDescription_Type(), this.getPacDataElementTypeValues(), "type", "_R", 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataElementDescription_InternalFormat(), ecorePackage.getEString(), "internalFormat", "", 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataElementDescription_InternalUsage(), this.getPacDataElementInternalUsageValues(), "internalUsage", "_D", 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataElementDescription_InputFormat(), ecorePackage.getEString(), "inputFormat", "", 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataElementDescription_OutputFormat(), ecorePackage.getEString(), "outputFormat", "", 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataElementDescription_Parent(), theKernelPackage.getDataElement(), null, "parent", null, 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataElementDescription_BlkWhenZero(), this.getPacBlankWhenZeroValues(), "blkWhenZero", "_FALSE", 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataElementDescription_InternalTimestamp(), this.getPacDataElementTimestamp(), null, "internalTimestamp", null, 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataElementDescription_InputTimestamp(), this.getPacDataElementTimestamp(), null, "inputTimestamp", null, 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataElementDescription_OutputTimestamp(), this.getPacDataElementTimestamp(), null, "outputTimestamp", null, 0, 1, PacDataElementDescription.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataElementTimestampEClass, PacDataElementTimestamp.class, "PacDataElementTimestamp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDataElementTimestamp_Fraction(), this.getPacTimestampFractionValues(), "fraction", "_6", 0, 1, PacDataElementTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataElementTimestamp_Timezone(), this.getPacTimezoneValues(), "timezone", "_FALSE", 0, 1, PacDataElementTimestamp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataElementEClass, PacDataElement.class, "PacDataElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDataElement_DLines(), this.getPacDLine(), null, "DLines", null, 0, -1, PacDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataElement_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataElement_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacDataElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDLineEClass, PacDLine.class, "PacDLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDLine_LineType(), ecorePackage.getEString(), "lineType", "", 0, 1, PacDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDLine_More(), ecorePackage.getEString(), "more", "", 0, 1, PacDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDLine_AllowedValues(), ecorePackage.getEString(), "allowedValues", "", 0, 1, PacDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDLine_Description(), ecorePackage.getEString(), "description", "", 0, 1, PacDLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataUnitEClass, PacDataUnit.class, "PacDataUnit", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDataUnit_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacDataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataUnit_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacDataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataUnit_Comments(), ecorePackage.getEString(), "comments", "", 0, 1, PacDataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataUnit_Completed(), ecorePackage.getEBoolean(), "completed", "false", 0, 1, PacDataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataUnit_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacDataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataUnit_DataStructureType(), this.getPacDataUnitTypeValues(), "dataStructureType", "_Z", 0, 1, PacDataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataUnit_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacDataUnit.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataCallEClass, PacDataCall.class, "PacDataCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDataCall_PresenceCheck(), this.getPacPresenceCheck(), null, "presenceCheck", null, 0, 1, PacDataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataCall_ClassControl(), this.getPacClassControlValues(), "classControl", "_None", 0, 1, PacDataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataCall_SubSchemaAssignment(), this.getPacSubSchemaAssignment(), null, "subSchemaAssignment", null, 0, 1, PacDataCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataComponentEClass, PacDataComponent.class, "PacDataComponent", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDataComponent_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacDataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataComponent_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacDataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataComponent_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacDataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataComponent_MoreLines(), this.getPacDataCallMore(), null, "moreLines", null, 0, -1, PacDataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataComponent_DbeLine(), this.getPacSQLDataBaseElement(), null, "dbeLine", null, 0, 1, PacDataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDataComponent_SeLine(), this.getPacSocrateElement(), null, "seLine", null, 0, 1, PacDataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataComponent_SortKey(), ecorePackage.getEString(), "sortKey", "", 0, 1, PacDataComponent.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDataCallMoreEClass, PacDataCallMore.class, "PacDataCallMore", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDataCallMore_Operator(), ecorePackage.getEString(), "operator", "", 0, 1, PacDataCallMore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataCallMore_Negation(), ecorePackage.getEString(), "negation", "", 0, 1, PacDataCallMore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataCallMore_ControlType(), ecorePackage.getEString(), "controlType", "", 0, 1, PacDataCallMore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataCallMore_ControlValue(), ecorePackage.getEString(), "controlValue", "", 0, 1, PacDataCallMore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataCallMore_UpdateTarget(), ecorePackage.getEString(), "updateTarget", "", 0, 1, PacDataCallMore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDataCallMore_TransferDirection(), this.getPacTransferDirectionValues(), "transferDirection", "_None", 0, 1, PacDataCallMore.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSQLDataBaseElementEClass, PacSQLDataBaseElement.class, "PacSQLDataBaseElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacSQLDataBaseElement_DataElementDescription(), theKernelPackage.getDataElementDescription(), null, "dataElementDescription", null, 0, 1, PacSQLDataBaseElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacSQLDataBaseElement_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacSQLDataBaseElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacSQLDataBaseElement_Segment(), theKernelPackage.getDataAggregate(), null, "segment", null, 0, 1, PacSQLDataBaseElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSocrateElementEClass, PacSocrateElement.class, "PacSocrateElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacSocrateElement_CharacteristicType(), this.getPacSocrateCharacteristicTypeValues(), "characteristicType", "_A", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Chain(), ecorePackage.getEBoolean(), "chain", "false", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub0SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub0SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub1SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub1SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub2SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub2SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub3SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub3SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub4SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub4SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub5SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub5SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub6SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub6SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub7SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub7SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub8SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub8SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_Sub9SchemaAuthorization(), this.getPacSocrateAuthorizationValues(), "sub9SchemaAuthorization", "_None", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSocrateElement_ReferencedCharacteristic(), ecorePackage.getEString(), "referencedCharacteristic", "", 0, 1, PacSocrateElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacSubSchemaAssignmentEClass, PacSubSchemaAssignment.class, "PacSubSchemaAssignment", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacSubSchemaAssignment_SubSchema1(), ecorePackage.getEBoolean(), "subSchema1", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema2(), ecorePackage.getEBoolean(), "subSchema2", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema3(), ecorePackage.getEBoolean(), "subSchema3", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema4(), ecorePackage.getEBoolean(), "subSchema4", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema5(), ecorePackage.getEBoolean(), "subSchema5", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema6(), ecorePackage.getEBoolean(), "subSchema6", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema7(), ecorePackage.getEBoolean(), "subSchema7", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema8(), ecorePackage.getEBoolean(), "subSchema8", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema9(), ecorePackage.getEBoolean(), "subSchema9", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacSubSchemaAssignment_SubSchema10(), ecorePackage.getEBoolean(), "subSchema10", "false", 0, 1, PacSubSchemaAssignment.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacFillerEClass, PacFiller.class, "PacFiller", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacFiller_Format(), ecorePackage.getEString(), "format", "X", 0, 1, PacFiller.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacFiller_Usage(), this.getPacDataElementInternalUsageValues(), "usage", "_D", 0, 1, PacFiller.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacFiller_Label(), ecorePackage.getEString(), "label", "", 0, 1, PacFiller.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacFiller_PresenceCheck(), this.getPacPresenceCheck(), null, "presenceCheck", null, 0, 1, PacFiller.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractDialogEClass, PacAbstractDialog.class, "PacAbstractDialog", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstractDialog_DialogType(), this.getPacDialogTypeValues(), "dialogType", "_None", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ProgramExternalName(), ecorePackage.getEString(), "programExternalName", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_CobolType(), this.getPacCobolTypeValues(), "cobolType", "_None", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_MapType(), this.getPacMapTypeValues(), "mapType", "_None", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_TransactionCode(), ecorePackage.getEString(), "transactionCode", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ScreenLineNumber(), ecorePackage.getEInt(), "screenLineNumber", "24", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ScreenColumnNumber(), ecorePackage.getEInt(), "screenColumnNumber", "80", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_Tabs(), ecorePackage.getEInt(), "tabs", "1", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_LabelPresentation(), this.getPacLabelPresentationValues(), "labelPresentation", "_L", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_InitialCharacter(), ecorePackage.getEString(), "initialCharacter", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_HelpCharacterScreen(), ecorePackage.getEString(), "helpCharacterScreen", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_HelpCharacterElement(), ecorePackage.getEString(), "helpCharacterElement", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_LabelIntensityAtt(), this.getPacIntensityAttributeValues(), "labelIntensityAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_DisplayIntensityAtt(), this.getPacIntensityAttributeValues(), "displayIntensityAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_InputIntensityAtt(), this.getPacIntensityAttributeValues(), "inputIntensityAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ErrMessIntensityAtt(), this.getPacIntensityAttributeValues(), "errMessIntensityAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ErrFieldIntensityAtt(), this.getPacIntensityAttributeValues(), "errFieldIntensityAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_LabelPresentationAtt(), this.getPacPresentationAttributeValues(), "labelPresentationAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_DisplayPresentationAtt(), this.getPacPresentationAttributeValues(), "displayPresentationAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_InputPresentationAtt(), this.getPacPresentationAttributeValues(), "inputPresentationAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ErrMessPresentationAtt(), this.getPacPresentationAttributeValues(), "errMessPresentationAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ErrFieldPresentationAtt(), this.getPacPresentationAttributeValues(), "errFieldPresentationAtt", "_N", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_LabelColorAtt(), this.getPacColorAttributeValues(), "labelColorAtt", "_W", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_DisplayColorAtt(), this.getPacColorAttributeValues(), "displayColorAtt", "_W", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_InputColorAtt(), this.getPacColorAttributeValues(), "inputColorAtt", "_W", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ErrMessColorAtt(), this.getPacColorAttributeValues(), "errMessColorAtt", "_W", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_ErrFieldColorAtt(), this.getPacColorAttributeValues(), "errFieldColorAtt", "_W", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_WLines(), this.getPacAbstractWLine(), null, "WLines", null, 0, -1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_CPLines(), this.getPacCPLine(), null, "CPLines", null, 0, -1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_CSLines(), this.getPacAbstractCSLine(), null, "CSLines", null, 0, -1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialog_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_CobolFolder(), ecorePackage.getEString(), "cobolFolder", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_CobolProject(), ecorePackage.getEString(), "cobolProject", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_GenerateWithMap(), ecorePackage.getEBoolean(), "generateWithMap", "true", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_MapFolder(), ecorePackage.getEString(), "mapFolder", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialog_MapProject(), ecorePackage.getEString(), "mapProject", "", 0, 1, PacAbstractDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractCSLineEClass, PacAbstractCSLine.class, "PacAbstractCSLine", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacAbstractCSLine_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_CategoryNature(), this.getPacScreenCategoryNatureValues(), "categoryNature", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_SegmentCode(), ecorePackage.getEString(), "segmentCode", "", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_LineNumber(), ecorePackage.getEInt(), "lineNumber", "0", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_GenerationLimit(), this.getPacScreenGenerationLimitValues(), "generationLimit", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_ReceptionUse(), this.getPacScreenReceptionUseValues(), "receptionUse", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_DisplayUse(), this.getPacScreenDisplayUseValues(), "displayUse", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_PreviousSegmentCode(), ecorePackage.getEString(), "previousSegmentCode", "", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_AccessKeySource(), ecorePackage.getEString(), "accessKeySource", "", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_AccessKey(), ecorePackage.getEString(), "accessKey", "", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_ControlBreak(), this.getPacScreenControlBreakValues(), "controlBreak", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_Organization(), this.getPacScreenOrganizationValues(), "organization", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_DescriptionType(), this.getPacScreenDescriptionTypeValues(), "descriptionType", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_ExternalName(), ecorePackage.getEString(), "externalName", "", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_SubSchema(), this.getPacScreenSubSchemaValues(), "subSchema", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_GenerateLevel(), ecorePackage.getEInt(), "generateLevel", "10", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractCSLine_BlockBase(), this.getPacBlockBase(), null, "blockBase", null, 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractCSLine_ClientUsageAndOrganization(), this.getPacClientUsageAndOrganization(), null, "clientUsageAndOrganization", null, 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractCSLine_ServerUsageAndOrganization(), this.getPacServerUsageAndOrganization(), null, "serverUsageAndOrganization", null, 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCSLine_RecordTypeValue(), this.getPacScreenRecordTypeValues(), "recordTypeValue", "_None", 0, 1, PacAbstractCSLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacClientUsageAndOrganizationEClass, PacClientUsageAndOrganization.class, "PacClientUsageAndOrganization", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacClientUsageAndOrganization_Organization(), this.getPacClientOrganizationValues(), "organization", "_None", 0, 1, PacClientUsageAndOrganization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacClientUsageAndOrganization_ReceptionUse(), this.getPacClientReceptionUseValues(), "receptionUse", "_None", 0, 1, PacClientUsageAndOrganization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacClientUsageAndOrganization_DisplayUse(), this.getPacClientDisplayUseValues(), "displayUse", "_None", 0, 1, PacClientUsageAndOrganization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacServerUsageAndOrganizationEClass, PacServerUsageAndOrganization.class, "PacServerUsageAndOrganization", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacServerUsageAndOrganization_Organization(), this.getPacServerOrganizationValues(), "organization", "_None", 0, 1, PacServerUsageAndOrganization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacServerUsageAndOrganization_ReceptionUse(), this.getPacServerReceptionUseValues(), "receptionUse", "_None", 0, 1, PacServerUsageAndOrganization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacServerUsageAndOrganization_DisplayUse(), this.getPacServerDisplayUseValues(), "displayUse", "_None", 0, 1, PacServerUsageAndOrganization.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacScreenEClass, PacScreen.class, "PacScreen", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacScreen_CELines(), this.getPacAbstractCELine(), null, "CELines", null, 0, -1, PacScreen.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacScreen_ScreenExternalName(), ecorePackage.getEString(), "screenExternalName", "", 0, 1, PacScreen.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacScreen_Dialog(), this.getPacDialog(), null, "dialog", null, 0, 1, PacScreen.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractCELineEClass, PacAbstractCELine.class, "PacAbstractCELine", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstractCELine_PositionType(), this.getPacScreenPositionTypeValues(), "positionType", "_None", 0, 1, PacAbstractCELine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCELine_LinePosition(), ecorePackage.getEInt(), "linePosition", "0", 0, 1, PacAbstractCELine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCELine_ColumnPosition(), ecorePackage.getEInt(), "columnPosition", "0", 0, 1, PacAbstractCELine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractCELine_LabelPresentation(), this.getPacLabelPresentationValues(), "labelPresentation", "_None", 0, 1, PacAbstractCELine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDialogEClass, PacDialog.class, "PacDialog", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDialog_Options(), ecorePackage.getEString(), "options", "", 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialog_FirstScreenCode(), ecorePackage.getEString(), "firstScreenCode", "", 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialog_ErrorMessageFileOrganization(), this.getPacErrorFileOrganizationValues(), "errorMessageFileOrganization", "_None", 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialog_ErrorMessageFileExternalName(), ecorePackage.getEString(), "errorMessageFileExternalName", "", 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialog_ComplementCommonAreaLength(), ecorePackage.getEInt(), "complementCommonAreaLength", "0", 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDialog_CommonArea(), theKernelPackage.getDataUnit(), null, "commonArea", null, 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDialog_PacBlockBase(), this.getPacBlockBase(), null, "pacBlockBase", null, 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialog_ErrorMessageFileClientOrganization(), this.getPacErrorFileOrganizationServerValues(), "errorMessageFileClientOrganization", "_None", 0, 1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDialog_Monitors(), this.getPacDialogMonitor(), null, "monitors", null, 0, -1, PacDialog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDialogMonitorEClass, PacDialogMonitor.class, "PacDialogMonitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacDialogMonitor_Monitor(), this.getPacScreen(), null, "monitor", null, 0, 1, PacDialogMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDialogMonitor_PacScreensCalled(), this.getPacScreenCalledMonitor(), null, "pacScreensCalled", null, 0, -1, PacDialogMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacScreenCalledMonitorEClass, PacScreenCalledMonitor.class, "PacScreenCalledMonitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacScreenCalledMonitor_PacScreen(), this.getPacScreen(), null, "pacScreen", null, 0, 1, PacScreenCalledMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacScreenCalledMonitor_CallType(), this.getPacDialogMonitorCallTypeValues(), "callType", "_D", 0, 1, PacScreenCalledMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCELineLabelEClass, PacCELineLabel.class, "PacCELineLabel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCELineLabel_Screen(), this.getPacAbstractDialog(), null, "screen", null, 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCELineLabel_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineLabel_LabelNature(), this.getPacScreenLabelNatureValues(), "labelNature", "_L", 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineLabel_Label(), ecorePackage.getEString(), "label", "", 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineLabel_IntensityAtt(), this.getPacIntensityAttributeValues(), "intensityAtt", "_None", 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineLabel_PresentationAtt(), this.getPacPresentationAttributeValues(), "presentationAtt", "_None", 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineLabel_ColorAtt(), this.getPacColorAttributeValues(), "colorAtt", "_None", 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineLabel_Repetition(), ecorePackage.getEInt(), "repetition", "0", 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineLabel_RepeatedCharacter(), ecorePackage.getEString(), "repeatedCharacter", "", 0, 1, PacCELineLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCELineCategoryEClass, PacCELineCategory.class, "PacCELineCategory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacCELineCategory_CategoryNature(), this.getPacScreenCECategoryNatureValues(), "categoryNature", "_R", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_CategoryName(), ecorePackage.getEString(), "categoryName", "", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_VerticalRepetition(), ecorePackage.getEInt(), "verticalRepetition", "0", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_HorizontalRepetition(), ecorePackage.getEInt(), "horizontalRepetition", "0", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_FieldIntensityAtt(), this.getPacIntensityAttributeValues(), "fieldIntensityAtt", "_None", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_FieldPresentationAtt(), this.getPacPresentationAttributeValues(), "fieldPresentationAtt", "_None", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_FieldColorAtt(), this.getPacColorAttributeValues(), "fieldColorAtt", "_None", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_LabelIntensityAtt(), this.getPacIntensityAttributeValues(), "labelIntensityAtt", "_None", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_LabelPresentationAtt(), this.getPacPresentationAttributeValues(), "labelPresentationAtt", "_None", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_LabelColorAtt(), this.getPacColorAttributeValues(), "labelColorAtt", "_None", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_InitialValue(), ecorePackage.getEString(), "initialValue", "", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineCategory_SimulationValue(), ecorePackage.getEString(), "simulationValue", "", 0, 1, PacCELineCategory.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCELineScreenCallEClass, PacCELineScreenCall.class, "PacCELineScreenCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCELineScreenCall_Screen(), this.getPacScreen(), null, "screen", null, 0, 1, PacCELineScreenCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCELineFieldEClass, PacCELineField.class, "PacCELineField", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacCELineField_FieldType(), this.getPacScreenFieldTypeValues(), "fieldType", "_Standard", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_FieldNature(), this.getPacScreenFieldNatureValues(), "fieldNature", "_F", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_Cursor(), ecorePackage.getEString(), "cursor", "", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_HorizontalRepetition(), ecorePackage.getEInt(), "horizontalRepetition", "0", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_VerticalRepetition(), ecorePackage.getEInt(), "verticalRepetition", "0", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_FieldIntensityAtt(), this.getPacIntensityAttributeValues(), "fieldIntensityAtt", "_None", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_FieldPresentationAtt(), this.getPacPresentationAttributeValues(), "fieldPresentationAtt", "_None", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_FieldColorAtt(), this.getPacColorAttributeValues(), "fieldColorAtt", "_None", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_LabelIntensityAtt(), this.getPacIntensityAttributeValues(), "labelIntensityAtt", "_None", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_LabelPresentationAtt(), this.getPacPresentationAttributeValues(), "labelPresentationAtt", "_None", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_LabelColorAtt(), this.getPacColorAttributeValues(), "labelColorAtt", "_None", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_InitialValue(), ecorePackage.getEString(), "initialValue", "", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_SimulationValue(), ecorePackage.getEString(), "simulationValue", "", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCELineField_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCELineField_Complements(), this.getPacCELineFieldComplement(), null, "complements", null, 0, -1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineField_IndAttributePosition(), ecorePackage.getEString(), "indAttributePosition", "", 0, 1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCELineField_Indicators(), this.getPacCELineFieldIndicator(), null, "indicators", null, 0, -1, PacCELineField.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCELineFieldComplementEClass, PacCELineFieldComplement.class, "PacCELineFieldComplement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacCELineFieldComplement_PresenceCheck(), this.getPacScreenPresenceCheckValues(), "presenceCheck", "_None", 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldComplement_ActionCode(), this.getPacScreenActionCodeValues(), "actionCode", "_None", 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldComplement_UpdateOption(), this.getPacScreenUpdateOptionValues(), "updateOption", "_None", 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldComplement_UpdateSegmentCode(), ecorePackage.getEString(), "updateSegmentCode", "", 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldComplement_SourceType(), this.getPacScreenSourceTypeValues(), "sourceType", "_None", 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldComplement_DisplaySegmentCode(), ecorePackage.getEString(), "displaySegmentCode", "", 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldComplement_GenerateLevel(), ecorePackage.getEInt(), "generateLevel", "10", 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCELineFieldComplement_Screen(), this.getPacScreen(), null, "screen", null, 0, 1, PacCELineFieldComplement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCELineFieldIndicatorEClass, PacCELineFieldIndicator.class, "PacCELineFieldIndicator", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacCELineFieldIndicator_IndicatorNumber(), ecorePackage.getEString(), "indicatorNumber", "", 0, 1, PacCELineFieldIndicator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldIndicator_SwitchIndicator(), this.getPacSwitchIndicatorValues(), "switchIndicator", "_None", 0, 1, PacCELineFieldIndicator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldIndicator_AttributeType(), this.getPacAttributeIndicatorTypeValues(), "attributeType", "_I", 0, 1, PacCELineFieldIndicator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldIndicator_FieldAttribute(), this.getPacAttributeIndicatorValues(), "fieldAttribute", "_None", 0, 1, PacCELineFieldIndicator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCELineFieldIndicator_DataAttribute(), this.getPacAttributeIndicatorValues(), "dataAttribute", "_None", 0, 1, PacCELineFieldIndicator.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCSLineSegmentCallEClass, PacCSLineSegmentCall.class, "PacCSLineSegmentCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCSLineSegmentCall_Segment(), theKernelPackage.getDataAggregate(), null, "segment", null, 0, 1, PacCSLineSegmentCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCSLineDataElementCallEClass, PacCSLineDataElementCall.class, "PacCSLineDataElementCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacTextEClass, PacText.class, "PacText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacText_TextType(), ecorePackage.getEString(), "textType", "", 0, 1, PacText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacText_SectionType(), ecorePackage.getEString(), "sectionType", "", 0, 1, PacText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacText_Sections(), this.getPacTextSection(), null, "sections", null, 0, -1, PacText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacText_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacTextSectionEClass, PacTextSection.class, "PacTextSection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacTextSection_SectionCode(), ecorePackage.getEString(), "sectionCode", "", 0, 1, PacTextSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacTextSection_Lines(), this.getPacAbstracttextLine(), null, "lines", null, 0, -1, PacTextSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacTextSection_Source(), ecorePackage.getEString(), "source", null, 0, 1, PacTextSection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstracttextLineEClass, PacAbstracttextLine.class, "PacAbstracttextLine", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstracttextLine_LineType(), this.getPacTextLineTypeValues(), "lineType", "_None", 0, 1, PacAbstracttextLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstracttextLine_DataDefinition(), theKernelPackage.getDataElement(), null, "dataDefinition", null, 0, 1, PacAbstracttextLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstracttextLine_DataDescription(), theKernelPackage.getDataElementDescription(), null, "dataDescription", null, 0, 1, PacAbstracttextLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacTextLineEClass, PacTextLine.class, "PacTextLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacTextLine_LineText(), ecorePackage.getEString(), "lineText", "", 0, 1, PacTextLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacTextAssignmentLineEClass, PacTextAssignmentLine.class, "PacTextAssignmentLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacTextAssignmentLine_UnknownEntities(), ecorePackage.getEString(), "unknownEntities", "", 0, 1, PacTextAssignmentLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacTextAssignmentLine_AssignmentCalls(), this.getAssignmentCall(), null, "assignmentCalls", null, 0, -1, PacTextAssignmentLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacTextAssignmentLine_EndAssignmentCalls(), this.getAssignmentCall(), null, "endAssignmentCalls", null, 0, -1, PacTextAssignmentLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(assignmentCallEClass, AssignmentCall.class, "AssignmentCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAssignmentCall_RadicalEntity(), theKernelPackage.getRadicalEntity(), null, "radicalEntity", null, 0, 1, AssignmentCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacTextAssignmentTextEClass, PacTextAssignmentText.class, "PacTextAssignmentText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacTextAssignmentText_ReferencedText(), this.getPacText(), null, "referencedText", null, 0, 1, PacTextAssignmentText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacTextAssignmentText_SectionCode(), ecorePackage.getEString(), "sectionCode", "", 0, 1, PacTextAssignmentText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacTextAssignmentText_UnknownText(), ecorePackage.getEString(), "unknownText", "", 0, 1, PacTextAssignmentText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacLibrarySubstitutionGenerationHeaderEClass, PacLibrarySubstitutionGenerationHeader.class, "PacLibrarySubstitutionGenerationHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacLibrarySubstitutionGenerationHeader_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacLibrarySubstitutionGenerationHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacLibrarySubstitutionGenerationHeader_GeneratedRadicalEntity(), theKernelPackage.getRadicalEntity(), null, "generatedRadicalEntity", null, 0, 1, PacLibrarySubstitutionGenerationHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractGenerationElementEClass, PacAbstractGenerationElement.class, "PacAbstractGenerationElement", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacBlockBaseGenerationElementEClass, PacBlockBaseGenerationElement.class, "PacBlockBaseGenerationElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacBlockBaseGenerationElement_LineNumber(), ecorePackage.getEInt(), "lineNumber", "0", 0, 1, PacBlockBaseGenerationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacBlockBaseGenerationElement_SubLineNumber(), ecorePackage.getEInt(), "subLineNumber", "0", 0, 1, PacBlockBaseGenerationElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacGenerationElementGuideEClass, PacGenerationElementGuide.class, "PacGenerationElementGuide", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacGenerationElementVirtualEClass, PacGenerationElementVirtual.class, "PacGenerationElementVirtual", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacGenerationElementFromGuideEClass, PacGenerationElementFromGuide.class, "PacGenerationElementFromGuide", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacGenerationElementFromVirtualEClass, PacGenerationElementFromVirtual.class, "PacGenerationElementFromVirtual", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacSourceInheritanceGenerationHeaderEClass, PacSourceInheritanceGenerationHeader.class, "PacSourceInheritanceGenerationHeader", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity(), theKernelPackage.getRadicalEntity(), null, "generatedRadicalEntity", null, 0, 1, PacSourceInheritanceGenerationHeader.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacLogicalViewCallEClass, PacLogicalViewCall.class, "PacLogicalViewCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacLogicalViewCall_DataType(), this.getPacLogicalViewDataTypeValues(), "dataType", "_None", 0, 1, PacLogicalViewCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacLogicalViewCall_Presence(), this.getPacLVPresenceCheckValues(), "presence", "_None", 0, 1, PacLogicalViewCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacLogicalViewCall_SubSchemaAssignment(), this.getPacSubSchemaAssignment(), null, "subSchemaAssignment", null, 0, 1, PacLogicalViewCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDialogServerEClass, PacDialogServer.class, "PacDialogServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDialogServer_Options(), ecorePackage.getEString(), "options", "", 0, 1, PacDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialogServer_ErrorMessageFileOrganization(), this.getPacErrorFileOrganizationServerValues(), "errorMessageFileOrganization", "_None", 0, 1, PacDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialogServer_ErrorMessageFileExternalName(), ecorePackage.getEString(), "errorMessageFileExternalName", "", 0, 1, PacDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDialogServer_CommonArea(), theKernelPackage.getDataUnit(), null, "commonArea", null, 0, 1, PacDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDialogServer_PacBlockBase(), this.getPacBlockBase(), null, "pacBlockBase", null, 0, 1, PacDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractDialogServerEClass, PacAbstractDialogServer.class, "PacAbstractDialogServer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstractDialogServer_DialogType(), this.getPacDialogServerTypeValues(), "dialogType", "_S", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_ProgramExternalName(), ecorePackage.getEString(), "programExternalName", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_CobolType(), this.getPacCobolTypeValues(), "cobolType", "_None", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_MapType(), this.getPacMapTypeValues(), "mapType", "_None", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_TransactionCode(), ecorePackage.getEString(), "transactionCode", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_GGLines(), this.getPacGLine(), null, "GGLines", null, 0, -1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_WLines(), this.getPacAbstractWLine(), null, "WLines", null, 0, -1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_CPLines(), this.getPacCPLine(), null, "CPLines", null, 0, -1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_CSLines(), this.getPacAbstractCSLine(), null, "CSLines", null, 0, -1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogServer_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_CobolFolder(), ecorePackage.getEString(), "cobolFolder", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_CobolProject(), ecorePackage.getEString(), "cobolProject", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_ProxyProject(), ecorePackage.getEString(), "proxyProject", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_ProxyFolder(), ecorePackage.getEString(), "proxyFolder", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_ServiceProject(), ecorePackage.getEString(), "serviceProject", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogServer_ServiceFolder(), ecorePackage.getEString(), "serviceFolder", "", 0, 1, PacAbstractDialogServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacServerEClass, PacServer.class, "PacServer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacServer_ServerExternalName(), ecorePackage.getEString(), "serverExternalName", "", 0, 1, PacServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacServer_Dialog(), this.getPacDialogServer(), null, "dialog", null, 0, 1, PacServer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCSLineServerCallEClass, PacCSLineServerCall.class, "PacCSLineServerCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCSLineServerCall_Server(), this.getPacServer(), null, "server", null, 0, 1, PacCSLineServerCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCSLineServerCall_Segment(), theKernelPackage.getDataAggregate(), null, "segment", null, 0, 1, PacCSLineServerCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCSLineLogicalViewCallEClass, PacCSLineLogicalViewCall.class, "PacCSLineLogicalViewCall", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCSLineLogicalViewCall_LogicalView(), theKernelPackage.getDataAggregate(), null, "logicalView", null, 0, 1, PacCSLineLogicalViewCall.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacReferenceTypeEClass, PacReferenceType.class, "PacReferenceType", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacReferenceType_ReferenceConstraints(), this.getPacReferenceConstraint(), null, "referenceConstraints", null, 0, -1, PacReferenceType.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacReferenceConstraintEClass, PacReferenceConstraint.class, "PacReferenceConstraint", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacReferenceConstraint_ReferenceType(), this.getPacReferenceTypeValues(), "referenceType", "LIBRARY", 0, 1, PacReferenceConstraint.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacUserEntityEClass, PacUserEntity.class, "PacUserEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacUserEntity_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacUserEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacInputAidEClass, PacInputAid.class, "PacInputAid", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacInputAid_Type(), this.getPacInputAidTypeValues(), "type", "_C", 0, 1, PacInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacInputAid_SymbolicValueLines(), this.getPacInputAidSymbolicValueLine(), null, "symbolicValueLines", null, 0, -1, PacInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacInputAid_DescriptionLines(), this.getPacInputAidDescriptionLine(), null, "descriptionLines", null, 0, -1, PacInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacInputAid_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacInputAidSymbolicValueLineEClass, PacInputAidSymbolicValueLine.class, "PacInputAidSymbolicValueLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacInputAidSymbolicValueLine_Parameter(), ecorePackage.getEString(), "parameter", "", 0, 1, PacInputAidSymbolicValueLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacInputAidSymbolicValueLine_Value(), ecorePackage.getEString(), "value", "", 0, 1, PacInputAidSymbolicValueLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacInputAidDescriptionLineEClass, PacInputAidDescriptionLine.class, "PacInputAidDescriptionLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacInputAidDescriptionLine_LineType(), this.getPacInputAidDescriptionLineTypeValues(), "lineType", "_None", 0, 1, PacInputAidDescriptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacInputAidDescriptionLine_FixedLabel(), ecorePackage.getEString(), "fixedLabel", "", 0, 1, PacInputAidDescriptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacInputAidDescriptionLine_VariableLabel(), ecorePackage.getEString(), "variableLabel", "", 0, 1, PacInputAidDescriptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacInputAidDescriptionLine_Length(), ecorePackage.getEInt(), "length", "0", 0, 1, PacInputAidDescriptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacInputAidDescriptionLine_CallTypeLine(), this.getPacInputAidCallTypeLineValues(), "callTypeLine", "_None", 0, 1, PacInputAidDescriptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacInputAidDescriptionLine_XRefKey(), ecorePackage.getEString(), "XRefKey", "", 0, 1, PacInputAidDescriptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacInputAidDescriptionLine_SymbolicParameter(), ecorePackage.getEString(), "symbolicParameter", "", 0, 1, PacInputAidDescriptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacInputAidGLineEClass, PacInputAidGLine.class, "PacInputAidGLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacInputAidGLine_Data(), ecorePackage.getEString(), "data", null, 0, -1, PacInputAidGLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacInputAidGLine_PacInputAid(), this.getPacInputAid(), null, "pacInputAid", null, 0, 1, PacInputAidGLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacGenElemFromGuideInputAidEClass, PacGenElemFromGuideInputAid.class, "PacGenElemFromGuideInputAid", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacGenElemFromGuideInputAid_Data(), ecorePackage.getEString(), "data", null, 0, -1, PacGenElemFromGuideInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacGenElemFromGuideInputAid_PacInputAid(), this.getPacInputAid(), null, "pacInputAid", null, 0, 1, PacGenElemFromGuideInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacGenElemFromVirtualInputAidEClass, PacGenElemFromVirtualInputAid.class, "PacGenElemFromVirtualInputAid", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacGenElemFromVirtualInputAid_Data(), ecorePackage.getEString(), "data", null, 0, -1, PacGenElemFromVirtualInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacGenElemFromVirtualInputAid_PacInputAid(), this.getPacInputAid(), null, "pacInputAid", null, 0, 1, PacGenElemFromVirtualInputAid.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacErrorLabelEClass, PacErrorLabel.class, "PacErrorLabel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacErrorLabel_GenerationType(), this.getPacErrorLabelGenerationTypeValues(), "generationType", "_B", 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacErrorLabel_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacErrorLabel_GeneratedLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "generatedLanguage", "_EN", 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacErrorLabel_DataStructure(), theKernelPackage.getDataUnit(), null, "dataStructure", null, 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacErrorLabel_PacDialog(), this.getPacDialog(), null, "pacDialog", null, 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacErrorLabel_PacDialogServer(), this.getPacDialogServer(), null, "pacDialogServer", null, 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacErrorLabel_GenerationOption(), this.getPacErrorLabelGenerationOptionValues(), "generationOption", "_C1", 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacErrorLabel_SelectedEntities(), this.getPacErrorLabelEntitiesSelected(), null, "selectedEntities", null, 0, -1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacErrorLabel_DestinationProject(), ecorePackage.getEString(), "destinationProject", "", 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacErrorLabel_DestinationFolder(), ecorePackage.getEString(), "destinationFolder", "", 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacErrorLabel_SpecificErrorLabelFile(), ecorePackage.getEString(), "specificErrorLabelFile", "", 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacErrorLabel_ExternalName(), ecorePackage.getEString(), "externalName", "", 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacErrorLabel_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacErrorLabel_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacErrorLabel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacErrorLabelEntitiesSelectedEClass, PacErrorLabelEntitiesSelected.class, "PacErrorLabelEntitiesSelected", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacErrorLabelEntitiesSelected_RadicalEntity(), theKernelPackage.getRadicalEntity(), null, "radicalEntity", null, 0, 1, PacErrorLabelEntitiesSelected.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCopybookEClass, PacCopybook.class, "PacCopybook", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCopybook_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCopybook_DataStructure(), theKernelPackage.getDataUnit(), null, "dataStructure", null, 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCopybook_PacBlockBase(), this.getPacBlockBase(), null, "pacBlockBase", null, 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_CobolProject(), ecorePackage.getEString(), "cobolProject", "", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_CobolFolder(), ecorePackage.getEString(), "cobolFolder", "", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_GenerationType(), this.getPacCopybookGenerationTypeValues(), "generationType", "_DC1", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_DSCodeType(), this.getPacCopybookDSCodeTypeValues(), "DSCodeType", "_None", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_ExternalName(), ecorePackage.getEString(), "externalName", "", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_CobolLocationCode(), this.getPacCopybookCobolLocationCodeValues(), "cobolLocationCode", "_W", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_CobolType(), this.getPacProgramVariantValues(), "cobolType", "_N", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_FormatType(), this.getPacFormatTypeValues(), "formatType", "_I", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_RecordType(), this.getPacGeneratedDescriptionTypeValues(), "recordType", "_None", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_RecordLevel(), this.getPacCobolRecordLevelValues(), "recordLevel", "_1", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_PresIndicator(), this.getPacCopybookPresIndicatorValues(), "presIndicator", "_Y", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCopybook_EntitiesSelected(), this.getPacCopybookEntitiesSelected(), null, "entitiesSelected", null, 0, -1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_DatastructureCode(), ecorePackage.getEString(), "datastructureCode", "", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCopybook_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacCopybook_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacCopybook_InputAidParameter(), ecorePackage.getEBoolean(), "inputAidParameter", "false", 0, 1, PacCopybook.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacCopybookEntitiesSelectedEClass, PacCopybookEntitiesSelected.class, "PacCopybookEntitiesSelected", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCopybookEntitiesSelected_DataAggregate(), theKernelPackage.getDataAggregate(), null, "dataAggregate", null, 0, 1, PacCopybookEntitiesSelected.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacReferenceTypeExtensionEClass, PacReferenceTypeExtension.class, "PacReferenceTypeExtension", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacReferenceTypeExtension_DataElement(), theKernelPackage.getDataElement(), null, "dataElement", null, 0, 1, PacReferenceTypeExtension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractDialogFolderEClass, PacAbstractDialogFolder.class, "PacAbstractDialogFolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacAbstractDialogFolder_CobolType(), this.getPacCobolTypeValues(), "cobolType", "_None", 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_MapType(), this.getPacMapTypeValues(), "mapType", "_None", 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_LockOption(), this.getPacLockOptionValues(), "lockOption", "_None", 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_PaginationMode(), this.getPacPaginationModeValues(), "paginationMode", "_None", 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolder_ErrorServer(), this.getPacServer(), null, "errorServer", null, 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolder_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_CobolProject(), ecorePackage.getEString(), "cobolProject", null, 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_CobolFolder(), ecorePackage.getEString(), "cobolFolder", null, 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolder_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolder_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolder_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolder_PacRootNode(), this.getPacRootNode(), null, "pacRootNode", null, 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolder_CPLines(), this.getPacCPLine(), null, "CPLines", null, 0, -1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_DestinationProject(), ecorePackage.getEString(), "destinationProject", "", 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolder_DestinationFolder(), ecorePackage.getEString(), "destinationFolder", "", 0, 1, PacAbstractDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDialogFolderEClass, PacDialogFolder.class, "PacDialogFolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacDialogFolder_BufferCodeInFolder(), ecorePackage.getEString(), "bufferCodeInFolder", "", 0, 1, PacDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialogFolder_BufferDescriptionType(), this.getPacScreenDescriptionTypeValues(), "bufferDescriptionType", "_None", 0, 1, PacDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacDialogFolder_BufferExternalName(), ecorePackage.getEString(), "bufferExternalName", "", 0, 1, PacDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacDialogFolder_Buffer(), theKernelPackage.getDataAggregate(), null, "buffer", null, 0, 1, PacDialogFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacFolderEClass, PacFolder.class, "PacFolder", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacFolder_PacDialogFolder(), this.getPacDialogFolder(), null, "pacDialogFolder", null, 0, 1, PacFolder.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacRootNodeEClass, PacRootNode.class, "PacRootNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacRootNode_ChildNodes(), this.getPacChildNode(), null, "childNodes", null, 0, -1, PacRootNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractNodeEClass, PacAbstractNode.class, "PacAbstractNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacAbstractNode_PacServer(), this.getPacServer(), null, "pacServer", null, 0, 1, PacAbstractNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractNode_LogicalView(), theKernelPackage.getDataAggregate(), null, "logicalView", null, 0, 1, PacAbstractNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractNode_NodeCode(), ecorePackage.getEString(), "nodeCode", null, 0, 1, PacAbstractNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacChildNodeEClass, PacChildNode.class, "PacChildNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacChildNode_TypeNode(), this.getPacTypeNodeValues(), "typeNode", "_D", 0, 1, PacChildNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacChildNode_Cardinality(), this.getPacCardinalityValues(), "cardinality", "_01", 0, 1, PacChildNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacChildNode_DisplayKeys(), this.getPacNodeDisplayKey(), null, "displayKeys", null, 0, -1, PacChildNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacChildNode_Subschema(), this.getPacScreenSubSchemaValues(), "subschema", "_None", 0, 1, PacChildNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacChildNode_ChildNodes(), this.getPacChildNode(), null, "childNodes", null, 0, -1, PacChildNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacNodeDisplayKeyEClass, PacNodeDisplayKey.class, "PacNodeDisplayKey", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacNodeDisplayKey_DataElementKey(), theKernelPackage.getDataElement(), null, "dataElementKey", null, 0, 1, PacNodeDisplayKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacNodeDisplayKey_DataElementSource(), theKernelPackage.getDataElement(), null, "dataElementSource", null, 0, 1, PacNodeDisplayKey.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractDialogCommunicationMonitorEClass, PacAbstractDialogCommunicationMonitor.class, "PacAbstractDialogCommunicationMonitor", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacAbstractDialogCommunicationMonitor_PacDialogServer(), this.getPacDialogServer(), null, "pacDialogServer", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_MessageSize(), ecorePackage.getEInt(), "messageSize", "0", 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_ErrorMessageSent(), this.getPacErrorMessageSentValues(), "errorMessageSent", "_None", 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_CobolType(), this.getPacCobolTypeValues(), "cobolType", "_None", 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_MapType(), this.getPacMapTypeValues(), "mapType", "_None", 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_ExternalName(), ecorePackage.getEString(), "externalName", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_CommunicationType(), this.getPacCommunicationTypeValues(), "communicationType", "_SOCKET", 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_TransactionCode(), ecorePackage.getEString(), "transactionCode", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_CobolFolder(), ecorePackage.getEString(), "cobolFolder", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_CobolProject(), ecorePackage.getEString(), "cobolProject", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_CPLines(), this.getPacCPLine(), null, "CPLines", null, 0, -1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_WorkingFileOrganization(), this.getPacWorkingFileOrganizationValues(), "workingFileOrganization", "_V", 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_WorkingFileExternalName(), ecorePackage.getEString(), "workingFileExternalName", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_WorkingPacBlockBase(), this.getPacBlockBase(), null, "workingPacBlockBase", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_GELines(), this.getPacGLine(), null, "GELines", null, 0, -1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_GOLines(), this.getPacGLine(), null, "GOLines", null, 0, -1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogCommunicationMonitor_WorkingFile(), theKernelPackage.getDataAggregate(), null, "workingFile", null, 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogCommunicationMonitor_SkeletonLanguage(), this.getPacGeneratedSkeletonLanguageValues(), "skeletonLanguage", "_FR", 0, 1, PacAbstractDialogCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDialogCommunicationMonitorEClass, PacDialogCommunicationMonitor.class, "PacDialogCommunicationMonitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacCommunicationMonitorEClass, PacCommunicationMonitor.class, "PacCommunicationMonitor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacCommunicationMonitor_PacDialogCommunicationMonitor(), this.getPacDialogCommunicationMonitor(), null, "pacDialogCommunicationMonitor", null, 0, 1, PacCommunicationMonitor.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAbstractDialogFolderViewEClass, PacAbstractDialogFolderView.class, "PacAbstractDialogFolderView", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacAbstractDialogFolderView_GenerationParameter(), this.getPacLibrary(), null, "generationParameter", null, 0, 1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolderView_Folder(), this.getPacFolder(), null, "folder", null, 0, 1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolderView_Composition(), ecorePackage.getEString(), "composition", null, 0, -1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolderView_PrefixClass(), ecorePackage.getEString(), "prefixClass", "", 0, 1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolderView_GenerationHeader(), this.getPacGenerationHeader(), null, "generationHeader", null, 0, 1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPacAbstractDialogFolderView_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolderView_DestinationProject(), ecorePackage.getEString(), "destinationProject", "", 0, 1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPacAbstractDialogFolderView_DestinationFolder(), ecorePackage.getEString(), "destinationFolder", "", 0, 1, PacAbstractDialogFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacDialogFolderViewEClass, PacDialogFolderView.class, "PacDialogFolderView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(pacFolderViewEClass, PacFolderView.class, "PacFolderView", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacFolderView_PacDialogFolderView(), this.getPacDialogFolderView(), null, "pacDialogFolderView", null, 0, 1, PacFolderView.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacMetaEntityEClass, PacMetaEntity.class, "PacMetaEntity", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacMetaEntity_GCLines(), this.getPacGLine(), null, "GCLines", null, 0, -1, PacMetaEntity.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacOptionLineEClass, PacOptionLine.class, "PacOptionLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getPacOptionLine_Options(), ecorePackage.getEString(), "options", null, 0, 1, PacOptionLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pacAssignedTextLineEClass, PacAssignedTextLine.class, "PacAssignedTextLine", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPacAssignedTextLine_AssignedFrom(), theKernelPackage.getRadicalEntity(), null, "assignedFrom", null, 0, 1, PacAssignedTextLine.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(pacDirectionValuesEEnum, PacDirectionValues.class, "PacDirectionValues");
		addEEnumLiteral(pacDirectionValuesEEnum, PacDirectionValues._SUB_REF_LITERAL);
		addEEnumLiteral(pacDirectionValuesEEnum, PacDirectionValues._SUPER_REF_LITERAL);

		initEEnum(pacLimitToValuesEEnum, PacLimitToValues.class, "PacLimitToValues");
		addEEnumLiteral(pacLimitToValuesEEnum, PacLimitToValues._NAME_LITERAL);
		addEEnumLiteral(pacLimitToValuesEEnum, PacLimitToValues._PROJECT_LITERAL);
		addEEnumLiteral(pacLimitToValuesEEnum, PacLimitToValues._PACKAGE_LITERAL);
		addEEnumLiteral(pacLimitToValuesEEnum, PacLimitToValues._KEYWORD_LITERAL);
		addEEnumLiteral(pacLimitToValuesEEnum, PacLimitToValues._LABEL_LITERAL);
		addEEnumLiteral(pacLimitToValuesEEnum, PacLimitToValues._KEYWORD_SYNONYMS_LITERAL);

		initEEnum(pacVisionValuesEEnum, PacVisionValues.class, "PacVisionValues");
		addEEnumLiteral(pacVisionValuesEEnum, PacVisionValues._CONTEXT_ONLY_LITERAL);
		addEEnumLiteral(pacVisionValuesEEnum, PacVisionValues._UPPER_HIERARCHY_LITERAL);
		addEEnumLiteral(pacVisionValuesEEnum, PacVisionValues._LOWER_HIERARCHY_LITERAL);
		addEEnumLiteral(pacVisionValuesEEnum, PacVisionValues._WHOLE_HIERARCHY_LITERAL);

		initEEnum(pacAccessModeValuesEEnum, PacAccessModeValues.class, "PacAccessModeValues");
		addEEnumLiteral(pacAccessModeValuesEEnum, PacAccessModeValues._S_LITERAL);
		addEEnumLiteral(pacAccessModeValuesEEnum, PacAccessModeValues._R_LITERAL);
		addEEnumLiteral(pacAccessModeValuesEEnum, PacAccessModeValues._D_LITERAL);

		initEEnum(pacIOModeValuesEEnum, PacIOModeValues.class, "PacIOModeValues");
		addEEnumLiteral(pacIOModeValuesEEnum, PacIOModeValues._I_LITERAL);
		addEEnumLiteral(pacIOModeValuesEEnum, PacIOModeValues._O_LITERAL);
		addEEnumLiteral(pacIOModeValuesEEnum, PacIOModeValues._E_LITERAL);
		addEEnumLiteral(pacIOModeValuesEEnum, PacIOModeValues._R_LITERAL);
		addEEnumLiteral(pacIOModeValuesEEnum, PacIOModeValues._T_LITERAL);

		initEEnum(pacUnitTypeValuesEEnum, PacUnitTypeValues.class, "PacUnitTypeValues");
		addEEnumLiteral(pacUnitTypeValuesEEnum, PacUnitTypeValues._U_LITERAL);
		addEEnumLiteral(pacUnitTypeValuesEEnum, PacUnitTypeValues._D_LITERAL);
		addEEnumLiteral(pacUnitTypeValuesEEnum, PacUnitTypeValues._R_LITERAL);

		initEEnum(pacUsageValuesEEnum, PacUsageValues.class, "PacUsageValues");
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._C_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._D_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._P_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._R_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._S_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._T_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._X_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._M_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._N_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._E_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._I_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._J_LITERAL);
		addEEnumLiteral(pacUsageValuesEEnum, PacUsageValues._Y_LITERAL);

		initEEnum(pacOrganizationValuesEEnum, PacOrganizationValues.class, "PacOrganizationValues");
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._S_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._V_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._I_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._G_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._L_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._W_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._Y_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._X_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._2_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._Q_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._D_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._B_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._A_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._T_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._O_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._C_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._R_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._4_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._M_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._N_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._P_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._9_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._Z_LITERAL);
		addEEnumLiteral(pacOrganizationValuesEEnum, PacOrganizationValues._F_LITERAL);

		initEEnum(pacFormatTypeValuesEEnum, PacFormatTypeValues.class, "PacFormatTypeValues");
		addEEnumLiteral(pacFormatTypeValuesEEnum, PacFormatTypeValues._I_LITERAL);
		addEEnumLiteral(pacFormatTypeValuesEEnum, PacFormatTypeValues._E_LITERAL);
		addEEnumLiteral(pacFormatTypeValuesEEnum, PacFormatTypeValues._S_LITERAL);

		initEEnum(pacGeneratedDescriptionTypeValuesEEnum, PacGeneratedDescriptionTypeValues.class, "PacGeneratedDescriptionTypeValues");
		addEEnumLiteral(pacGeneratedDescriptionTypeValuesEEnum, PacGeneratedDescriptionTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacGeneratedDescriptionTypeValuesEEnum, PacGeneratedDescriptionTypeValues._1_LITERAL);
		addEEnumLiteral(pacGeneratedDescriptionTypeValuesEEnum, PacGeneratedDescriptionTypeValues._2_LITERAL);
		addEEnumLiteral(pacGeneratedDescriptionTypeValuesEEnum, PacGeneratedDescriptionTypeValues._3_LITERAL);
		addEEnumLiteral(pacGeneratedDescriptionTypeValuesEEnum, PacGeneratedDescriptionTypeValues._4_LITERAL);

		initEEnum(pacCobolRecordLevelValuesEEnum, PacCobolRecordLevelValues.class, "PacCobolRecordLevelValues");
		addEEnumLiteral(pacCobolRecordLevelValuesEEnum, PacCobolRecordLevelValues._1_LITERAL);
		addEEnumLiteral(pacCobolRecordLevelValuesEEnum, PacCobolRecordLevelValues._2_LITERAL);
		addEEnumLiteral(pacCobolRecordLevelValuesEEnum, PacCobolRecordLevelValues._3_LITERAL);
		addEEnumLiteral(pacCobolRecordLevelValuesEEnum, PacCobolRecordLevelValues._4_LITERAL);
		addEEnumLiteral(pacCobolRecordLevelValuesEEnum, PacCobolRecordLevelValues._5_LITERAL);

		initEEnum(pacBlockModeValuesEEnum, PacBlockModeValues.class, "PacBlockModeValues");
		addEEnumLiteral(pacBlockModeValuesEEnum, PacBlockModeValues._F_LITERAL);
		addEEnumLiteral(pacBlockModeValuesEEnum, PacBlockModeValues._V_LITERAL);
		addEEnumLiteral(pacBlockModeValuesEEnum, PacBlockModeValues._U_LITERAL);
		addEEnumLiteral(pacBlockModeValuesEEnum, PacBlockModeValues._C_LITERAL);
		addEEnumLiteral(pacBlockModeValuesEEnum, PacBlockModeValues._S_LITERAL);

		initEEnum(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues.class, "PacPhysicalUnitTypeComplementValues");
		addEEnumLiteral(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues._NONE_LITERAL);
		addEEnumLiteral(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues._R_LITERAL);
		addEEnumLiteral(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues._P_LITERAL);
		addEEnumLiteral(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues._S_LITERAL);
		addEEnumLiteral(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues._C_LITERAL);
		addEEnumLiteral(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues._O_LITERAL);
		addEEnumLiteral(pacPhysicalUnitTypeComplementValuesEEnum, PacPhysicalUnitTypeComplementValues._A_LITERAL);

		initEEnum(pacBlockTypeValuesEEnum, PacBlockTypeValues.class, "PacBlockTypeValues");
		addEEnumLiteral(pacBlockTypeValuesEEnum, PacBlockTypeValues._R_LITERAL);
		addEEnumLiteral(pacBlockTypeValuesEEnum, PacBlockTypeValues._C_LITERAL);
		addEEnumLiteral(pacBlockTypeValuesEEnum, PacBlockTypeValues._N_LITERAL);

		initEEnum(pacReportTypeValuesEEnum, PacReportTypeValues.class, "PacReportTypeValues");
		addEEnumLiteral(pacReportTypeValuesEEnum, PacReportTypeValues._L_LITERAL);
		addEEnumLiteral(pacReportTypeValuesEEnum, PacReportTypeValues._P_LITERAL);
		addEEnumLiteral(pacReportTypeValuesEEnum, PacReportTypeValues._S_LITERAL);

		initEEnum(pacReportNatureValuesEEnum, PacReportNatureValues.class, "PacReportNatureValues");
		addEEnumLiteral(pacReportNatureValuesEEnum, PacReportNatureValues._E_LITERAL);
		addEEnumLiteral(pacReportNatureValuesEEnum, PacReportNatureValues._K_LITERAL);
		addEEnumLiteral(pacReportNatureValuesEEnum, PacReportNatureValues._L_LITERAL);
		addEEnumLiteral(pacReportNatureValuesEEnum, PacReportNatureValues._I_LITERAL);

		initEEnum(pacWriteOptionValuesEEnum, PacWriteOptionValues.class, "PacWriteOptionValues");
		addEEnumLiteral(pacWriteOptionValuesEEnum, PacWriteOptionValues._NONE_LITERAL);
		addEEnumLiteral(pacWriteOptionValuesEEnum, PacWriteOptionValues._N_LITERAL);
		addEEnumLiteral(pacWriteOptionValuesEEnum, PacWriteOptionValues._STAR_LITERAL);

		initEEnum(pacEditionLineJumpTypeValuesEEnum, PacEditionLineJumpTypeValues.class, "PacEditionLineJumpTypeValues");
		addEEnumLiteral(pacEditionLineJumpTypeValuesEEnum, PacEditionLineJumpTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacEditionLineJumpTypeValuesEEnum, PacEditionLineJumpTypeValues._STAR_LITERAL);

		initEEnum(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues.class, "PacEditionLineTotalisationTypeValues");
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._STAR_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._T_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._0_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._1_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._2_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._3_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._4_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._5_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._6_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._7_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._8_LITERAL);
		addEEnumLiteral(pacEditionLineTotalisationTypeValuesEEnum, PacEditionLineTotalisationTypeValues._9_LITERAL);

		initEEnum(pacCategoryTypeValuesEEnum, PacCategoryTypeValues.class, "PacCategoryTypeValues");
		addEEnumLiteral(pacCategoryTypeValuesEEnum, PacCategoryTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacCategoryTypeValuesEEnum, PacCategoryTypeValues._A_LITERAL);
		addEEnumLiteral(pacCategoryTypeValuesEEnum, PacCategoryTypeValues._I_LITERAL);
		addEEnumLiteral(pacCategoryTypeValuesEEnum, PacCategoryTypeValues._Z_LITERAL);

		initEEnum(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues.class, "PacLabelJumpTypeValues");
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._STAR_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._0_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._1_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._2_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._3_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._4_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._5_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._6_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._7_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._8_LITERAL);
		addEEnumLiteral(pacLabelJumpTypeValuesEEnum, PacLabelJumpTypeValues._9_LITERAL);

		initEEnum(pacProgramVariantValuesEEnum, PacProgramVariantValues.class, "PacProgramVariantValues");
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._4_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._5_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._K_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._Q_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._8_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._F_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._3_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._I_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._0_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._X_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._C_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._O_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._N_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._1_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._U_LITERAL);
		addEEnumLiteral(pacProgramVariantValuesEEnum, PacProgramVariantValues._Z_LITERAL);

		initEEnum(pacGeneratedLanguageValuesEEnum, PacGeneratedLanguageValues.class, "PacGeneratedLanguageValues");
		addEEnumLiteral(pacGeneratedLanguageValuesEEnum, PacGeneratedLanguageValues._C_LITERAL);
		addEEnumLiteral(pacGeneratedLanguageValuesEEnum, PacGeneratedLanguageValues._D_LITERAL);

		initEEnum(pacMapTypeValuesEEnum, PacMapTypeValues.class, "PacMapTypeValues");
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._N_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._0_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._1_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._2_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._3_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._4_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._5_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._C_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._F_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._R_LITERAL);
		addEEnumLiteral(pacMapTypeValuesEEnum, PacMapTypeValues._S_LITERAL);

		initEEnum(pacCenturySystemDateValuesEEnum, PacCenturySystemDateValues.class, "PacCenturySystemDateValues");
		addEEnumLiteral(pacCenturySystemDateValuesEEnum, PacCenturySystemDateValues._N_LITERAL);
		addEEnumLiteral(pacCenturySystemDateValuesEEnum, PacCenturySystemDateValues._C_LITERAL);
		addEEnumLiteral(pacCenturySystemDateValuesEEnum, PacCenturySystemDateValues._W_LITERAL);

		initEEnum(pacGeneratedDateFormatValuesEEnum, PacGeneratedDateFormatValues.class, "PacGeneratedDateFormatValues");
		addEEnumLiteral(pacGeneratedDateFormatValuesEEnum, PacGeneratedDateFormatValues._E_LITERAL);
		addEEnumLiteral(pacGeneratedDateFormatValuesEEnum, PacGeneratedDateFormatValues._F_LITERAL);

		initEEnum(pacCommentsInsertionOptionValuesEEnum, PacCommentsInsertionOptionValues.class, "PacCommentsInsertionOptionValues");
		addEEnumLiteral(pacCommentsInsertionOptionValuesEEnum, PacCommentsInsertionOptionValues._Y_LITERAL);
		addEEnumLiteral(pacCommentsInsertionOptionValuesEEnum, PacCommentsInsertionOptionValues._S_LITERAL);
		addEEnumLiteral(pacCommentsInsertionOptionValuesEEnum, PacCommentsInsertionOptionValues._O_LITERAL);
		addEEnumLiteral(pacCommentsInsertionOptionValuesEEnum, PacCommentsInsertionOptionValues._N_LITERAL);

		initEEnum(pacGeneratedSkeletonLanguageValuesEEnum, PacGeneratedSkeletonLanguageValues.class, "PacGeneratedSkeletonLanguageValues");
		addEEnumLiteral(pacGeneratedSkeletonLanguageValuesEEnum, PacGeneratedSkeletonLanguageValues._EN_LITERAL);
		addEEnumLiteral(pacGeneratedSkeletonLanguageValuesEEnum, PacGeneratedSkeletonLanguageValues._FR_LITERAL);

		initEEnum(pacMergePriorityValuesEEnum, PacMergePriorityValues.class, "PacMergePriorityValues");
		addEEnumLiteral(pacMergePriorityValuesEEnum, PacMergePriorityValues._L_LITERAL);
		addEEnumLiteral(pacMergePriorityValuesEEnum, PacMergePriorityValues._H_LITERAL);

		initEEnum(pacPresentationOptionValuesEEnum, PacPresentationOptionValues.class, "PacPresentationOptionValues");
		addEEnumLiteral(pacPresentationOptionValuesEEnum, PacPresentationOptionValues._NONE_LITERAL);
		addEEnumLiteral(pacPresentationOptionValuesEEnum, PacPresentationOptionValues._1_LITERAL);
		addEEnumLiteral(pacPresentationOptionValuesEEnum, PacPresentationOptionValues._2_LITERAL);
		addEEnumLiteral(pacPresentationOptionValuesEEnum, PacPresentationOptionValues._3_LITERAL);
		addEEnumLiteral(pacPresentationOptionValuesEEnum, PacPresentationOptionValues._4_LITERAL);
		addEEnumLiteral(pacPresentationOptionValuesEEnum, PacPresentationOptionValues._5_LITERAL);

		initEEnum(pacProgramStructureValuesEEnum, PacProgramStructureValues.class, "PacProgramStructureValues");
		addEEnumLiteral(pacProgramStructureValuesEEnum, PacProgramStructureValues._T_LITERAL);
		addEEnumLiteral(pacProgramStructureValuesEEnum, PacProgramStructureValues._S_LITERAL);
		addEEnumLiteral(pacProgramStructureValuesEEnum, PacProgramStructureValues._F_LITERAL);
		addEEnumLiteral(pacProgramStructureValuesEEnum, PacProgramStructureValues._D_LITERAL);
		addEEnumLiteral(pacProgramStructureValuesEEnum, PacProgramStructureValues._P_LITERAL);
		addEEnumLiteral(pacProgramStructureValuesEEnum, PacProgramStructureValues._B_LITERAL);

		initEEnum(pacPresenceValidationValuesEEnum, PacPresenceValidationValues.class, "PacPresenceValidationValues");
		addEEnumLiteral(pacPresenceValidationValuesEEnum, PacPresenceValidationValues._NONE_LITERAL);
		addEEnumLiteral(pacPresenceValidationValuesEEnum, PacPresenceValidationValues._0_LITERAL);
		addEEnumLiteral(pacPresenceValidationValuesEEnum, PacPresenceValidationValues._L_LITERAL);

		initEEnum(pacWLineTypeValuesEEnum, PacWLineTypeValues.class, "PacWLineTypeValues");
		addEEnumLiteral(pacWLineTypeValuesEEnum, PacWLineTypeValues._I_LITERAL);
		addEEnumLiteral(pacWLineTypeValuesEEnum, PacWLineTypeValues._E_LITERAL);
		addEEnumLiteral(pacWLineTypeValuesEEnum, PacWLineTypeValues._S_LITERAL);

		initEEnum(pacCodasylRecordTypeValuesEEnum, PacCodasylRecordTypeValues.class, "PacCodasylRecordTypeValues");
		addEEnumLiteral(pacCodasylRecordTypeValuesEEnum, PacCodasylRecordTypeValues._STAR_LITERAL);
		addEEnumLiteral(pacCodasylRecordTypeValuesEEnum, PacCodasylRecordTypeValues._S_LITERAL);
		addEEnumLiteral(pacCodasylRecordTypeValuesEEnum, PacCodasylRecordTypeValues._A_LITERAL);
		addEEnumLiteral(pacCodasylRecordTypeValuesEEnum, PacCodasylRecordTypeValues._R_LITERAL);

		initEEnum(pacKLineOrderValuesEEnum, PacKLineOrderValues.class, "PacKLineOrderValues");
		addEEnumLiteral(pacKLineOrderValuesEEnum, PacKLineOrderValues._NONE_LITERAL);
		addEEnumLiteral(pacKLineOrderValuesEEnum, PacKLineOrderValues._A_LITERAL);
		addEEnumLiteral(pacKLineOrderValuesEEnum, PacKLineOrderValues._D_LITERAL);
		addEEnumLiteral(pacKLineOrderValuesEEnum, PacKLineOrderValues._M_LITERAL);

		initEEnum(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues.class, "PacSQLRecordTypeValues");
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._P_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._T_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._V_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._I_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._A_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._K_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._J_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._C_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._E_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._Q_LITERAL);
		addEEnumLiteral(pacSQLRecordTypeValuesEEnum, PacSQLRecordTypeValues._R_LITERAL);

		initEEnum(pacGeneratedTransactionTypeValuesEEnum, PacGeneratedTransactionTypeValues.class, "PacGeneratedTransactionTypeValues");
		addEEnumLiteral(pacGeneratedTransactionTypeValuesEEnum, PacGeneratedTransactionTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacGeneratedTransactionTypeValuesEEnum, PacGeneratedTransactionTypeValues._C_LITERAL);
		addEEnumLiteral(pacGeneratedTransactionTypeValuesEEnum, PacGeneratedTransactionTypeValues._M_LITERAL);
		addEEnumLiteral(pacGeneratedTransactionTypeValuesEEnum, PacGeneratedTransactionTypeValues._D_LITERAL);

		initEEnum(pacKeyTypeValuesEEnum, PacKeyTypeValues.class, "PacKeyTypeValues");
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._BLANK_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._0_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._1_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._2_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._3_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._4_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._5_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._6_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._7_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._8_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._9_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._ALL_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._R_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._C_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._S_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._A_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._B_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._BODY_LITERAL);
		addEEnumLiteral(pacKeyTypeValuesEEnum, PacKeyTypeValues._U_LITERAL);

		initEEnum(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues.class, "PacBlockBaseTypeValues");
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._Q2_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._Q3_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QC_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QN_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QS_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QT_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QR_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QP_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QB_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QU_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._QY_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._DL_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._DP_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._DR_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._IP_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._PF_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._LF_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._IS_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._PS_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._PC_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._DB_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._20_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._D0_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._D2_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._D4_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._I1_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._I2_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._I3_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._M1_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._M2_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._M3_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._M4_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._S1_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._S3_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._TD_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._SO_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._SA_LITERAL);
		addEEnumLiteral(pacBlockBaseTypeValuesEEnum, PacBlockBaseTypeValues._SS_LITERAL);

		initEEnum(pacBlockBaseGenerationOptionValuesEEnum, PacBlockBaseGenerationOptionValues.class, "PacBlockBaseGenerationOptionValues");
		addEEnumLiteral(pacBlockBaseGenerationOptionValuesEEnum, PacBlockBaseGenerationOptionValues._C1_LITERAL);
		addEEnumLiteral(pacBlockBaseGenerationOptionValuesEEnum, PacBlockBaseGenerationOptionValues._C2_LITERAL);
		addEEnumLiteral(pacBlockBaseGenerationOptionValuesEEnum, PacBlockBaseGenerationOptionValues._C3_LITERAL);
		addEEnumLiteral(pacBlockBaseGenerationOptionValuesEEnum, PacBlockBaseGenerationOptionValues._C4_LITERAL);

		initEEnum(pacPresenceCheckValuesEEnum, PacPresenceCheckValues.class, "PacPresenceCheckValues");
		addEEnumLiteral(pacPresenceCheckValuesEEnum, PacPresenceCheckValues._NONE_LITERAL);
		addEEnumLiteral(pacPresenceCheckValuesEEnum, PacPresenceCheckValues._F_LITERAL);
		addEEnumLiteral(pacPresenceCheckValuesEEnum, PacPresenceCheckValues._O_LITERAL);
		addEEnumLiteral(pacPresenceCheckValuesEEnum, PacPresenceCheckValues._P_LITERAL);
		addEEnumLiteral(pacPresenceCheckValuesEEnum, PacPresenceCheckValues._I_LITERAL);

		initEEnum(pacTransferDirectionValuesEEnum, PacTransferDirectionValues.class, "PacTransferDirectionValues");
		addEEnumLiteral(pacTransferDirectionValuesEEnum, PacTransferDirectionValues._NONE_LITERAL);
		addEEnumLiteral(pacTransferDirectionValuesEEnum, PacTransferDirectionValues._C_LITERAL);
		addEEnumLiteral(pacTransferDirectionValuesEEnum, PacTransferDirectionValues._S_LITERAL);

		initEEnum(pacDataAggregateTypeValuesEEnum, PacDataAggregateTypeValues.class, "PacDataAggregateTypeValues");
		addEEnumLiteral(pacDataAggregateTypeValuesEEnum, PacDataAggregateTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacDataAggregateTypeValuesEEnum, PacDataAggregateTypeValues._V_LITERAL);
		addEEnumLiteral(pacDataAggregateTypeValuesEEnum, PacDataAggregateTypeValues._G_LITERAL);

		initEEnum(pacTableLineTypeValuesEEnum, PacTableLineTypeValues.class, "PacTableLineTypeValues");
		addEEnumLiteral(pacTableLineTypeValuesEEnum, PacTableLineTypeValues._S_LITERAL);
		addEEnumLiteral(pacTableLineTypeValuesEEnum, PacTableLineTypeValues._Y_LITERAL);

		initEEnum(pacDataElementTypeValuesEEnum, PacDataElementTypeValues.class, "PacDataElementTypeValues");
		addEEnumLiteral(pacDataElementTypeValuesEEnum, PacDataElementTypeValues._R_LITERAL);
		addEEnumLiteral(pacDataElementTypeValuesEEnum, PacDataElementTypeValues._P_LITERAL);
		addEEnumLiteral(pacDataElementTypeValuesEEnum, PacDataElementTypeValues._A_LITERAL);
		addEEnumLiteral(pacDataElementTypeValuesEEnum, PacDataElementTypeValues._L_LITERAL);
		addEEnumLiteral(pacDataElementTypeValuesEEnum, PacDataElementTypeValues._U_LITERAL);
		addEEnumLiteral(pacDataElementTypeValuesEEnum, PacDataElementTypeValues._INHERITED_LITERAL);

		initEEnum(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues.class, "PacDataElementInternalUsageValues");
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._C_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._D_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._F_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._G_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._H_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._I_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._J_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._N_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._O_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._P_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._Q_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._R_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._T_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._U_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._W_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._X_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._Y_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._Z_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._0_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._1_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._2_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._3_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._4_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._5_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._6_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._7_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._8_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._9_LITERAL);
		addEEnumLiteral(pacDataElementInternalUsageValuesEEnum, PacDataElementInternalUsageValues._INHERITED_LITERAL);

		initEEnum(pacBlankWhenZeroValuesEEnum, PacBlankWhenZeroValues.class, "PacBlankWhenZeroValues");
		addEEnumLiteral(pacBlankWhenZeroValuesEEnum, PacBlankWhenZeroValues._FALSE_LITERAL);
		addEEnumLiteral(pacBlankWhenZeroValuesEEnum, PacBlankWhenZeroValues._TRUE_LITERAL);
		addEEnumLiteral(pacBlankWhenZeroValuesEEnum, PacBlankWhenZeroValues._INHERITED_LITERAL);

		initEEnum(pacDataUnitTypeValuesEEnum, PacDataUnitTypeValues.class, "PacDataUnitTypeValues");
		addEEnumLiteral(pacDataUnitTypeValuesEEnum, PacDataUnitTypeValues._Z_LITERAL);
		addEEnumLiteral(pacDataUnitTypeValuesEEnum, PacDataUnitTypeValues._V_LITERAL);
		addEEnumLiteral(pacDataUnitTypeValuesEEnum, PacDataUnitTypeValues._G_LITERAL);
		addEEnumLiteral(pacDataUnitTypeValuesEEnum, PacDataUnitTypeValues._T_LITERAL);
		addEEnumLiteral(pacDataUnitTypeValuesEEnum, PacDataUnitTypeValues._M_LITERAL);
		addEEnumLiteral(pacDataUnitTypeValuesEEnum, PacDataUnitTypeValues._N_LITERAL);

		initEEnum(pacSocrateCharacteristicTypeValuesEEnum, PacSocrateCharacteristicTypeValues.class, "PacSocrateCharacteristicTypeValues");
		addEEnumLiteral(pacSocrateCharacteristicTypeValuesEEnum, PacSocrateCharacteristicTypeValues._A_LITERAL);
		addEEnumLiteral(pacSocrateCharacteristicTypeValuesEEnum, PacSocrateCharacteristicTypeValues._R_LITERAL);
		addEEnumLiteral(pacSocrateCharacteristicTypeValuesEEnum, PacSocrateCharacteristicTypeValues._I_LITERAL);
		addEEnumLiteral(pacSocrateCharacteristicTypeValuesEEnum, PacSocrateCharacteristicTypeValues._L_LITERAL);

		initEEnum(pacSocrateAuthorizationValuesEEnum, PacSocrateAuthorizationValues.class, "PacSocrateAuthorizationValues");
		addEEnumLiteral(pacSocrateAuthorizationValuesEEnum, PacSocrateAuthorizationValues._NONE_LITERAL);
		addEEnumLiteral(pacSocrateAuthorizationValuesEEnum, PacSocrateAuthorizationValues._M_LITERAL);
		addEEnumLiteral(pacSocrateAuthorizationValuesEEnum, PacSocrateAuthorizationValues._S_LITERAL);
		addEEnumLiteral(pacSocrateAuthorizationValuesEEnum, PacSocrateAuthorizationValues._G_LITERAL);
		addEEnumLiteral(pacSocrateAuthorizationValuesEEnum, PacSocrateAuthorizationValues._A_LITERAL);

		initEEnum(pacClassControlValuesEEnum, PacClassControlValues.class, "PacClassControlValues");
		addEEnumLiteral(pacClassControlValuesEEnum, PacClassControlValues._NONE_LITERAL);
		addEEnumLiteral(pacClassControlValuesEEnum, PacClassControlValues._A_LITERAL);
		addEEnumLiteral(pacClassControlValuesEEnum, PacClassControlValues._L_LITERAL);
		addEEnumLiteral(pacClassControlValuesEEnum, PacClassControlValues._U_LITERAL);
		addEEnumLiteral(pacClassControlValuesEEnum, PacClassControlValues._9_LITERAL);
		addEEnumLiteral(pacClassControlValuesEEnum, PacClassControlValues._B_LITERAL);
		addEEnumLiteral(pacClassControlValuesEEnum, PacClassControlValues._Z_LITERAL);

		initEEnum(pacDialogTypeValuesEEnum, PacDialogTypeValues.class, "PacDialogTypeValues");
		addEEnumLiteral(pacDialogTypeValuesEEnum, PacDialogTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacDialogTypeValuesEEnum, PacDialogTypeValues._MW_LITERAL);
		addEEnumLiteral(pacDialogTypeValuesEEnum, PacDialogTypeValues._C_LITERAL);
		addEEnumLiteral(pacDialogTypeValuesEEnum, PacDialogTypeValues._MC_LITERAL);
		addEEnumLiteral(pacDialogTypeValuesEEnum, PacDialogTypeValues._SC_LITERAL);
		addEEnumLiteral(pacDialogTypeValuesEEnum, PacDialogTypeValues._INHERITED_LITERAL);

		initEEnum(pacIntensityAttributeValuesEEnum, PacIntensityAttributeValues.class, "PacIntensityAttributeValues");
		addEEnumLiteral(pacIntensityAttributeValuesEEnum, PacIntensityAttributeValues._NONE_LITERAL);
		addEEnumLiteral(pacIntensityAttributeValuesEEnum, PacIntensityAttributeValues._N_LITERAL);
		addEEnumLiteral(pacIntensityAttributeValuesEEnum, PacIntensityAttributeValues._B_LITERAL);
		addEEnumLiteral(pacIntensityAttributeValuesEEnum, PacIntensityAttributeValues._D_LITERAL);

		initEEnum(pacPresentationAttributeValuesEEnum, PacPresentationAttributeValues.class, "PacPresentationAttributeValues");
		addEEnumLiteral(pacPresentationAttributeValuesEEnum, PacPresentationAttributeValues._NONE_LITERAL);
		addEEnumLiteral(pacPresentationAttributeValuesEEnum, PacPresentationAttributeValues._N_LITERAL);
		addEEnumLiteral(pacPresentationAttributeValuesEEnum, PacPresentationAttributeValues._B_LITERAL);
		addEEnumLiteral(pacPresentationAttributeValuesEEnum, PacPresentationAttributeValues._R_LITERAL);
		addEEnumLiteral(pacPresentationAttributeValuesEEnum, PacPresentationAttributeValues._U_LITERAL);

		initEEnum(pacColorAttributeValuesEEnum, PacColorAttributeValues.class, "PacColorAttributeValues");
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._NONE_LITERAL);
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._W_LITERAL);
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._B_LITERAL);
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._R_LITERAL);
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._P_LITERAL);
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._Y_LITERAL);
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._G_LITERAL);
		addEEnumLiteral(pacColorAttributeValuesEEnum, PacColorAttributeValues._T_LITERAL);

		initEEnum(pacLabelPresentationValuesEEnum, PacLabelPresentationValues.class, "PacLabelPresentationValues");
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._NONE_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._F_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._L_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._M_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._N_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._R_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._S_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._T_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._U_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._1_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._2_LITERAL);
		addEEnumLiteral(pacLabelPresentationValuesEEnum, PacLabelPresentationValues._3_LITERAL);

		initEEnum(pacCobolTypeValuesEEnum, PacCobolTypeValues.class, "PacCobolTypeValues");
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._N_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._X_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._1_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._3_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._4_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._5_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._6_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._8_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._F_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._I_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._K_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._O_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._Q_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._R_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._U_LITERAL);
		addEEnumLiteral(pacCobolTypeValuesEEnum, PacCobolTypeValues._Z_LITERAL);

		initEEnum(pacScreenCategoryNatureValuesEEnum, PacScreenCategoryNatureValues.class, "PacScreenCategoryNatureValues");
		addEEnumLiteral(pacScreenCategoryNatureValuesEEnum, PacScreenCategoryNatureValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenCategoryNatureValuesEEnum, PacScreenCategoryNatureValues._R_LITERAL);
		addEEnumLiteral(pacScreenCategoryNatureValuesEEnum, PacScreenCategoryNatureValues._Z_LITERAL);

		initEEnum(pacScreenGenerationLimitValuesEEnum, PacScreenGenerationLimitValues.class, "PacScreenGenerationLimitValues");
		addEEnumLiteral(pacScreenGenerationLimitValuesEEnum, PacScreenGenerationLimitValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenGenerationLimitValuesEEnum, PacScreenGenerationLimitValues._U_LITERAL);
		addEEnumLiteral(pacScreenGenerationLimitValuesEEnum, PacScreenGenerationLimitValues._P_LITERAL);

		initEEnum(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues.class, "PacScreenReceptionUseValues");
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._N_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._L_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._E_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._M_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._S_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._C_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._X_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._T_LITERAL);
		addEEnumLiteral(pacScreenReceptionUseValuesEEnum, PacScreenReceptionUseValues._U_LITERAL);

		initEEnum(pacScreenDisplayUseValuesEEnum, PacScreenDisplayUseValues.class, "PacScreenDisplayUseValues");
		addEEnumLiteral(pacScreenDisplayUseValuesEEnum, PacScreenDisplayUseValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenDisplayUseValuesEEnum, PacScreenDisplayUseValues._N_LITERAL);
		addEEnumLiteral(pacScreenDisplayUseValuesEEnum, PacScreenDisplayUseValues._A_LITERAL);
		addEEnumLiteral(pacScreenDisplayUseValuesEEnum, PacScreenDisplayUseValues._U_LITERAL);

		initEEnum(pacScreenControlBreakValuesEEnum, PacScreenControlBreakValues.class, "PacScreenControlBreakValues");
		addEEnumLiteral(pacScreenControlBreakValuesEEnum, PacScreenControlBreakValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenControlBreakValuesEEnum, PacScreenControlBreakValues._C_LITERAL);
		addEEnumLiteral(pacScreenControlBreakValuesEEnum, PacScreenControlBreakValues._E_LITERAL);
		addEEnumLiteral(pacScreenControlBreakValuesEEnum, PacScreenControlBreakValues._R_LITERAL);

		initEEnum(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues.class, "PacScreenOrganizationValues");
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._V_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._D_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._G_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._A_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._T_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._2_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._C_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._O_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._P_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._Q_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._S_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._R_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._4_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._7_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._N_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._M_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._I_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._U_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._W_LITERAL);
		addEEnumLiteral(pacScreenOrganizationValuesEEnum, PacScreenOrganizationValues._Y_LITERAL);

		initEEnum(pacScreenDescriptionTypeValuesEEnum, PacScreenDescriptionTypeValues.class, "PacScreenDescriptionTypeValues");
		addEEnumLiteral(pacScreenDescriptionTypeValuesEEnum, PacScreenDescriptionTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenDescriptionTypeValuesEEnum, PacScreenDescriptionTypeValues._1_LITERAL);
		addEEnumLiteral(pacScreenDescriptionTypeValuesEEnum, PacScreenDescriptionTypeValues._E_LITERAL);
		addEEnumLiteral(pacScreenDescriptionTypeValuesEEnum, PacScreenDescriptionTypeValues._2_LITERAL);

		initEEnum(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues.class, "PacScreenSubSchemaValues");
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._0_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._1_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._2_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._3_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._4_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._5_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._6_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._7_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._8_LITERAL);
		addEEnumLiteral(pacScreenSubSchemaValuesEEnum, PacScreenSubSchemaValues._9_LITERAL);

		initEEnum(pacClientOrganizationValuesEEnum, PacClientOrganizationValues.class, "PacClientOrganizationValues");
		addEEnumLiteral(pacClientOrganizationValuesEEnum, PacClientOrganizationValues._NONE_LITERAL);
		addEEnumLiteral(pacClientOrganizationValuesEEnum, PacClientOrganizationValues._V_LITERAL);
		addEEnumLiteral(pacClientOrganizationValuesEEnum, PacClientOrganizationValues._G_LITERAL);
		addEEnumLiteral(pacClientOrganizationValuesEEnum, PacClientOrganizationValues._H_LITERAL);
		addEEnumLiteral(pacClientOrganizationValuesEEnum, PacClientOrganizationValues._W_LITERAL);
		addEEnumLiteral(pacClientOrganizationValuesEEnum, PacClientOrganizationValues._X_LITERAL);

		initEEnum(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues.class, "PacClientReceptionUseValues");
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._NONE_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._N_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._L_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._E_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._M_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._S_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._C_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._X_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._T_LITERAL);
		addEEnumLiteral(pacClientReceptionUseValuesEEnum, PacClientReceptionUseValues._U_LITERAL);

		initEEnum(pacClientDisplayUseValuesEEnum, PacClientDisplayUseValues.class, "PacClientDisplayUseValues");
		addEEnumLiteral(pacClientDisplayUseValuesEEnum, PacClientDisplayUseValues._NONE_LITERAL);
		addEEnumLiteral(pacClientDisplayUseValuesEEnum, PacClientDisplayUseValues._N_LITERAL);
		addEEnumLiteral(pacClientDisplayUseValuesEEnum, PacClientDisplayUseValues._A_LITERAL);
		addEEnumLiteral(pacClientDisplayUseValuesEEnum, PacClientDisplayUseValues._U_LITERAL);

		initEEnum(pacServerOrganizationValuesEEnum, PacServerOrganizationValues.class, "PacServerOrganizationValues");
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._NONE_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._V_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._G_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._H_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._D_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._A_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._W_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._S_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._X_LITERAL);
		addEEnumLiteral(pacServerOrganizationValuesEEnum, PacServerOrganizationValues._2_LITERAL);

		initEEnum(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues.class, "PacServerReceptionUseValues");
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._NONE_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._N_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._L_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._E_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._M_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._S_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._C_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._X_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._T_LITERAL);
		addEEnumLiteral(pacServerReceptionUseValuesEEnum, PacServerReceptionUseValues._U_LITERAL);

		initEEnum(pacServerDisplayUseValuesEEnum, PacServerDisplayUseValues.class, "PacServerDisplayUseValues");
		addEEnumLiteral(pacServerDisplayUseValuesEEnum, PacServerDisplayUseValues._NONE_LITERAL);
		addEEnumLiteral(pacServerDisplayUseValuesEEnum, PacServerDisplayUseValues._N_LITERAL);
		addEEnumLiteral(pacServerDisplayUseValuesEEnum, PacServerDisplayUseValues._A_LITERAL);
		addEEnumLiteral(pacServerDisplayUseValuesEEnum, PacServerDisplayUseValues._U_LITERAL);

		initEEnum(pacScreenRecordTypeValuesEEnum, PacScreenRecordTypeValues.class, "PacScreenRecordTypeValues");
		addEEnumLiteral(pacScreenRecordTypeValuesEEnum, PacScreenRecordTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenRecordTypeValuesEEnum, PacScreenRecordTypeValues._T_LITERAL);
		addEEnumLiteral(pacScreenRecordTypeValuesEEnum, PacScreenRecordTypeValues._V_LITERAL);

		initEEnum(pacScreenPositionTypeValuesEEnum, PacScreenPositionTypeValues.class, "PacScreenPositionTypeValues");
		addEEnumLiteral(pacScreenPositionTypeValuesEEnum, PacScreenPositionTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenPositionTypeValuesEEnum, PacScreenPositionTypeValues._A_LITERAL);

		initEEnum(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues.class, "PacErrorFileOrganizationValues");
		addEEnumLiteral(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues._NONE_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues._D_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues._S_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues._U_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues._V_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues._Y_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationValuesEEnum, PacErrorFileOrganizationValues._W_LITERAL);

		initEEnum(pacErrorFileOrganizationServerValuesEEnum, PacErrorFileOrganizationServerValues.class, "PacErrorFileOrganizationServerValues");
		addEEnumLiteral(pacErrorFileOrganizationServerValuesEEnum, PacErrorFileOrganizationServerValues._NONE_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationServerValuesEEnum, PacErrorFileOrganizationServerValues._V_LITERAL);
		addEEnumLiteral(pacErrorFileOrganizationServerValuesEEnum, PacErrorFileOrganizationServerValues._W_LITERAL);

		initEEnum(pacDialogMonitorCallTypeValuesEEnum, PacDialogMonitorCallTypeValues.class, "PacDialogMonitorCallTypeValues");
		addEEnumLiteral(pacDialogMonitorCallTypeValuesEEnum, PacDialogMonitorCallTypeValues._D_LITERAL);
		addEEnumLiteral(pacDialogMonitorCallTypeValuesEEnum, PacDialogMonitorCallTypeValues._S_LITERAL);

		initEEnum(pacScreenLabelNatureValuesEEnum, PacScreenLabelNatureValues.class, "PacScreenLabelNatureValues");
		addEEnumLiteral(pacScreenLabelNatureValuesEEnum, PacScreenLabelNatureValues._L_LITERAL);
		addEEnumLiteral(pacScreenLabelNatureValuesEEnum, PacScreenLabelNatureValues._T_LITERAL);
		addEEnumLiteral(pacScreenLabelNatureValuesEEnum, PacScreenLabelNatureValues._O_LITERAL);

		initEEnum(pacScreenCECategoryNatureValuesEEnum, PacScreenCECategoryNatureValues.class, "PacScreenCECategoryNatureValues");
		addEEnumLiteral(pacScreenCECategoryNatureValuesEEnum, PacScreenCECategoryNatureValues._R_LITERAL);
		addEEnumLiteral(pacScreenCECategoryNatureValuesEEnum, PacScreenCECategoryNatureValues._Z_LITERAL);

		initEEnum(pacScreenFieldTypeValuesEEnum, PacScreenFieldTypeValues.class, "PacScreenFieldTypeValues");
		addEEnumLiteral(pacScreenFieldTypeValuesEEnum, PacScreenFieldTypeValues._STANDARD_LITERAL);
		addEEnumLiteral(pacScreenFieldTypeValuesEEnum, PacScreenFieldTypeValues._PF_KEY_LITERAL);
		addEEnumLiteral(pacScreenFieldTypeValuesEEnum, PacScreenFieldTypeValues._PASSWORD_LITERAL);
		addEEnumLiteral(pacScreenFieldTypeValuesEEnum, PacScreenFieldTypeValues._LI_ERR_LITERAL);
		addEEnumLiteral(pacScreenFieldTypeValuesEEnum, PacScreenFieldTypeValues._ERR_MSG_LITERAL);

		initEEnum(pacScreenFieldNatureValuesEEnum, PacScreenFieldNatureValues.class, "PacScreenFieldNatureValues");
		addEEnumLiteral(pacScreenFieldNatureValuesEEnum, PacScreenFieldNatureValues._F_LITERAL);
		addEEnumLiteral(pacScreenFieldNatureValuesEEnum, PacScreenFieldNatureValues._P_LITERAL);
		addEEnumLiteral(pacScreenFieldNatureValuesEEnum, PacScreenFieldNatureValues._V_LITERAL);

		initEEnum(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues.class, "PacScreenPresenceCheckValues");
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._R_LITERAL);
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._S_LITERAL);
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._P_LITERAL);
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._F_LITERAL);
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._N_LITERAL);
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._E_LITERAL);
		addEEnumLiteral(pacScreenPresenceCheckValuesEEnum, PacScreenPresenceCheckValues._O_LITERAL);

		initEEnum(pacScreenActionCodeValuesEEnum, PacScreenActionCodeValues.class, "PacScreenActionCodeValues");
		addEEnumLiteral(pacScreenActionCodeValuesEEnum, PacScreenActionCodeValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenActionCodeValuesEEnum, PacScreenActionCodeValues._O_LITERAL);
		addEEnumLiteral(pacScreenActionCodeValuesEEnum, PacScreenActionCodeValues._I_LITERAL);
		addEEnumLiteral(pacScreenActionCodeValuesEEnum, PacScreenActionCodeValues._T_LITERAL);
		addEEnumLiteral(pacScreenActionCodeValuesEEnum, PacScreenActionCodeValues._X_LITERAL);
		addEEnumLiteral(pacScreenActionCodeValuesEEnum, PacScreenActionCodeValues._A_LITERAL);

		initEEnum(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues.class, "PacScreenUpdateOptionValues");
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._S_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._G_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._M_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._PLUS_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._MINUS_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._P_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._V_LITERAL);
		addEEnumLiteral(pacScreenUpdateOptionValuesEEnum, PacScreenUpdateOptionValues._F_LITERAL);

		initEEnum(pacScreenSourceTypeValuesEEnum, PacScreenSourceTypeValues.class, "PacScreenSourceTypeValues");
		addEEnumLiteral(pacScreenSourceTypeValuesEEnum, PacScreenSourceTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacScreenSourceTypeValuesEEnum, PacScreenSourceTypeValues._STAR_LITERAL);
		addEEnumLiteral(pacScreenSourceTypeValuesEEnum, PacScreenSourceTypeValues._D_LITERAL);
		addEEnumLiteral(pacScreenSourceTypeValuesEEnum, PacScreenSourceTypeValues._M_LITERAL);
		addEEnumLiteral(pacScreenSourceTypeValuesEEnum, PacScreenSourceTypeValues._S_LITERAL);

		initEEnum(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues.class, "PacDialogGeneratedLanguageValues");
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._NONE_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._NN_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._X0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._X1_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._X2_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._X3_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._X4_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._X5_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._XC_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._00_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._01_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._02_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._03_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._04_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._05_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._0C_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._10_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._12_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._1C_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._30_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._31_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._32_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._33_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._34_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._40_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._41_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._4C_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._4F_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._50_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._51_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._5C_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._60_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._61_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._6C_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._80_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._8C_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._FR_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._FS_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._I0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._KC_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._O0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._Q0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._U0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._UC_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._R0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._RC_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._Z0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._F0_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._F1_LITERAL);
		addEEnumLiteral(pacDialogGeneratedLanguageValuesEEnum, PacDialogGeneratedLanguageValues._81_LITERAL);

		initEEnum(pacTextLineTypeValuesEEnum, PacTextLineTypeValues.class, "PacTextLineTypeValues");
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._L_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._K_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._EQUAL_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._MINUS_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._UNDER_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._PLUS_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._STAR_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._1_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._2_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._3_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._4_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._5_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._6_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._7_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._8_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._9_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._I_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._J_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._B_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._E_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._Y_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._D_LITERAL);
		addEEnumLiteral(pacTextLineTypeValuesEEnum, PacTextLineTypeValues._F_LITERAL);

		initEEnum(pacBlockBaseFamilyValuesEEnum, PacBlockBaseFamilyValues.class, "PacBlockBaseFamilyValues");
		addEEnumLiteral(pacBlockBaseFamilyValuesEEnum, PacBlockBaseFamilyValues._R_LITERAL);
		addEEnumLiteral(pacBlockBaseFamilyValuesEEnum, PacBlockBaseFamilyValues._H_LITERAL);
		addEEnumLiteral(pacBlockBaseFamilyValuesEEnum, PacBlockBaseFamilyValues._C_LITERAL);
		addEEnumLiteral(pacBlockBaseFamilyValuesEEnum, PacBlockBaseFamilyValues._S_LITERAL);

		initEEnum(pacLogicalViewDataTypeValuesEEnum, PacLogicalViewDataTypeValues.class, "PacLogicalViewDataTypeValues");
		addEEnumLiteral(pacLogicalViewDataTypeValuesEEnum, PacLogicalViewDataTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacLogicalViewDataTypeValuesEEnum, PacLogicalViewDataTypeValues._U_LITERAL);
		addEEnumLiteral(pacLogicalViewDataTypeValuesEEnum, PacLogicalViewDataTypeValues._R_LITERAL);
		addEEnumLiteral(pacLogicalViewDataTypeValuesEEnum, PacLogicalViewDataTypeValues._E_LITERAL);

		initEEnum(pacLVPresenceCheckValuesEEnum, PacLVPresenceCheckValues.class, "PacLVPresenceCheckValues");
		addEEnumLiteral(pacLVPresenceCheckValuesEEnum, PacLVPresenceCheckValues._NONE_LITERAL);
		addEEnumLiteral(pacLVPresenceCheckValuesEEnum, PacLVPresenceCheckValues._O_LITERAL);
		addEEnumLiteral(pacLVPresenceCheckValuesEEnum, PacLVPresenceCheckValues._P_LITERAL);
		addEEnumLiteral(pacLVPresenceCheckValuesEEnum, PacLVPresenceCheckValues._F_LITERAL);

		initEEnum(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues.class, "PacDialogServerTypeValues");
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._MS_LITERAL);
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._S_LITERAL);
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._IT_LITERAL);
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._MV_LITERAL);
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._E_LITERAL);
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._SI_LITERAL);
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._ST_LITERAL);
		addEEnumLiteral(pacDialogServerTypeValuesEEnum, PacDialogServerTypeValues._INHERITED_LITERAL);

		initEEnum(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.class, "PacReferenceTypeValues");
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.LIBRARY_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.BLOCKBASE_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.DIALOG_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.PROGRAM_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.REPORT_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.TEXT_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.INPUT_AID_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.VOLUME_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.MACRO_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.DIALOG_SERVER_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.DIALOG_CM_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.DIALOG_FOLDER_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.DIALOG_FOLDERVIEW_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.SCREEN_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.SERVER_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.COMMUNICATION_MONITOR_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.FOLDER_LITERAL);
		addEEnumLiteral(pacReferenceTypeValuesEEnum, PacReferenceTypeValues.FOLDERVIEW_LITERAL);

		initEEnum(pacInputAidTypeValuesEEnum, PacInputAidTypeValues.class, "PacInputAidTypeValues");
		addEEnumLiteral(pacInputAidTypeValuesEEnum, PacInputAidTypeValues._C_LITERAL);
		addEEnumLiteral(pacInputAidTypeValuesEEnum, PacInputAidTypeValues._G_LITERAL);
		addEEnumLiteral(pacInputAidTypeValuesEEnum, PacInputAidTypeValues._O_LITERAL);

		initEEnum(pacInputAidDescriptionLineTypeValuesEEnum, PacInputAidDescriptionLineTypeValues.class, "PacInputAidDescriptionLineTypeValues");
		addEEnumLiteral(pacInputAidDescriptionLineTypeValuesEEnum, PacInputAidDescriptionLineTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacInputAidDescriptionLineTypeValuesEEnum, PacInputAidDescriptionLineTypeValues._C_LITERAL);

		initEEnum(pacInputAidCallTypeLineValuesEEnum, PacInputAidCallTypeLineValues.class, "PacInputAidCallTypeLineValues");
		addEEnumLiteral(pacInputAidCallTypeLineValuesEEnum, PacInputAidCallTypeLineValues._NONE_LITERAL);
		addEEnumLiteral(pacInputAidCallTypeLineValuesEEnum, PacInputAidCallTypeLineValues._G_LITERAL);
		addEEnumLiteral(pacInputAidCallTypeLineValuesEEnum, PacInputAidCallTypeLineValues._O_LITERAL);

		initEEnum(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues.class, "PacFreeReferenceTypeValues");
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._LIB_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._DEL_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._SDO_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._SEG_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._BLK_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._MSP_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._PGM_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._TXT_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._SCR_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._DIA_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._SRV_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._DSR_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._IAD_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._MET_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._USE_LITERAL);
		addEEnumLiteral(pacFreeReferenceTypeValuesEEnum, PacFreeReferenceTypeValues._RPT_LITERAL);

		initEEnum(pacErrorLabelGenerationTypeValuesEEnum, PacErrorLabelGenerationTypeValues.class, "PacErrorLabelGenerationTypeValues");
		addEEnumLiteral(pacErrorLabelGenerationTypeValuesEEnum, PacErrorLabelGenerationTypeValues._B_LITERAL);
		addEEnumLiteral(pacErrorLabelGenerationTypeValuesEEnum, PacErrorLabelGenerationTypeValues._O_LITERAL);
		addEEnumLiteral(pacErrorLabelGenerationTypeValuesEEnum, PacErrorLabelGenerationTypeValues._C_LITERAL);
		addEEnumLiteral(pacErrorLabelGenerationTypeValuesEEnum, PacErrorLabelGenerationTypeValues._S_LITERAL);

		initEEnum(pacErrorLabelGenerationOptionValuesEEnum, PacErrorLabelGenerationOptionValues.class, "PacErrorLabelGenerationOptionValues");
		addEEnumLiteral(pacErrorLabelGenerationOptionValuesEEnum, PacErrorLabelGenerationOptionValues._C1_LITERAL);
		addEEnumLiteral(pacErrorLabelGenerationOptionValuesEEnum, PacErrorLabelGenerationOptionValues._C2_LITERAL);
		addEEnumLiteral(pacErrorLabelGenerationOptionValuesEEnum, PacErrorLabelGenerationOptionValues._C3_LITERAL);
		addEEnumLiteral(pacErrorLabelGenerationOptionValuesEEnum, PacErrorLabelGenerationOptionValues._C4_LITERAL);

		initEEnum(pacCopybookGenerationTypeValuesEEnum, PacCopybookGenerationTypeValues.class, "PacCopybookGenerationTypeValues");
		addEEnumLiteral(pacCopybookGenerationTypeValuesEEnum, PacCopybookGenerationTypeValues._DC1_LITERAL);
		addEEnumLiteral(pacCopybookGenerationTypeValuesEEnum, PacCopybookGenerationTypeValues._DC3_LITERAL);
		addEEnumLiteral(pacCopybookGenerationTypeValuesEEnum, PacCopybookGenerationTypeValues._DSQC1_LITERAL);

		initEEnum(pacCopybookDSCodeTypeValuesEEnum, PacCopybookDSCodeTypeValues.class, "PacCopybookDSCodeTypeValues");
		addEEnumLiteral(pacCopybookDSCodeTypeValuesEEnum, PacCopybookDSCodeTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacCopybookDSCodeTypeValuesEEnum, PacCopybookDSCodeTypeValues._AQUOTE_LITERAL);
		addEEnumLiteral(pacCopybookDSCodeTypeValuesEEnum, PacCopybookDSCodeTypeValues._ASTAR_LITERAL);

		initEEnum(pacCopybookCobolLocationCodeValuesEEnum, PacCopybookCobolLocationCodeValues.class, "PacCopybookCobolLocationCodeValues");
		addEEnumLiteral(pacCopybookCobolLocationCodeValuesEEnum, PacCopybookCobolLocationCodeValues._W_LITERAL);
		addEEnumLiteral(pacCopybookCobolLocationCodeValuesEEnum, PacCopybookCobolLocationCodeValues._F_LITERAL);
		addEEnumLiteral(pacCopybookCobolLocationCodeValuesEEnum, PacCopybookCobolLocationCodeValues._V_LITERAL);

		initEEnum(pacCopybookPresIndicatorValuesEEnum, PacCopybookPresIndicatorValues.class, "PacCopybookPresIndicatorValues");
		addEEnumLiteral(pacCopybookPresIndicatorValuesEEnum, PacCopybookPresIndicatorValues._Y_LITERAL);
		addEEnumLiteral(pacCopybookPresIndicatorValuesEEnum, PacCopybookPresIndicatorValues._N_LITERAL);

		initEEnum(pacLockOptionValuesEEnum, PacLockOptionValues.class, "PacLockOptionValues");
		addEEnumLiteral(pacLockOptionValuesEEnum, PacLockOptionValues._NONE_LITERAL);
		addEEnumLiteral(pacLockOptionValuesEEnum, PacLockOptionValues._N_LITERAL);
		addEEnumLiteral(pacLockOptionValuesEEnum, PacLockOptionValues._P_LITERAL);
		addEEnumLiteral(pacLockOptionValuesEEnum, PacLockOptionValues._O_LITERAL);

		initEEnum(pacPaginationModeValuesEEnum, PacPaginationModeValues.class, "PacPaginationModeValues");
		addEEnumLiteral(pacPaginationModeValuesEEnum, PacPaginationModeValues._NONE_LITERAL);
		addEEnumLiteral(pacPaginationModeValuesEEnum, PacPaginationModeValues._N_LITERAL);
		addEEnumLiteral(pacPaginationModeValuesEEnum, PacPaginationModeValues._E_LITERAL);

		initEEnum(pacTypeNodeValuesEEnum, PacTypeNodeValues.class, "PacTypeNodeValues");
		addEEnumLiteral(pacTypeNodeValuesEEnum, PacTypeNodeValues._D_LITERAL);
		addEEnumLiteral(pacTypeNodeValuesEEnum, PacTypeNodeValues._L_LITERAL);

		initEEnum(pacCardinalityValuesEEnum, PacCardinalityValues.class, "PacCardinalityValues");
		addEEnumLiteral(pacCardinalityValuesEEnum, PacCardinalityValues._01_LITERAL);
		addEEnumLiteral(pacCardinalityValuesEEnum, PacCardinalityValues._11_LITERAL);
		addEEnumLiteral(pacCardinalityValuesEEnum, PacCardinalityValues._0N_LITERAL);
		addEEnumLiteral(pacCardinalityValuesEEnum, PacCardinalityValues._1N_LITERAL);

		initEEnum(pacErrorMessageSentValuesEEnum, PacErrorMessageSentValues.class, "PacErrorMessageSentValues");
		addEEnumLiteral(pacErrorMessageSentValuesEEnum, PacErrorMessageSentValues._NONE_LITERAL);
		addEEnumLiteral(pacErrorMessageSentValuesEEnum, PacErrorMessageSentValues._N_LITERAL);
		addEEnumLiteral(pacErrorMessageSentValuesEEnum, PacErrorMessageSentValues._Y_LITERAL);

		initEEnum(pacCommunicationTypeValuesEEnum, PacCommunicationTypeValues.class, "PacCommunicationTypeValues");
		addEEnumLiteral(pacCommunicationTypeValuesEEnum, PacCommunicationTypeValues._NONE_LITERAL);
		addEEnumLiteral(pacCommunicationTypeValuesEEnum, PacCommunicationTypeValues._SOCKET_LITERAL);
		addEEnumLiteral(pacCommunicationTypeValuesEEnum, PacCommunicationTypeValues._LOCAL_LITERAL);
		addEEnumLiteral(pacCommunicationTypeValuesEEnum, PacCommunicationTypeValues._MQSERIES_LITERAL);

		initEEnum(pacWorkingFileOrganizationValuesEEnum, PacWorkingFileOrganizationValues.class, "PacWorkingFileOrganizationValues");
		addEEnumLiteral(pacWorkingFileOrganizationValuesEEnum, PacWorkingFileOrganizationValues._V_LITERAL);
		addEEnumLiteral(pacWorkingFileOrganizationValuesEEnum, PacWorkingFileOrganizationValues._H_LITERAL);
		addEEnumLiteral(pacWorkingFileOrganizationValuesEEnum, PacWorkingFileOrganizationValues._W_LITERAL);

		initEEnum(pacTimestampFractionValuesEEnum, PacTimestampFractionValues.class, "PacTimestampFractionValues");
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._6_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._0_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._1_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._2_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._3_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._4_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._5_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._7_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._8_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._9_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._10_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._11_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._12_LITERAL);
		addEEnumLiteral(pacTimestampFractionValuesEEnum, PacTimestampFractionValues._INHERITED_LITERAL);

		initEEnum(pacTimezoneValuesEEnum, PacTimezoneValues.class, "PacTimezoneValues");
		addEEnumLiteral(pacTimezoneValuesEEnum, PacTimezoneValues._FALSE_LITERAL);
		addEEnumLiteral(pacTimezoneValuesEEnum, PacTimezoneValues._TRUE_LITERAL);
		addEEnumLiteral(pacTimezoneValuesEEnum, PacTimezoneValues._INHERITED_LITERAL);

		initEEnum(pacSwitchIndicatorValuesEEnum, PacSwitchIndicatorValues.class, "PacSwitchIndicatorValues");
		addEEnumLiteral(pacSwitchIndicatorValuesEEnum, PacSwitchIndicatorValues._NONE_LITERAL);
		addEEnumLiteral(pacSwitchIndicatorValuesEEnum, PacSwitchIndicatorValues._N_LITERAL);
		addEEnumLiteral(pacSwitchIndicatorValuesEEnum, PacSwitchIndicatorValues._STAR_LITERAL);

		initEEnum(pacAttributeIndicatorTypeValuesEEnum, PacAttributeIndicatorTypeValues.class, "PacAttributeIndicatorTypeValues");
		addEEnumLiteral(pacAttributeIndicatorTypeValuesEEnum, PacAttributeIndicatorTypeValues._I_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorTypeValuesEEnum, PacAttributeIndicatorTypeValues._P_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorTypeValuesEEnum, PacAttributeIndicatorTypeValues._C_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorTypeValuesEEnum, PacAttributeIndicatorTypeValues._R_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorTypeValuesEEnum, PacAttributeIndicatorTypeValues._S_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorTypeValuesEEnum, PacAttributeIndicatorTypeValues._Y_LITERAL);

		initEEnum(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues.class, "PacAttributeIndicatorValues");
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._NONE_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._B_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._D_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._G_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._P_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._R_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._T_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._U_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._W_LITERAL);
		addEEnumLiteral(pacAttributeIndicatorValuesEEnum, PacAttributeIndicatorValues._Y_LITERAL);

		// Create resource
		createResource(eNS_URI);
	}

}
