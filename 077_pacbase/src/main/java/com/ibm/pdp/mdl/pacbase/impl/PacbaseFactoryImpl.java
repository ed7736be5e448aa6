package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.pacbase.AssignmentCall;
import com.ibm.pdp.mdl.pacbase.GenerationProject;
import com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder;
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
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceRequest;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.mdl.pacbase.PacReportNatureValues;
import com.ibm.pdp.mdl.pacbase.PacReportTypeValues;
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
import com.ibm.pdp.mdl.pacbase.PacWLineDataElement;
import com.ibm.pdp.mdl.pacbase.PacWLineF;
import com.ibm.pdp.mdl.pacbase.PacWLineText;
import com.ibm.pdp.mdl.pacbase.PacWLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacWorkingFileOrganizationValues;
import com.ibm.pdp.mdl.pacbase.PacWriteOptionValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class PacbaseFactoryImpl extends EFactoryImpl implements PacbaseFactory {

	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static PacbaseFactory init() {
		try {
			PacbaseFactory thePacbaseFactory = (PacbaseFactory)EPackage.Registry.INSTANCE.getEFactory("http:///pacbase.ecore"); 
			if (thePacbaseFactory != null) {
				return thePacbaseFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PacbaseFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public PacbaseFactoryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case PacbasePackage.PAC_CALL_LINE: return createPacCallLine();
			case PacbasePackage.PAC_FILTER: return createPacFilter();
			case PacbasePackage.PAC_CLASS: return createPacClass();
			case PacbasePackage.PAC_FEATURE: return createPacFeature();
			case PacbasePackage.PAC_FIELD: return createPacField();
			case PacbasePackage.PAC_REFERENCE_REQUEST: return createPacReferenceRequest();
			case PacbasePackage.PAC_REQUEST_LINE: return createPacRequestLine();
			case PacbasePackage.PAC_SEARCH_REQUEST: return createPacSearchRequest();
			case PacbasePackage.PAC_TITLE_LINE: return createPacTitleLine();
			case PacbasePackage.PAC_VOLUME: return createPacVolume();
			case PacbasePackage.PAC_GLINE: return createPacGLine();
			case PacbasePackage.PAC_COMMON_LINE_DESCRIPTION: return createPacCommonLineDescription();
			case PacbasePackage.PAC_CD_LINE_DATA_STRUCTURE: return createPacCDLineDataStructure();
			case PacbasePackage.PAC_DATA_STRUCTURE_CALL: return createPacDataStructureCall();
			case PacbasePackage.PAC_SEGMENT_CALL: return createPacSegmentCall();
			case PacbasePackage.PAC_CD_LINE_REPORT: return createPacCDLineReport();
			case PacbasePackage.PAC_REPORT_CALL: return createPacReportCall();
			case PacbasePackage.PAC_REPORT: return createPacReport();
			case PacbasePackage.PAC_NAMESPACE: return createPacNamespace();
			case PacbasePackage.PAC_STRUCTURE: return createPacStructure();
			case PacbasePackage.PAC_TARGET: return createPacTarget();
			case PacbasePackage.PAC_SOURCE_LINE: return createPacSourceLine();
			case PacbasePackage.PAC_SPOOL_STRUCTURE: return createPacSpoolStructure();
			case PacbasePackage.PAC_CATEGORY: return createPacCategory();
			case PacbasePackage.PAC_EDITION_LINE: return createPacEditionLine();
			case PacbasePackage.PAC_LABEL: return createPacLabel();
			case PacbasePackage.PAC_LIBRARY: return createPacLibrary();
			case PacbasePackage.GENERATION_PROJECT: return createGenerationProject();
			case PacbasePackage.PAC_CP_LINE: return createPacCPLine();
			case PacbasePackage.PAC_GENERATION_HEADER: return createPacGenerationHeader();
			case PacbasePackage.PAC_MACRO_PARAMETER: return createPacMacroParameter();
			case PacbasePackage.PAC_MACRO: return createPacMacro();
			case PacbasePackage.PAC_MACRO_COMMENT: return createPacMacroComment();
			case PacbasePackage.PAC_PROGRAM: return createPacProgram();
			case PacbasePackage.PAC_WLINE_DATA_ELEMENT: return createPacWLineDataElement();
			case PacbasePackage.PAC_WLINE_F: return createPacWLineF();
			case PacbasePackage.PAC_BLOCK_BASE: return createPacBlockBase();
			case PacbasePackage.PAC_DH_LINE: return createPacDHLine();
			case PacbasePackage.PAC_DC_LINE: return createPacDCLine();
			case PacbasePackage.PAC_DR_LINE: return createPacDRLine();
			case PacbasePackage.PAC_KLINE: return createPacKLine();
			case PacbasePackage.PAC_WLINE_TEXT: return createPacWLineText();
			case PacbasePackage.PAC_DATA_AGGREGATE: return createPacDataAggregate();
			case PacbasePackage.PAC_PRESENCE_CHECK: return createPacPresenceCheck();
			case PacbasePackage.PAC_DA_LOGICAL_VIEW: return createPacDALogicalView();
			case PacbasePackage.PAC_DA_TABLE: return createPacDATable();
			case PacbasePackage.PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION: return createPacSubSchemaSubSystemDefinition();
			case PacbasePackage.PAC_DATA_ELEMENT_DESCRIPTION: return createPacDataElementDescription();
			case PacbasePackage.PAC_DATA_ELEMENT_TIMESTAMP: return createPacDataElementTimestamp();
			case PacbasePackage.PAC_DATA_ELEMENT: return createPacDataElement();
			case PacbasePackage.PAC_DLINE: return createPacDLine();
			case PacbasePackage.PAC_DATA_UNIT: return createPacDataUnit();
			case PacbasePackage.PAC_DATA_CALL: return createPacDataCall();
			case PacbasePackage.PAC_DATA_CALL_MORE: return createPacDataCallMore();
			case PacbasePackage.PAC_SQL_DATA_BASE_ELEMENT: return createPacSQLDataBaseElement();
			case PacbasePackage.PAC_SOCRATE_ELEMENT: return createPacSocrateElement();
			case PacbasePackage.PAC_SUB_SCHEMA_ASSIGNMENT: return createPacSubSchemaAssignment();
			case PacbasePackage.PAC_FILLER: return createPacFiller();
			case PacbasePackage.PAC_CLIENT_USAGE_AND_ORGANIZATION: return createPacClientUsageAndOrganization();
			case PacbasePackage.PAC_SERVER_USAGE_AND_ORGANIZATION: return createPacServerUsageAndOrganization();
			case PacbasePackage.PAC_SCREEN: return createPacScreen();
			case PacbasePackage.PAC_DIALOG: return createPacDialog();
			case PacbasePackage.PAC_DIALOG_MONITOR: return createPacDialogMonitor();
			case PacbasePackage.PAC_SCREEN_CALLED_MONITOR: return createPacScreenCalledMonitor();
			case PacbasePackage.PAC_CE_LINE_LABEL: return createPacCELineLabel();
			case PacbasePackage.PAC_CE_LINE_CATEGORY: return createPacCELineCategory();
			case PacbasePackage.PAC_CE_LINE_SCREEN_CALL: return createPacCELineScreenCall();
			case PacbasePackage.PAC_CE_LINE_FIELD: return createPacCELineField();
			case PacbasePackage.PAC_CE_LINE_FIELD_COMPLEMENT: return createPacCELineFieldComplement();
			case PacbasePackage.PAC_CE_LINE_FIELD_INDICATOR: return createPacCELineFieldIndicator();
			case PacbasePackage.PAC_CS_LINE_SEGMENT_CALL: return createPacCSLineSegmentCall();
			case PacbasePackage.PAC_CS_LINE_DATA_ELEMENT_CALL: return createPacCSLineDataElementCall();
			case PacbasePackage.PAC_TEXT: return createPacText();
			case PacbasePackage.PAC_TEXT_SECTION: return createPacTextSection();
			case PacbasePackage.PAC_TEXT_LINE: return createPacTextLine();
			case PacbasePackage.PAC_TEXT_ASSIGNMENT_LINE: return createPacTextAssignmentLine();
			case PacbasePackage.ASSIGNMENT_CALL: return createAssignmentCall();
			case PacbasePackage.PAC_TEXT_ASSIGNMENT_TEXT: return createPacTextAssignmentText();
			case PacbasePackage.PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER: return createPacLibrarySubstitutionGenerationHeader();
			case PacbasePackage.PAC_BLOCK_BASE_GENERATION_ELEMENT: return createPacBlockBaseGenerationElement();
			case PacbasePackage.PAC_GENERATION_ELEMENT_GUIDE: return createPacGenerationElementGuide();
			case PacbasePackage.PAC_GENERATION_ELEMENT_VIRTUAL: return createPacGenerationElementVirtual();
			case PacbasePackage.PAC_GENERATION_ELEMENT_FROM_GUIDE: return createPacGenerationElementFromGuide();
			case PacbasePackage.PAC_GENERATION_ELEMENT_FROM_VIRTUAL: return createPacGenerationElementFromVirtual();
			case PacbasePackage.PAC_SOURCE_INHERITANCE_GENERATION_HEADER: return createPacSourceInheritanceGenerationHeader();
			case PacbasePackage.PAC_LOGICAL_VIEW_CALL: return createPacLogicalViewCall();
			case PacbasePackage.PAC_DIALOG_SERVER: return createPacDialogServer();
			case PacbasePackage.PAC_SERVER: return createPacServer();
			case PacbasePackage.PAC_CS_LINE_SERVER_CALL: return createPacCSLineServerCall();
			case PacbasePackage.PAC_CS_LINE_LOGICAL_VIEW_CALL: return createPacCSLineLogicalViewCall();
			case PacbasePackage.PAC_REFERENCE_TYPE: return createPacReferenceType();
			case PacbasePackage.PAC_REFERENCE_CONSTRAINT: return createPacReferenceConstraint();
			case PacbasePackage.PAC_USER_ENTITY: return createPacUserEntity();
			case PacbasePackage.PAC_INPUT_AID: return createPacInputAid();
			case PacbasePackage.PAC_INPUT_AID_SYMBOLIC_VALUE_LINE: return createPacInputAidSymbolicValueLine();
			case PacbasePackage.PAC_INPUT_AID_DESCRIPTION_LINE: return createPacInputAidDescriptionLine();
			case PacbasePackage.PAC_INPUT_AID_GLINE: return createPacInputAidGLine();
			case PacbasePackage.PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID: return createPacGenElemFromGuideInputAid();
			case PacbasePackage.PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID: return createPacGenElemFromVirtualInputAid();
			case PacbasePackage.PAC_ERROR_LABEL: return createPacErrorLabel();
			case PacbasePackage.PAC_ERROR_LABEL_ENTITIES_SELECTED: return createPacErrorLabelEntitiesSelected();
			case PacbasePackage.PAC_COPYBOOK: return createPacCopybook();
			case PacbasePackage.PAC_COPYBOOK_ENTITIES_SELECTED: return createPacCopybookEntitiesSelected();
			case PacbasePackage.PAC_REFERENCE_TYPE_EXTENSION: return createPacReferenceTypeExtension();
			case PacbasePackage.PAC_ABSTRACT_DIALOG_FOLDER: return createPacAbstractDialogFolder();
			case PacbasePackage.PAC_DIALOG_FOLDER: return createPacDialogFolder();
			case PacbasePackage.PAC_FOLDER: return createPacFolder();
			case PacbasePackage.PAC_ROOT_NODE: return createPacRootNode();
			case PacbasePackage.PAC_CHILD_NODE: return createPacChildNode();
			case PacbasePackage.PAC_NODE_DISPLAY_KEY: return createPacNodeDisplayKey();
			case PacbasePackage.PAC_DIALOG_COMMUNICATION_MONITOR: return createPacDialogCommunicationMonitor();
			case PacbasePackage.PAC_COMMUNICATION_MONITOR: return createPacCommunicationMonitor();
			case PacbasePackage.PAC_DIALOG_FOLDER_VIEW: return createPacDialogFolderView();
			case PacbasePackage.PAC_FOLDER_VIEW: return createPacFolderView();
			case PacbasePackage.PAC_META_ENTITY: return createPacMetaEntity();
			case PacbasePackage.PAC_OPTION_LINE: return createPacOptionLine();
			case PacbasePackage.PAC_ASSIGNED_TEXT_LINE: return createPacAssignedTextLine();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case PacbasePackage.PAC_DIRECTION_VALUES: {
				PacDirectionValues result = PacDirectionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_LIMIT_TO_VALUES: {
				PacLimitToValues result = PacLimitToValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_VISION_VALUES: {
				PacVisionValues result = PacVisionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ACCESS_MODE_VALUES: {
				PacAccessModeValues result = PacAccessModeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_IO_MODE_VALUES: {
				PacIOModeValues result = PacIOModeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_UNIT_TYPE_VALUES: {
				PacUnitTypeValues result = PacUnitTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_USAGE_VALUES: {
				PacUsageValues result = PacUsageValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ORGANIZATION_VALUES: {
				PacOrganizationValues result = PacOrganizationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_FORMAT_TYPE_VALUES: {
				PacFormatTypeValues result = PacFormatTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_GENERATED_DESCRIPTION_TYPE_VALUES: {
				PacGeneratedDescriptionTypeValues result = PacGeneratedDescriptionTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COBOL_RECORD_LEVEL_VALUES: {
				PacCobolRecordLevelValues result = PacCobolRecordLevelValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_BLOCK_MODE_VALUES: {
				PacBlockModeValues result = PacBlockModeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PHYSICAL_UNIT_TYPE_COMPLEMENT_VALUES: {
				PacPhysicalUnitTypeComplementValues result = PacPhysicalUnitTypeComplementValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_BLOCK_TYPE_VALUES: {
				PacBlockTypeValues result = PacBlockTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_REPORT_TYPE_VALUES: {
				PacReportTypeValues result = PacReportTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_REPORT_NATURE_VALUES: {
				PacReportNatureValues result = PacReportNatureValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_WRITE_OPTION_VALUES: {
				PacWriteOptionValues result = PacWriteOptionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_EDITION_LINE_JUMP_TYPE_VALUES: {
				PacEditionLineJumpTypeValues result = PacEditionLineJumpTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_EDITION_LINE_TOTALISATION_TYPE_VALUES: {
				PacEditionLineTotalisationTypeValues result = PacEditionLineTotalisationTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CATEGORY_TYPE_VALUES: {
				PacCategoryTypeValues result = PacCategoryTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_LABEL_JUMP_TYPE_VALUES: {
				PacLabelJumpTypeValues result = PacLabelJumpTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PROGRAM_VARIANT_VALUES: {
				PacProgramVariantValues result = PacProgramVariantValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_GENERATED_LANGUAGE_VALUES: {
				PacGeneratedLanguageValues result = PacGeneratedLanguageValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_MAP_TYPE_VALUES: {
				PacMapTypeValues result = PacMapTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CENTURY_SYSTEM_DATE_VALUES: {
				PacCenturySystemDateValues result = PacCenturySystemDateValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_GENERATED_DATE_FORMAT_VALUES: {
				PacGeneratedDateFormatValues result = PacGeneratedDateFormatValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COMMENTS_INSERTION_OPTION_VALUES: {
				PacCommentsInsertionOptionValues result = PacCommentsInsertionOptionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_GENERATED_SKELETON_LANGUAGE_VALUES: {
				PacGeneratedSkeletonLanguageValues result = PacGeneratedSkeletonLanguageValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_MERGE_PRIORITY_VALUES: {
				PacMergePriorityValues result = PacMergePriorityValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PRESENTATION_OPTION_VALUES: {
				PacPresentationOptionValues result = PacPresentationOptionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PROGRAM_STRUCTURE_VALUES: {
				PacProgramStructureValues result = PacProgramStructureValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PRESENCE_VALIDATION_VALUES: {
				PacPresenceValidationValues result = PacPresenceValidationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_WLINE_TYPE_VALUES: {
				PacWLineTypeValues result = PacWLineTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CODASYL_RECORD_TYPE_VALUES: {
				PacCodasylRecordTypeValues result = PacCodasylRecordTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_KLINE_ORDER_VALUES: {
				PacKLineOrderValues result = PacKLineOrderValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SQL_RECORD_TYPE_VALUES: {
				PacSQLRecordTypeValues result = PacSQLRecordTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_GENERATED_TRANSACTION_TYPE_VALUES: {
				PacGeneratedTransactionTypeValues result = PacGeneratedTransactionTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_KEY_TYPE_VALUES: {
				PacKeyTypeValues result = PacKeyTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_BLOCK_BASE_TYPE_VALUES: {
				PacBlockBaseTypeValues result = PacBlockBaseTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_BLOCK_BASE_GENERATION_OPTION_VALUES: {
				PacBlockBaseGenerationOptionValues result = PacBlockBaseGenerationOptionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PRESENCE_CHECK_VALUES: {
				PacPresenceCheckValues result = PacPresenceCheckValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_TRANSFER_DIRECTION_VALUES: {
				PacTransferDirectionValues result = PacTransferDirectionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DATA_AGGREGATE_TYPE_VALUES: {
				PacDataAggregateTypeValues result = PacDataAggregateTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_TABLE_LINE_TYPE_VALUES: {
				PacTableLineTypeValues result = PacTableLineTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DATA_ELEMENT_TYPE_VALUES: {
				PacDataElementTypeValues result = PacDataElementTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DATA_ELEMENT_INTERNAL_USAGE_VALUES: {
				PacDataElementInternalUsageValues result = PacDataElementInternalUsageValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_BLANK_WHEN_ZERO_VALUES: {
				PacBlankWhenZeroValues result = PacBlankWhenZeroValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DATA_UNIT_TYPE_VALUES: {
				PacDataUnitTypeValues result = PacDataUnitTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SOCRATE_CHARACTERISTIC_TYPE_VALUES: {
				PacSocrateCharacteristicTypeValues result = PacSocrateCharacteristicTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SOCRATE_AUTHORIZATION_VALUES: {
				PacSocrateAuthorizationValues result = PacSocrateAuthorizationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CLASS_CONTROL_VALUES: {
				PacClassControlValues result = PacClassControlValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DIALOG_TYPE_VALUES: {
				PacDialogTypeValues result = PacDialogTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_INTENSITY_ATTRIBUTE_VALUES: {
				PacIntensityAttributeValues result = PacIntensityAttributeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PRESENTATION_ATTRIBUTE_VALUES: {
				PacPresentationAttributeValues result = PacPresentationAttributeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COLOR_ATTRIBUTE_VALUES: {
				PacColorAttributeValues result = PacColorAttributeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_LABEL_PRESENTATION_VALUES: {
				PacLabelPresentationValues result = PacLabelPresentationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COBOL_TYPE_VALUES: {
				PacCobolTypeValues result = PacCobolTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_CATEGORY_NATURE_VALUES: {
				PacScreenCategoryNatureValues result = PacScreenCategoryNatureValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_GENERATION_LIMIT_VALUES: {
				PacScreenGenerationLimitValues result = PacScreenGenerationLimitValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_RECEPTION_USE_VALUES: {
				PacScreenReceptionUseValues result = PacScreenReceptionUseValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_DISPLAY_USE_VALUES: {
				PacScreenDisplayUseValues result = PacScreenDisplayUseValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_CONTROL_BREAK_VALUES: {
				PacScreenControlBreakValues result = PacScreenControlBreakValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_ORGANIZATION_VALUES: {
				PacScreenOrganizationValues result = PacScreenOrganizationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_DESCRIPTION_TYPE_VALUES: {
				PacScreenDescriptionTypeValues result = PacScreenDescriptionTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_SUB_SCHEMA_VALUES: {
				PacScreenSubSchemaValues result = PacScreenSubSchemaValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CLIENT_ORGANIZATION_VALUES: {
				PacClientOrganizationValues result = PacClientOrganizationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CLIENT_RECEPTION_USE_VALUES: {
				PacClientReceptionUseValues result = PacClientReceptionUseValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CLIENT_DISPLAY_USE_VALUES: {
				PacClientDisplayUseValues result = PacClientDisplayUseValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SERVER_ORGANIZATION_VALUES: {
				PacServerOrganizationValues result = PacServerOrganizationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SERVER_RECEPTION_USE_VALUES: {
				PacServerReceptionUseValues result = PacServerReceptionUseValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SERVER_DISPLAY_USE_VALUES: {
				PacServerDisplayUseValues result = PacServerDisplayUseValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_RECORD_TYPE_VALUES: {
				PacScreenRecordTypeValues result = PacScreenRecordTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_POSITION_TYPE_VALUES: {
				PacScreenPositionTypeValues result = PacScreenPositionTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ERROR_FILE_ORGANIZATION_VALUES: {
				PacErrorFileOrganizationValues result = PacErrorFileOrganizationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ERROR_FILE_ORGANIZATION_SERVER_VALUES: {
				PacErrorFileOrganizationServerValues result = PacErrorFileOrganizationServerValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DIALOG_MONITOR_CALL_TYPE_VALUES: {
				PacDialogMonitorCallTypeValues result = PacDialogMonitorCallTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_LABEL_NATURE_VALUES: {
				PacScreenLabelNatureValues result = PacScreenLabelNatureValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_CE_CATEGORY_NATURE_VALUES: {
				PacScreenCECategoryNatureValues result = PacScreenCECategoryNatureValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_FIELD_TYPE_VALUES: {
				PacScreenFieldTypeValues result = PacScreenFieldTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_FIELD_NATURE_VALUES: {
				PacScreenFieldNatureValues result = PacScreenFieldNatureValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_PRESENCE_CHECK_VALUES: {
				PacScreenPresenceCheckValues result = PacScreenPresenceCheckValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_ACTION_CODE_VALUES: {
				PacScreenActionCodeValues result = PacScreenActionCodeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_UPDATE_OPTION_VALUES: {
				PacScreenUpdateOptionValues result = PacScreenUpdateOptionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SCREEN_SOURCE_TYPE_VALUES: {
				PacScreenSourceTypeValues result = PacScreenSourceTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DIALOG_GENERATED_LANGUAGE_VALUES: {
				PacDialogGeneratedLanguageValues result = PacDialogGeneratedLanguageValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_TEXT_LINE_TYPE_VALUES: {
				PacTextLineTypeValues result = PacTextLineTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_BLOCK_BASE_FAMILY_VALUES: {
				PacBlockBaseFamilyValues result = PacBlockBaseFamilyValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_LOGICAL_VIEW_DATA_TYPE_VALUES: {
				PacLogicalViewDataTypeValues result = PacLogicalViewDataTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_LV_PRESENCE_CHECK_VALUES: {
				PacLVPresenceCheckValues result = PacLVPresenceCheckValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_DIALOG_SERVER_TYPE_VALUES: {
				PacDialogServerTypeValues result = PacDialogServerTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_REFERENCE_TYPE_VALUES: {
				PacReferenceTypeValues result = PacReferenceTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_INPUT_AID_TYPE_VALUES: {
				PacInputAidTypeValues result = PacInputAidTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_INPUT_AID_DESCRIPTION_LINE_TYPE_VALUES: {
				PacInputAidDescriptionLineTypeValues result = PacInputAidDescriptionLineTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_INPUT_AID_CALL_TYPE_LINE_VALUES: {
				PacInputAidCallTypeLineValues result = PacInputAidCallTypeLineValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_FREE_REFERENCE_TYPE_VALUES: {
				PacFreeReferenceTypeValues result = PacFreeReferenceTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ERROR_LABEL_GENERATION_TYPE_VALUES: {
				PacErrorLabelGenerationTypeValues result = PacErrorLabelGenerationTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ERROR_LABEL_GENERATION_OPTION_VALUES: {
				PacErrorLabelGenerationOptionValues result = PacErrorLabelGenerationOptionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COPYBOOK_GENERATION_TYPE_VALUES: {
				PacCopybookGenerationTypeValues result = PacCopybookGenerationTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COPYBOOK_DS_CODE_TYPE_VALUES: {
				PacCopybookDSCodeTypeValues result = PacCopybookDSCodeTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COPYBOOK_COBOL_LOCATION_CODE_VALUES: {
				PacCopybookCobolLocationCodeValues result = PacCopybookCobolLocationCodeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COPYBOOK_PRES_INDICATOR_VALUES: {
				PacCopybookPresIndicatorValues result = PacCopybookPresIndicatorValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_LOCK_OPTION_VALUES: {
				PacLockOptionValues result = PacLockOptionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_PAGINATION_MODE_VALUES: {
				PacPaginationModeValues result = PacPaginationModeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_TYPE_NODE_VALUES: {
				PacTypeNodeValues result = PacTypeNodeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_CARDINALITY_VALUES: {
				PacCardinalityValues result = PacCardinalityValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ERROR_MESSAGE_SENT_VALUES: {
				PacErrorMessageSentValues result = PacErrorMessageSentValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_COMMUNICATION_TYPE_VALUES: {
				PacCommunicationTypeValues result = PacCommunicationTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_WORKING_FILE_ORGANIZATION_VALUES: {
				PacWorkingFileOrganizationValues result = PacWorkingFileOrganizationValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_TIMESTAMP_FRACTION_VALUES: {
				PacTimestampFractionValues result = PacTimestampFractionValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_TIMEZONE_VALUES: {
				PacTimezoneValues result = PacTimezoneValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_SWITCH_INDICATOR_VALUES: {
				PacSwitchIndicatorValues result = PacSwitchIndicatorValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ATTRIBUTE_INDICATOR_TYPE_VALUES: {
				PacAttributeIndicatorTypeValues result = PacAttributeIndicatorTypeValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case PacbasePackage.PAC_ATTRIBUTE_INDICATOR_VALUES: {
				PacAttributeIndicatorValues result = PacAttributeIndicatorValues.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case PacbasePackage.PAC_DIRECTION_VALUES:
			case PacbasePackage.PAC_LIMIT_TO_VALUES:
			case PacbasePackage.PAC_VISION_VALUES:
			case PacbasePackage.PAC_ACCESS_MODE_VALUES:
			case PacbasePackage.PAC_IO_MODE_VALUES:
			case PacbasePackage.PAC_UNIT_TYPE_VALUES:
			case PacbasePackage.PAC_USAGE_VALUES:
			case PacbasePackage.PAC_ORGANIZATION_VALUES:
			case PacbasePackage.PAC_FORMAT_TYPE_VALUES:
			case PacbasePackage.PAC_GENERATED_DESCRIPTION_TYPE_VALUES:
			case PacbasePackage.PAC_COBOL_RECORD_LEVEL_VALUES:
			case PacbasePackage.PAC_BLOCK_MODE_VALUES:
			case PacbasePackage.PAC_PHYSICAL_UNIT_TYPE_COMPLEMENT_VALUES:
			case PacbasePackage.PAC_BLOCK_TYPE_VALUES:
			case PacbasePackage.PAC_REPORT_TYPE_VALUES:
			case PacbasePackage.PAC_REPORT_NATURE_VALUES:
			case PacbasePackage.PAC_WRITE_OPTION_VALUES:
			case PacbasePackage.PAC_EDITION_LINE_JUMP_TYPE_VALUES:
			case PacbasePackage.PAC_EDITION_LINE_TOTALISATION_TYPE_VALUES:
			case PacbasePackage.PAC_CATEGORY_TYPE_VALUES:
			case PacbasePackage.PAC_LABEL_JUMP_TYPE_VALUES:
			case PacbasePackage.PAC_PROGRAM_VARIANT_VALUES:
			case PacbasePackage.PAC_GENERATED_LANGUAGE_VALUES:
			case PacbasePackage.PAC_MAP_TYPE_VALUES:
			case PacbasePackage.PAC_CENTURY_SYSTEM_DATE_VALUES:
			case PacbasePackage.PAC_GENERATED_DATE_FORMAT_VALUES:
			case PacbasePackage.PAC_COMMENTS_INSERTION_OPTION_VALUES:
			case PacbasePackage.PAC_GENERATED_SKELETON_LANGUAGE_VALUES:
			case PacbasePackage.PAC_MERGE_PRIORITY_VALUES:
			case PacbasePackage.PAC_PRESENTATION_OPTION_VALUES:
			case PacbasePackage.PAC_PROGRAM_STRUCTURE_VALUES:
			case PacbasePackage.PAC_PRESENCE_VALIDATION_VALUES:
			case PacbasePackage.PAC_WLINE_TYPE_VALUES:
			case PacbasePackage.PAC_CODASYL_RECORD_TYPE_VALUES:
			case PacbasePackage.PAC_KLINE_ORDER_VALUES:
			case PacbasePackage.PAC_SQL_RECORD_TYPE_VALUES:
			case PacbasePackage.PAC_GENERATED_TRANSACTION_TYPE_VALUES:
			case PacbasePackage.PAC_KEY_TYPE_VALUES:
			case PacbasePackage.PAC_BLOCK_BASE_TYPE_VALUES:
			case PacbasePackage.PAC_BLOCK_BASE_GENERATION_OPTION_VALUES:
			case PacbasePackage.PAC_PRESENCE_CHECK_VALUES:
			case PacbasePackage.PAC_TRANSFER_DIRECTION_VALUES:
			case PacbasePackage.PAC_DATA_AGGREGATE_TYPE_VALUES:
			case PacbasePackage.PAC_TABLE_LINE_TYPE_VALUES:
			case PacbasePackage.PAC_DATA_ELEMENT_TYPE_VALUES:
			case PacbasePackage.PAC_DATA_ELEMENT_INTERNAL_USAGE_VALUES:
			case PacbasePackage.PAC_BLANK_WHEN_ZERO_VALUES:
			case PacbasePackage.PAC_DATA_UNIT_TYPE_VALUES:
			case PacbasePackage.PAC_SOCRATE_CHARACTERISTIC_TYPE_VALUES:
			case PacbasePackage.PAC_SOCRATE_AUTHORIZATION_VALUES:
			case PacbasePackage.PAC_CLASS_CONTROL_VALUES:
			case PacbasePackage.PAC_DIALOG_TYPE_VALUES:
			case PacbasePackage.PAC_INTENSITY_ATTRIBUTE_VALUES:
			case PacbasePackage.PAC_PRESENTATION_ATTRIBUTE_VALUES:
			case PacbasePackage.PAC_COLOR_ATTRIBUTE_VALUES:
			case PacbasePackage.PAC_LABEL_PRESENTATION_VALUES:
			case PacbasePackage.PAC_COBOL_TYPE_VALUES:
			case PacbasePackage.PAC_SCREEN_CATEGORY_NATURE_VALUES:
			case PacbasePackage.PAC_SCREEN_GENERATION_LIMIT_VALUES:
			case PacbasePackage.PAC_SCREEN_RECEPTION_USE_VALUES:
			case PacbasePackage.PAC_SCREEN_DISPLAY_USE_VALUES:
			case PacbasePackage.PAC_SCREEN_CONTROL_BREAK_VALUES:
			case PacbasePackage.PAC_SCREEN_ORGANIZATION_VALUES:
			case PacbasePackage.PAC_SCREEN_DESCRIPTION_TYPE_VALUES:
			case PacbasePackage.PAC_SCREEN_SUB_SCHEMA_VALUES:
			case PacbasePackage.PAC_CLIENT_ORGANIZATION_VALUES:
			case PacbasePackage.PAC_CLIENT_RECEPTION_USE_VALUES:
			case PacbasePackage.PAC_CLIENT_DISPLAY_USE_VALUES:
			case PacbasePackage.PAC_SERVER_ORGANIZATION_VALUES:
			case PacbasePackage.PAC_SERVER_RECEPTION_USE_VALUES:
			case PacbasePackage.PAC_SERVER_DISPLAY_USE_VALUES:
			case PacbasePackage.PAC_SCREEN_RECORD_TYPE_VALUES:
			case PacbasePackage.PAC_SCREEN_POSITION_TYPE_VALUES:
			case PacbasePackage.PAC_ERROR_FILE_ORGANIZATION_VALUES:
			case PacbasePackage.PAC_ERROR_FILE_ORGANIZATION_SERVER_VALUES:
			case PacbasePackage.PAC_DIALOG_MONITOR_CALL_TYPE_VALUES:
			case PacbasePackage.PAC_SCREEN_LABEL_NATURE_VALUES:
			case PacbasePackage.PAC_SCREEN_CE_CATEGORY_NATURE_VALUES:
			case PacbasePackage.PAC_SCREEN_FIELD_TYPE_VALUES:
			case PacbasePackage.PAC_SCREEN_FIELD_NATURE_VALUES:
			case PacbasePackage.PAC_SCREEN_PRESENCE_CHECK_VALUES:
			case PacbasePackage.PAC_SCREEN_ACTION_CODE_VALUES:
			case PacbasePackage.PAC_SCREEN_UPDATE_OPTION_VALUES:
			case PacbasePackage.PAC_SCREEN_SOURCE_TYPE_VALUES:
			case PacbasePackage.PAC_DIALOG_GENERATED_LANGUAGE_VALUES:
			case PacbasePackage.PAC_TEXT_LINE_TYPE_VALUES:
			case PacbasePackage.PAC_BLOCK_BASE_FAMILY_VALUES:
			case PacbasePackage.PAC_LOGICAL_VIEW_DATA_TYPE_VALUES:
			case PacbasePackage.PAC_LV_PRESENCE_CHECK_VALUES:
			case PacbasePackage.PAC_DIALOG_SERVER_TYPE_VALUES:
			case PacbasePackage.PAC_REFERENCE_TYPE_VALUES:
			case PacbasePackage.PAC_INPUT_AID_TYPE_VALUES:
			case PacbasePackage.PAC_INPUT_AID_DESCRIPTION_LINE_TYPE_VALUES:
			case PacbasePackage.PAC_INPUT_AID_CALL_TYPE_LINE_VALUES:
			case PacbasePackage.PAC_FREE_REFERENCE_TYPE_VALUES:
			case PacbasePackage.PAC_ERROR_LABEL_GENERATION_TYPE_VALUES:
			case PacbasePackage.PAC_ERROR_LABEL_GENERATION_OPTION_VALUES:
			case PacbasePackage.PAC_COPYBOOK_GENERATION_TYPE_VALUES:
			case PacbasePackage.PAC_COPYBOOK_DS_CODE_TYPE_VALUES:
			case PacbasePackage.PAC_COPYBOOK_COBOL_LOCATION_CODE_VALUES:
			case PacbasePackage.PAC_COPYBOOK_PRES_INDICATOR_VALUES:
			case PacbasePackage.PAC_LOCK_OPTION_VALUES:
			case PacbasePackage.PAC_PAGINATION_MODE_VALUES:
			case PacbasePackage.PAC_TYPE_NODE_VALUES:
			case PacbasePackage.PAC_CARDINALITY_VALUES:
			case PacbasePackage.PAC_ERROR_MESSAGE_SENT_VALUES:
			case PacbasePackage.PAC_COMMUNICATION_TYPE_VALUES:
			case PacbasePackage.PAC_WORKING_FILE_ORGANIZATION_VALUES:
			case PacbasePackage.PAC_TIMESTAMP_FRACTION_VALUES:
			case PacbasePackage.PAC_TIMEZONE_VALUES:
			case PacbasePackage.PAC_SWITCH_INDICATOR_VALUES:
			case PacbasePackage.PAC_ATTRIBUTE_INDICATOR_TYPE_VALUES:
			case PacbasePackage.PAC_ATTRIBUTE_INDICATOR_VALUES:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public PacCallLine createPacCallLine() {
		PacCallLineImpl pacCallLine = new PacCallLineImpl();
		return pacCallLine;
	}

	/**
	 * @generated
	 */
	public PacFilter createPacFilter() {
		PacFilterImpl pacFilter = new PacFilterImpl();
		return pacFilter;
	}

	/**
	 * @generated
	 */
	public PacClass createPacClass() {
		PacClassImpl pacClass = new PacClassImpl();
		return pacClass;
	}

	/**
	 * @generated
	 */
	public PacFeature createPacFeature() {
		PacFeatureImpl pacFeature = new PacFeatureImpl();
		return pacFeature;
	}

	/**
	 * @generated
	 */
	public PacField createPacField() {
		PacFieldImpl pacField = new PacFieldImpl();
		return pacField;
	}

	/**
	 * @generated
	 */
	public PacReferenceRequest createPacReferenceRequest() {
		PacReferenceRequestImpl pacReferenceRequest = new PacReferenceRequestImpl();
		return pacReferenceRequest;
	}

	/**
	 * @generated
	 */
	public PacRequestLine createPacRequestLine() {
		PacRequestLineImpl pacRequestLine = new PacRequestLineImpl();
		return pacRequestLine;
	}

	/**
	 * @generated
	 */
	public PacSearchRequest createPacSearchRequest() {
		PacSearchRequestImpl pacSearchRequest = new PacSearchRequestImpl();
		return pacSearchRequest;
	}

	/**
	 * @generated
	 */
	public PacTitleLine createPacTitleLine() {
		PacTitleLineImpl pacTitleLine = new PacTitleLineImpl();
		return pacTitleLine;
	}

	/**
	 * @generated
	 */
	public PacVolume createPacVolume() {
		PacVolumeImpl pacVolume = new PacVolumeImpl();
		return pacVolume;
	}

	/**
	 * @generated
	 */
	public PacGLine createPacGLine() {
		PacGLineImpl pacGLine = new PacGLineImpl();
		return pacGLine;
	}

	/**
	 * @generated
	 */
	public PacCommonLineDescription createPacCommonLineDescription() {
		PacCommonLineDescriptionImpl pacCommonLineDescription = new PacCommonLineDescriptionImpl();
		return pacCommonLineDescription;
	}

	/**
	 * @generated
	 */
	public PacCDLineDataStructure createPacCDLineDataStructure() {
		PacCDLineDataStructureImpl pacCDLineDataStructure = new PacCDLineDataStructureImpl();
		return pacCDLineDataStructure;
	}

	/**
	 * @generated
	 */
	public PacDataStructureCall createPacDataStructureCall() {
		PacDataStructureCallImpl pacDataStructureCall = new PacDataStructureCallImpl();
		return pacDataStructureCall;
	}

	/**
	 * @generated
	 */
	public PacSegmentCall createPacSegmentCall() {
		PacSegmentCallImpl pacSegmentCall = new PacSegmentCallImpl();
		return pacSegmentCall;
	}

	/**
	 * @generated
	 */
	public PacCDLineReport createPacCDLineReport() {
		PacCDLineReportImpl pacCDLineReport = new PacCDLineReportImpl();
		return pacCDLineReport;
	}

	/**
	 * @generated
	 */
	public PacReportCall createPacReportCall() {
		PacReportCallImpl pacReportCall = new PacReportCallImpl();
		return pacReportCall;
	}

	/**
	 * @generated
	 */
	public PacReport createPacReport() {
		PacReportImpl pacReport = new PacReportImpl();
		return pacReport;
	}

	/**
	 * @generated
	 */
	public PacNamespace createPacNamespace() {
		PacNamespaceImpl pacNamespace = new PacNamespaceImpl();
		return pacNamespace;
	}

	/**
	 * @generated
	 */
	public PacStructure createPacStructure() {
		PacStructureImpl pacStructure = new PacStructureImpl();
		return pacStructure;
	}

	/**
	 * @generated
	 */
	public PacTarget createPacTarget() {
		PacTargetImpl pacTarget = new PacTargetImpl();
		return pacTarget;
	}

	/**
	 * @generated
	 */
	public PacSourceLine createPacSourceLine() {
		PacSourceLineImpl pacSourceLine = new PacSourceLineImpl();
		return pacSourceLine;
	}

	/**
	 * @generated
	 */
	public PacSpoolStructure createPacSpoolStructure() {
		PacSpoolStructureImpl pacSpoolStructure = new PacSpoolStructureImpl();
		return pacSpoolStructure;
	}

	/**
	 * @generated
	 */
	public PacCategory createPacCategory() {
		PacCategoryImpl pacCategory = new PacCategoryImpl();
		return pacCategory;
	}

	/**
	 * @generated
	 */
	public PacEditionLine createPacEditionLine() {
		PacEditionLineImpl pacEditionLine = new PacEditionLineImpl();
		return pacEditionLine;
	}

	/**
	 * @generated
	 */
	public PacLabel createPacLabel() {
		PacLabelImpl pacLabel = new PacLabelImpl();
		return pacLabel;
	}

	/**
	 * @generated
	 */
	public PacLibrary createPacLibrary() {
		PacLibraryImpl pacLibrary = new PacLibraryImpl();
		return pacLibrary;
	}

	/**
	 * @generated
	 */
	public GenerationProject createGenerationProject() {
		GenerationProjectImpl generationProject = new GenerationProjectImpl();
		return generationProject;
	}

	/**
	 * @generated
	 */
	public PacCPLine createPacCPLine() {
		PacCPLineImpl pacCPLine = new PacCPLineImpl();
		return pacCPLine;
	}

	/**
	 * @generated
	 */
	public PacGenerationHeader createPacGenerationHeader() {
		PacGenerationHeaderImpl pacGenerationHeader = new PacGenerationHeaderImpl();
		return pacGenerationHeader;
	}

	/**
	 * @generated
	 */
	public PacMacroParameter createPacMacroParameter() {
		PacMacroParameterImpl pacMacroParameter = new PacMacroParameterImpl();
		return pacMacroParameter;
	}

	/**
	 * @generated
	 */
	public PacMacro createPacMacro() {
		PacMacroImpl pacMacro = new PacMacroImpl();
		return pacMacro;
	}

	/**
	 * @generated
	 */
	public PacMacroComment createPacMacroComment() {
		PacMacroCommentImpl pacMacroComment = new PacMacroCommentImpl();
		return pacMacroComment;
	}

	/**
	 * @generated
	 */
	public PacProgram createPacProgram() {
		PacProgramImpl pacProgram = new PacProgramImpl();
		return pacProgram;
	}

	/**
	 * @generated
	 */
	public PacWLineDataElement createPacWLineDataElement() {
		PacWLineDataElementImpl pacWLineDataElement = new PacWLineDataElementImpl();
		return pacWLineDataElement;
	}

	/**
	 * @generated
	 */
	public PacWLineF createPacWLineF() {
		PacWLineFImpl pacWLineF = new PacWLineFImpl();
		return pacWLineF;
	}

	/**
	 * @generated
	 */
	public PacBlockBase createPacBlockBase() {
		PacBlockBaseImpl pacBlockBase = new PacBlockBaseImpl();
		return pacBlockBase;
	}

	/**
	 * @generated
	 */
	public PacDHLine createPacDHLine() {
		PacDHLineImpl pacDHLine = new PacDHLineImpl();
		return pacDHLine;
	}

	/**
	 * @generated
	 */
	public PacDCLine createPacDCLine() {
		PacDCLineImpl pacDCLine = new PacDCLineImpl();
		return pacDCLine;
	}

	/**
	 * @generated
	 */
	public PacDRLine createPacDRLine() {
		PacDRLineImpl pacDRLine = new PacDRLineImpl();
		return pacDRLine;
	}

	/**
	 * @generated
	 */
	public PacKLine createPacKLine() {
		PacKLineImpl pacKLine = new PacKLineImpl();
		return pacKLine;
	}

	/**
	 * @generated
	 */
	public PacWLineText createPacWLineText() {
		PacWLineTextImpl pacWLineText = new PacWLineTextImpl();
		return pacWLineText;
	}

	/**
	 * @generated
	 */
	public PacDataAggregate createPacDataAggregate() {
		PacDataAggregateImpl pacDataAggregate = new PacDataAggregateImpl();
		return pacDataAggregate;
	}

	/**
	 * @generated
	 */
	public PacPresenceCheck createPacPresenceCheck() {
		PacPresenceCheckImpl pacPresenceCheck = new PacPresenceCheckImpl();
		return pacPresenceCheck;
	}

	/**
	 * @generated
	 */
	public PacDALogicalView createPacDALogicalView() {
		PacDALogicalViewImpl pacDALogicalView = new PacDALogicalViewImpl();
		return pacDALogicalView;
	}

	/**
	 * @generated
	 */
	public PacDATable createPacDATable() {
		PacDATableImpl pacDATable = new PacDATableImpl();
		return pacDATable;
	}

	/**
	 * @generated
	 */
	public PacSubSchemaSubSystemDefinition createPacSubSchemaSubSystemDefinition() {
		PacSubSchemaSubSystemDefinitionImpl pacSubSchemaSubSystemDefinition = new PacSubSchemaSubSystemDefinitionImpl();
		return pacSubSchemaSubSystemDefinition;
	}

	/**
	 * @generated
	 */
	public PacDataElementDescription createPacDataElementDescription() {
		PacDataElementDescriptionImpl pacDataElementDescription = new PacDataElementDescriptionImpl();
		return pacDataElementDescription;
	}

	/**
	 * @generated
	 */
	public PacDataElementTimestamp createPacDataElementTimestamp() {
		PacDataElementTimestampImpl pacDataElementTimestamp = new PacDataElementTimestampImpl();
		return pacDataElementTimestamp;
	}

	/**
	 * @generated
	 */
	public PacDataElement createPacDataElement() {
		PacDataElementImpl pacDataElement = new PacDataElementImpl();
		return pacDataElement;
	}

	/**
	 * @generated
	 */
	public PacDLine createPacDLine() {
		PacDLineImpl pacDLine = new PacDLineImpl();
		return pacDLine;
	}

	/**
	 * @generated
	 */
	public PacDataUnit createPacDataUnit() {
		PacDataUnitImpl pacDataUnit = new PacDataUnitImpl();
		return pacDataUnit;
	}

	/**
	 * @generated
	 */
	public PacDataCall createPacDataCall() {
		PacDataCallImpl pacDataCall = new PacDataCallImpl();
		return pacDataCall;
	}

	/**
	 * @generated
	 */
	public PacDataCallMore createPacDataCallMore() {
		PacDataCallMoreImpl pacDataCallMore = new PacDataCallMoreImpl();
		return pacDataCallMore;
	}

	/**
	 * @generated
	 */
	public PacSQLDataBaseElement createPacSQLDataBaseElement() {
		PacSQLDataBaseElementImpl pacSQLDataBaseElement = new PacSQLDataBaseElementImpl();
		return pacSQLDataBaseElement;
	}

	/**
	 * @generated
	 */
	public PacSocrateElement createPacSocrateElement() {
		PacSocrateElementImpl pacSocrateElement = new PacSocrateElementImpl();
		return pacSocrateElement;
	}

	/**
	 * @generated
	 */
	public PacSubSchemaAssignment createPacSubSchemaAssignment() {
		PacSubSchemaAssignmentImpl pacSubSchemaAssignment = new PacSubSchemaAssignmentImpl();
		return pacSubSchemaAssignment;
	}

	/**
	 * @generated
	 */
	public PacFiller createPacFiller() {
		PacFillerImpl pacFiller = new PacFillerImpl();
		return pacFiller;
	}

	/**
	 * @generated
	 */
	public PacClientUsageAndOrganization createPacClientUsageAndOrganization() {
		PacClientUsageAndOrganizationImpl pacClientUsageAndOrganization = new PacClientUsageAndOrganizationImpl();
		return pacClientUsageAndOrganization;
	}

	/**
	 * @generated
	 */
	public PacServerUsageAndOrganization createPacServerUsageAndOrganization() {
		PacServerUsageAndOrganizationImpl pacServerUsageAndOrganization = new PacServerUsageAndOrganizationImpl();
		return pacServerUsageAndOrganization;
	}

	/**
	 * @generated
	 */
	public PacScreen createPacScreen() {
		PacScreenImpl pacScreen = new PacScreenImpl();
		return pacScreen;
	}

	/**
	 * @generated
	 */
	public PacDialog createPacDialog() {
		PacDialogImpl pacDialog = new PacDialogImpl();
		return pacDialog;
	}

	/**
	 * @generated
	 */
	public PacDialogMonitor createPacDialogMonitor() {
		PacDialogMonitorImpl pacDialogMonitor = new PacDialogMonitorImpl();
		return pacDialogMonitor;
	}

	/**
	 * @generated
	 */
	public PacScreenCalledMonitor createPacScreenCalledMonitor() {
		PacScreenCalledMonitorImpl pacScreenCalledMonitor = new PacScreenCalledMonitorImpl();
		return pacScreenCalledMonitor;
	}

	/**
	 * @generated
	 */
	public PacCELineLabel createPacCELineLabel() {
		PacCELineLabelImpl pacCELineLabel = new PacCELineLabelImpl();
		return pacCELineLabel;
	}

	/**
	 * @generated
	 */
	public PacCELineCategory createPacCELineCategory() {
		PacCELineCategoryImpl pacCELineCategory = new PacCELineCategoryImpl();
		return pacCELineCategory;
	}

	/**
	 * @generated
	 */
	public PacCELineScreenCall createPacCELineScreenCall() {
		PacCELineScreenCallImpl pacCELineScreenCall = new PacCELineScreenCallImpl();
		return pacCELineScreenCall;
	}

	/**
	 * @generated
	 */
	public PacCELineField createPacCELineField() {
		PacCELineFieldImpl pacCELineField = new PacCELineFieldImpl();
		return pacCELineField;
	}

	/**
	 * @generated
	 */
	public PacCELineFieldComplement createPacCELineFieldComplement() {
		PacCELineFieldComplementImpl pacCELineFieldComplement = new PacCELineFieldComplementImpl();
		return pacCELineFieldComplement;
	}

	/**
	 * @generated
	 */
	public PacCELineFieldIndicator createPacCELineFieldIndicator() {
		PacCELineFieldIndicatorImpl pacCELineFieldIndicator = new PacCELineFieldIndicatorImpl();
		return pacCELineFieldIndicator;
	}

	/**
	 * @generated
	 */
	public PacCSLineSegmentCall createPacCSLineSegmentCall() {
		PacCSLineSegmentCallImpl pacCSLineSegmentCall = new PacCSLineSegmentCallImpl();
		return pacCSLineSegmentCall;
	}

	/**
	 * @generated
	 */
	public PacCSLineDataElementCall createPacCSLineDataElementCall() {
		PacCSLineDataElementCallImpl pacCSLineDataElementCall = new PacCSLineDataElementCallImpl();
		return pacCSLineDataElementCall;
	}

	/**
	 * @generated
	 */
	public PacText createPacText() {
		PacTextImpl pacText = new PacTextImpl();
		return pacText;
	}

	/**
	 * @generated
	 */
	public PacTextSection createPacTextSection() {
		PacTextSectionImpl pacTextSection = new PacTextSectionImpl();
		return pacTextSection;
	}

	/**
	 * @generated
	 */
	public PacTextLine createPacTextLine() {
		PacTextLineImpl pacTextLine = new PacTextLineImpl();
		return pacTextLine;
	}

	/**
	 * @generated
	 */
	public PacTextAssignmentLine createPacTextAssignmentLine() {
		PacTextAssignmentLineImpl pacTextAssignmentLine = new PacTextAssignmentLineImpl();
		return pacTextAssignmentLine;
	}

	/**
	 * @generated
	 */
	public AssignmentCall createAssignmentCall() {
		AssignmentCallImpl assignmentCall = new AssignmentCallImpl();
		return assignmentCall;
	}

	/**
	 * @generated
	 */
	public PacTextAssignmentText createPacTextAssignmentText() {
		PacTextAssignmentTextImpl pacTextAssignmentText = new PacTextAssignmentTextImpl();
		return pacTextAssignmentText;
	}

	/**
	 * @generated
	 */
	public PacLibrarySubstitutionGenerationHeader createPacLibrarySubstitutionGenerationHeader() {
		PacLibrarySubstitutionGenerationHeaderImpl pacLibrarySubstitutionGenerationHeader = new PacLibrarySubstitutionGenerationHeaderImpl();
		return pacLibrarySubstitutionGenerationHeader;
	}

	/**
	 * @generated
	 */
	public PacBlockBaseGenerationElement createPacBlockBaseGenerationElement() {
		PacBlockBaseGenerationElementImpl pacBlockBaseGenerationElement = new PacBlockBaseGenerationElementImpl();
		return pacBlockBaseGenerationElement;
	}

	/**
	 * @generated
	 */
	public PacGenerationElementGuide createPacGenerationElementGuide() {
		PacGenerationElementGuideImpl pacGenerationElementGuide = new PacGenerationElementGuideImpl();
		return pacGenerationElementGuide;
	}

	/**
	 * @generated
	 */
	public PacGenerationElementVirtual createPacGenerationElementVirtual() {
		PacGenerationElementVirtualImpl pacGenerationElementVirtual = new PacGenerationElementVirtualImpl();
		return pacGenerationElementVirtual;
	}

	/**
	 * @generated
	 */
	public PacGenerationElementFromGuide createPacGenerationElementFromGuide() {
		PacGenerationElementFromGuideImpl pacGenerationElementFromGuide = new PacGenerationElementFromGuideImpl();
		return pacGenerationElementFromGuide;
	}

	/**
	 * @generated
	 */
	public PacGenerationElementFromVirtual createPacGenerationElementFromVirtual() {
		PacGenerationElementFromVirtualImpl pacGenerationElementFromVirtual = new PacGenerationElementFromVirtualImpl();
		return pacGenerationElementFromVirtual;
	}

	/**
	 * @generated
	 */
	public PacSourceInheritanceGenerationHeader createPacSourceInheritanceGenerationHeader() {
		PacSourceInheritanceGenerationHeaderImpl pacSourceInheritanceGenerationHeader = new PacSourceInheritanceGenerationHeaderImpl();
		return pacSourceInheritanceGenerationHeader;
	}

	/**
	 * @generated
	 */
	public PacLogicalViewCall createPacLogicalViewCall() {
		PacLogicalViewCallImpl pacLogicalViewCall = new PacLogicalViewCallImpl();
		return pacLogicalViewCall;
	}

	/**
	 * @generated
	 */
	public PacDialogServer createPacDialogServer() {
		PacDialogServerImpl pacDialogServer = new PacDialogServerImpl();
		return pacDialogServer;
	}

	/**
	 * @generated
	 */
	public PacServer createPacServer() {
		PacServerImpl pacServer = new PacServerImpl();
		return pacServer;
	}

	/**
	 * @generated
	 */
	public PacCSLineServerCall createPacCSLineServerCall() {
		PacCSLineServerCallImpl pacCSLineServerCall = new PacCSLineServerCallImpl();
		return pacCSLineServerCall;
	}

	/**
	 * @generated
	 */
	public PacCSLineLogicalViewCall createPacCSLineLogicalViewCall() {
		PacCSLineLogicalViewCallImpl pacCSLineLogicalViewCall = new PacCSLineLogicalViewCallImpl();
		return pacCSLineLogicalViewCall;
	}

	/**
	 * @generated
	 */
	public PacReferenceType createPacReferenceType() {
		PacReferenceTypeImpl pacReferenceType = new PacReferenceTypeImpl();
		return pacReferenceType;
	}

	/**
	 * @generated
	 */
	public PacReferenceConstraint createPacReferenceConstraint() {
		PacReferenceConstraintImpl pacReferenceConstraint = new PacReferenceConstraintImpl();
		return pacReferenceConstraint;
	}

	/**
	 * @generated
	 */
	public PacUserEntity createPacUserEntity() {
		PacUserEntityImpl pacUserEntity = new PacUserEntityImpl();
		return pacUserEntity;
	}

	/**
	 * @generated
	 */
	public PacInputAid createPacInputAid() {
		PacInputAidImpl pacInputAid = new PacInputAidImpl();
		return pacInputAid;
	}

	/**
	 * @generated
	 */
	public PacInputAidSymbolicValueLine createPacInputAidSymbolicValueLine() {
		PacInputAidSymbolicValueLineImpl pacInputAidSymbolicValueLine = new PacInputAidSymbolicValueLineImpl();
		return pacInputAidSymbolicValueLine;
	}

	/**
	 * @generated
	 */
	public PacInputAidDescriptionLine createPacInputAidDescriptionLine() {
		PacInputAidDescriptionLineImpl pacInputAidDescriptionLine = new PacInputAidDescriptionLineImpl();
		return pacInputAidDescriptionLine;
	}

	/**
	 * @generated
	 */
	public PacInputAidGLine createPacInputAidGLine() {
		PacInputAidGLineImpl pacInputAidGLine = new PacInputAidGLineImpl();
		return pacInputAidGLine;
	}

	/**
	 * @generated
	 */
	public PacGenElemFromGuideInputAid createPacGenElemFromGuideInputAid() {
		PacGenElemFromGuideInputAidImpl pacGenElemFromGuideInputAid = new PacGenElemFromGuideInputAidImpl();
		return pacGenElemFromGuideInputAid;
	}

	/**
	 * @generated
	 */
	public PacGenElemFromVirtualInputAid createPacGenElemFromVirtualInputAid() {
		PacGenElemFromVirtualInputAidImpl pacGenElemFromVirtualInputAid = new PacGenElemFromVirtualInputAidImpl();
		return pacGenElemFromVirtualInputAid;
	}

	/**
	 * @generated
	 */
	public PacErrorLabel createPacErrorLabel() {
		PacErrorLabelImpl pacErrorLabel = new PacErrorLabelImpl();
		return pacErrorLabel;
	}

	/**
	 * @generated
	 */
	public PacErrorLabelEntitiesSelected createPacErrorLabelEntitiesSelected() {
		PacErrorLabelEntitiesSelectedImpl pacErrorLabelEntitiesSelected = new PacErrorLabelEntitiesSelectedImpl();
		return pacErrorLabelEntitiesSelected;
	}

	/**
	 * @generated
	 */
	public PacCopybook createPacCopybook() {
		PacCopybookImpl pacCopybook = new PacCopybookImpl();
		return pacCopybook;
	}

	/**
	 * @generated
	 */
	public PacCopybookEntitiesSelected createPacCopybookEntitiesSelected() {
		PacCopybookEntitiesSelectedImpl pacCopybookEntitiesSelected = new PacCopybookEntitiesSelectedImpl();
		return pacCopybookEntitiesSelected;
	}

	/**
	 * @generated
	 */
	public PacReferenceTypeExtension createPacReferenceTypeExtension() {
		PacReferenceTypeExtensionImpl pacReferenceTypeExtension = new PacReferenceTypeExtensionImpl();
		return pacReferenceTypeExtension;
	}

	/**
	 * @generated
	 */
	public PacAbstractDialogFolder createPacAbstractDialogFolder() {
		PacAbstractDialogFolderImpl pacAbstractDialogFolder = new PacAbstractDialogFolderImpl();
		return pacAbstractDialogFolder;
	}

	/**
	 * @generated
	 */
	public PacDialogFolder createPacDialogFolder() {
		PacDialogFolderImpl pacDialogFolder = new PacDialogFolderImpl();
		return pacDialogFolder;
	}

	/**
	 * @generated
	 */
	public PacFolder createPacFolder() {
		PacFolderImpl pacFolder = new PacFolderImpl();
		return pacFolder;
	}

	/**
	 * @generated
	 */
	public PacRootNode createPacRootNode() {
		PacRootNodeImpl pacRootNode = new PacRootNodeImpl();
		return pacRootNode;
	}

	/**
	 * @generated
	 */
	public PacChildNode createPacChildNode() {
		PacChildNodeImpl pacChildNode = new PacChildNodeImpl();
		return pacChildNode;
	}

	/**
	 * @generated
	 */
	public PacNodeDisplayKey createPacNodeDisplayKey() {
		PacNodeDisplayKeyImpl pacNodeDisplayKey = new PacNodeDisplayKeyImpl();
		return pacNodeDisplayKey;
	}

	/**
	 * @generated
	 */
	public PacDialogCommunicationMonitor createPacDialogCommunicationMonitor() {
		PacDialogCommunicationMonitorImpl pacDialogCommunicationMonitor = new PacDialogCommunicationMonitorImpl();
		return pacDialogCommunicationMonitor;
	}

	/**
	 * @generated
	 */
	public PacCommunicationMonitor createPacCommunicationMonitor() {
		PacCommunicationMonitorImpl pacCommunicationMonitor = new PacCommunicationMonitorImpl();
		return pacCommunicationMonitor;
	}

	/**
	 * @generated
	 */
	public PacDialogFolderView createPacDialogFolderView() {
		PacDialogFolderViewImpl pacDialogFolderView = new PacDialogFolderViewImpl();
		return pacDialogFolderView;
	}

	/**
	 * @generated
	 */
	public PacFolderView createPacFolderView() {
		PacFolderViewImpl pacFolderView = new PacFolderViewImpl();
		return pacFolderView;
	}

	/**
	 * @generated
	 */
	public PacMetaEntity createPacMetaEntity() {
		PacMetaEntityImpl pacMetaEntity = new PacMetaEntityImpl();
		return pacMetaEntity;
	}

	/**
	 * @generated
	 */
	public PacOptionLine createPacOptionLine() {
		PacOptionLineImpl pacOptionLine = new PacOptionLineImpl();
		return pacOptionLine;
	}

	/**
	 * @generated
	 */
	public PacAssignedTextLine createPacAssignedTextLine() {
		PacAssignedTextLineImpl pacAssignedTextLine = new PacAssignedTextLineImpl();
		return pacAssignedTextLine;
	}

	/**
	 * @generated
	 */
	public PacbasePackage getPacbasePackage() {
		return (PacbasePackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	public static PacbasePackage getPackage() {
		return PacbasePackage.eINSTANCE;
	}

}
