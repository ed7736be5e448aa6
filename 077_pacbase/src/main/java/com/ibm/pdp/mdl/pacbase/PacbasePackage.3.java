package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/*
 * Declares integer ids for the value sets of the Pacbase model, followed by accessor methods for
 * the EMF classes and features of the model.
 */
public interface PacbasePackage extends EPackage {

	// Enumeration values
	int PAC_ACCESS_MODE_VALUES = 137;
	/**
	 * These ids are not in ascending order as declared: access mode is 137, this one is 141 and
	 * I/O mode below is 138. Refer to each id by its name and never derive one from a neighbour.
	 * Every id must stay distinct, or two value sets could no longer be told apart by id.
	 */
	int PAC_ORGANIZATION_VALUES = 141;
	int PAC_FORMAT_TYPE_VALUES = 142;
	int PAC_GENERATED_DESCRIPTION_TYPE_VALUES = 143;
	/**
	 * This id is lower than the two declared just above it, which shows that declaration order
	 * says nothing about numeric order.
	 */
	int PAC_IO_MODE_VALUES = 138;
	int PAC_USAGE_VALUES = 140;
	/**
	 * At 153, this id falls between totalisation type (152) and program variant (155), not next to
	 * the constants around it here.
	 */
	int PAC_CATEGORY_TYPE_VALUES = 153;
	int PAC_COBOL_RECORD_LEVEL_VALUES = 144;
	int PAC_BLOCK_MODE_VALUES = 145;
	int PAC_PHYSICAL_UNIT_TYPE_COMPLEMENT_VALUES = 146;
	int PAC_UNIT_TYPE_VALUES = 139;
	int PAC_BLOCK_TYPE_VALUES = 147;
	int PAC_REPORT_TYPE_VALUES = 148;
	int PAC_REPORT_NATURE_VALUES = 149;
	int PAC_WRITE_OPTION_VALUES = 150;
	int PAC_EDITION_LINE_JUMP_TYPE_VALUES = 151;
	int PAC_EDITION_LINE_TOTALISATION_TYPE_VALUES = 152;
	/**
	 * Program variant (155) and generated language (156) are consecutive numbers even though they
	 * are declared far apart.
	 */
	int PAC_PROGRAM_VARIANT_VALUES = 155;
	/**
	 * Presentation option, program structure, presence validation and W-line type take 163 to 166
	 * in the order written here.
	 */
	int PAC_PRESENTATION_OPTION_VALUES = 163;
	int PAC_PROGRAM_STRUCTURE_VALUES = 164;
	int PAC_PRESENCE_VALIDATION_VALUES = 165;
	int PAC_WLINE_TYPE_VALUES = 166;
	int PAC_GENERATED_LANGUAGE_VALUES = 156;

	/**
	 * These volume line feature accessors come before getPacVolumeLine(). Method order in an
	 * interface has no effect on behaviour, so the groups can be rearranged freely.
	 */
	EAttribute getPacVolumeLine_Appendix();
	EAttribute getPacVolumeLine_PageBreak();
	EAttribute getPacVolumeLine_NbLineBreak();
	EAttribute getPacVolumeLine_Chapter();
	EAttribute getPacVolumeLine_SubChapter();

	/**
	 * Each EClass accessor returns the metaclass. The accessors named after it return its
	 * features: an EAttribute holds plain values and an EReference points to other model objects.
	 */
	EClass getPacCallLine();
	EReference getPacCallLine_Filter();

	EReference getPacCallLine_CalledInstance();
	EAttribute getPacCallLine_Description();
	EReference getPacCallLine_WhereFields();

	EClass getPacVolumeLine();

	EClass getPacFilter();
	EAttribute getPacFilter_Classes();
	EReference getPacFilter_RetainedClasses();

	EClass getPacClass();
	EAttribute getPacClass_Name();
	EReference getPacClass_RetainedFeatures();

	EClass getPacFeature();
	EAttribute getPacFeature_Name();

	EClass getPacField();
	EAttribute getPacField_Name();
	EAttribute getPacField_Value();

	EClass getPacReferenceRequest();
	EReference getPacReferenceRequest_FromInstance();
	EAttribute getPacReferenceRequest_Recursive();
	EAttribute getPacReferenceRequest_Direction();

	EClass getPacRequest();

	EClass getPacRequestLine();
	EReference getPacRequestLine_Request();
	EReference getPacRequestLine_Filter();

	EClass getPacSearchRequest();
	EAttribute getPacSearchRequest_Expression();
	EAttribute getPacSearchRequest_CaseSensitive();

	EAttribute getPacSearchRequest_SearchFor();
	EAttribute getPacSearchRequest_LimitTo();
	EAttribute getPacSearchRequest_Context();
	EAttribute getPacSearchRequest_Vision();

	EClass getPacTitleLine();
	EAttribute getPacTitleLine_Level();
	EAttribute getPacTitleLine_Text();

	EClass getPacVolume();

	/**
	 * Names such as DLines and GCLines recur on several classes (volume, report, data element,
	 * library and others). Each accessor returns the feature of its own class only, so
	 * getPacVolume_DLines() and getPacReport_DLines() cannot replace each other.
	 */
	EReference getPacVolume_DLines();
	EReference getPacVolume_GCLines();

	EClass getPacAbstractWLine();
	EAttribute getPacAbstractWLine_LineNumber();
	EAttribute getPacAbstractWLine_CobolPosition();
	EAttribute getPacAbstractWLine_Occurs();

	EClass getPacAbstractCDLine();
	EAttribute getPacAbstractCDLine_Usage();
	EAttribute getPacAbstractCDLine_UnitType();
	EAttribute getPacAbstractCDLine_IOMode();
	EAttribute getPacAbstractCDLine_AccessMode();
	EAttribute getPacAbstractCDLine_ExternalName();
	EReference getPacAbstractCDLine_CommonDescription();
	EAttribute getPacAbstractCDLine_PhysicalUnitType();
	EAttribute getPacAbstractCDLine_PhysicalUnitTypeComplement();
	EAttribute getPacAbstractCDLine_AccessKeyDataElementCode();
	EAttribute getPacAbstractCDLine_BlockFactor();
	EAttribute getPacAbstractCDLine_BlockType();

	EClass getPacCommonLineDescription();

	EAttribute getPacCommonLineDescription_BlockMode();
	EAttribute getPacCommonLineDescription_Organization();
	EAttribute getPacCommonLineDescription_FormatType();
	EAttribute getPacCommonLineDescription_GeneratedDescriptionType();
	EAttribute getPacCommonLineDescription_CobolRecordLevel();
	EAttribute getPacCommonLineDescription_CodeInProgram();
	EAttribute getPacCommonLineDescription_SubScheme();

	EClass getPacCDLineDataStructure();
	EReference getPacCDLineDataStructure_DataStructureCalls();
	EAttribute getPacCDLineDataStructure_SourceDataStructureCode();
	EAttribute getPacCDLineDataStructure_ResultDataStructureCode();
	EAttribute getPacCDLineDataStructure_FileStatus();
	EAttribute getPacCDLineDataStructure_RecordTypeDataElementCode();

	/**
	 * The transaction break level, break level and sync level are three separate attributes.
	 * Setting one through its accessor does not touch the others.
	 */
	EAttribute getPacCDLineDataStructure_TransactionBreakLevel();
	EAttribute getPacCDLineDataStructure_BreakLevel();
	EAttribute getPacCDLineDataStructure_SyncLevel();

	EAttribute getPacCDLineDataStructure_SortKeys();

	EClass getPacAbstractCall();
	EAttribute getPacAbstractCall_CobolPosition();

	EClass getPacDataStructureCall();
	EReference getPacDataStructureCall_DataStructure();
	EReference getPacDataStructureCall_SegmentCalls();

	EClass getPacSegmentCall();
	EReference getPacSegmentCall_Segment();
	EAttribute getPacSegmentCall_CodeInProgram();

	EClass getPacCDLineReport();
	EReference getPacCDLineReport_ReportCalls();

	EClass getPacReportCall();
	EReference getPacReportCall_Report();
	EAttribute getPacReportCall_SuffixInProgram();

	EClass getPacSpoolStructure();

	EClass getPacReport();
	EAttribute getPacReport_EditionCondition();
	EAttribute getPacReport_ReportComment();
	EAttribute getPacReport_DecimalPartLength();
	EAttribute getPacReport_IntegerPartLength();
	EAttribute getPacReport_LineLength();
	EAttribute getPacReport_LabelLength();
	EAttribute getPacReport_LinesPerPage();
	EAttribute getPacReport_WriteOption();
	EAttribute getPacReport_SectionPriority();
	EAttribute getPacReport_ReportType();
	EAttribute getPacReport_ReportNature();
	EReference getPacReport_CELines();
	EAttribute getPacReport_EditionComment();
	EReference getPacReport_Namespace();
	EReference getPacReport_SpoolStructure();
	EReference getPacReport_DLines();
	EAttribute getPacReport_TableSize();

	EReference getPacReport_LLines();
	EReference getPacReport_GCLines();
	EReference getPacReport_GenerationParameter();

	EClass getPacCPLine();
	EReference getPacCPLine_Macro();
	EReference getPacCPLine_Parameters();
	EAttribute getPacCPLine_LineNumber();
	EAttribute getPacCPLine_Comment();

	EClass getPacMacro();
	EAttribute getPacMacro_Source();
	EReference getPacMacro_Comments();
	EAttribute getPacMacro_MergePriority();

	EClass getPacMacroComment();
	EAttribute getPacMacroComment_CommentLine();

	EClass getPacStructuredLanguageEntity();

	/**
	 * Structured language entities, reports, libraries and radical entities each declare their own
	 * Namespace and GenerationParameter features. Code handling more than one of these classes
	 * must pick the accessor that matches the object's class.
	 */
	EReference getPacStructuredLanguageEntity_GCLines();
	EReference getPacStructuredLanguageEntity_WLines();
	EReference getPacStructuredLanguageEntity_GenerationParameter();
	EReference getPacStructuredLanguageEntity_Namespace();
	EAttribute getPacStructuredLanguageEntity_ProgramID();

	EReference getPacStructuredLanguageEntity_GenerationHeader();
	EReference getPacStructuredLanguageEntity_GELines();

	EClass getPacLibrary();
	EAttribute getPacLibrary_AlphanumericDelimiter();
	EAttribute getPacLibrary_CenturySystemDate();
	EAttribute getPacLibrary_CenturyReferenceYear();
	EAttribute getPacLibrary_GeneratedDateFormat();
	EAttribute getPacLibrary_CobolType();
	EAttribute getPacLibrary_CommentsInsertionOption();
	EReference getPacLibrary_GCLines();
	EReference getPacLibrary_GOLines();
	EReference getPacLibrary_Namespace();
	EAttribute getPacLibrary_CobolFormatting();
	EAttribute getPacLibrary_CobolFolder();
	EAttribute getPacLibrary_CobolProject();
	EAttribute getPacLibrary_SkeletonLanguage();
	EAttribute getPacLibrary_MapFolder();
	EReference getPacLibrary_GenerationProjects();
	EAttribute getPacLibrary_MapType();

	EClass getGenerationProject();
	EAttribute getGenerationProject_Pattern();
	EAttribute getGenerationProject_DesignType();
	EAttribute getGenerationProject_Rank();
	EAttribute getGenerationProject_Project();
	EAttribute getGenerationProject_Folder();

	EClass getPacGLine();
	EAttribute getPacGLine_LineType();
	EAttribute getPacGLine_Description();
	EReference getPacGLine_LinkedEntity();

	EClass getPacMacroParameter();
	EAttribute getPacMacroParameter_Id();
	EAttribute getPacMacroParameter_Value();
	EAttribute getPacMacroParameter_Comment();
	EAttribute getPacMacroParameter_CallingElement();
	EReference getPacMacroParameter_DataUnit();
	EReference getPacMacroParameter_DataAggregate();
	EReference getPacMacroParameter_DataElement();

	/**
	 * These two library attributes are declared apart from the other getPacLibrary_ accessors but
	 * belong to the same class.
	 */
	EAttribute getPacLibrary_DecimalPointDelimiter();
	EAttribute getPacLibrary_GeneratedLanguage();

	EClass getPacProgram();
	EReference getPacProgram_CPLines();
	EReference getPacProgram_CDLines();
	EAttribute getPacProgram_Variante();
	EAttribute getPacProgram_PresentationOption();
	EAttribute getPacProgram_ProgramStructure();
	EAttribute getPacProgram_SQLIndicator();
	EAttribute getPacProgram_PresenceValidation();
	EReference getPacProgram_GOLines();
	EAttribute getPacProgram_CobolFolder();
	EAttribute getPacProgram_CobolProject();
	EAttribute getPacProgram_SkeletonLanguage();

	EClass getPacWLineDataElement();
	EAttribute getPacWLineDataElement_Type();
	EAttribute getPacWLineDataElement_TextBefore();
	EAttribute getPacWLineDataElement_TextAfter();
	EReference getPacWLineDataElement_DataElement();

	EAttribute getPacWLineDataElement_NativeCall();

	EClass getPacWLineF();
	EReference getPacWLineF_CommonDescription();
	EReference getPacWLineF_DataStructure();
	EReference getPacWLineF_SegmentCalls();
	EAttribute getPacWLineF_GroupSegments();
	EAttribute getPacWLineF_NativeCall();
	EAttribute getPacWLineF_NativeSelection();
	EReference getPacWLineF_PacBlockBase();

	EClass getPacWLineText();
	EAttribute getPacWLineText_Text();

	EClass getPacDataAggregate();
	EAttribute getPacDataAggregate_ActionCodeValue();
	EAttribute getPacDataAggregate_StructureCode();
	EAttribute getPacDataAggregate_InType4Code();
	EAttribute getPacDataAggregate_InType5Code();
	EAttribute getPacDataAggregate_InType6Code();
	EAttribute getPacDataAggregate_StructureCodeValue();
	EAttribute getPacDataAggregate_OccurencesNumber();
	EAttribute getPacDataAggregate_CreationCode();
	EAttribute getPacDataAggregate_ModificationCode();
	EAttribute getPacDataAggregate_DeletionCode();
	EAttribute getPacDataAggregate_ActionCode();

	EReference getPacDataAggregate_TableAttributes();
	EReference getPacDataAggregate_PresenceCheck();
	EAttribute getPacDataAggregate_TableSize();
	EReference getPacDataAggregate_GCLines();
	EReference getPacDataAggregate_GELines();
	EReference getPacDataAggregate_GOLines();

	EReference getPacDataAggregate_LogicalViewAttributes();
	EReference getPacDataAggregate_SsLines();
	EReference getPacDataAggregate_GGLines();
	EReference getPacDataAggregate_PacGenerationHeader();
	EAttribute getPacDataAggregate_DataAggregateType();

	EClass getPacNamespace();
	/**
	 * LibraryName and LibraryNames are two distinct attributes. One is not the plural form of the
	 * other's accessor, so keep them apart.
	 */
	EAttribute getPacNamespace_Base();
	EAttribute getPacNamespace_Session();
	EAttribute getPacNamespace_Timestamp();
	EAttribute getPacNamespace_LibraryName();
	EAttribute getPacNamespace_LibraryNames();

	EClass getPacRadicalEntity();

	EReference getPacRadicalEntity_Namespace();
	EReference getPacRadicalEntity_GenerationParameter();

	EClass getPacStructure();
	EAttribute getPacStructure_StructureID();
	EReference getPacStructure_Targets();

	EClass getPacTarget();
	EReference getPacTarget_SourceLines();
	EReference getPacTarget_DataDefinition();
	EAttribute getPacTarget_Column();
	EReference getPacTarget_DataDescription();

	EClass getPacSourceLine();
	EAttribute getPacSourceLine_Continued();
	EAttribute getPacSourceLine_Operation();
	EAttribute getPacSourceLine_Source();
	EAttribute getPacSourceLine_WsPrefix();
	EAttribute getPacSourceLine_Condition();

	/**
	 * The category feature accessors appear before getPacCategory(). As with the volume line,
	 * declaration order has no effect.
	 */
	EAttribute getPacCategory_CategoryID();
	EAttribute getPacCategory_CategoryType();
	EAttribute getPacCategory_Repetition();
	EAttribute getPacCategory_CategoryCondition();
	EAttribute getPacCategory_Comment();
	EReference getPacCategory_EditionLines();

	EClass getPacCategory();
	EClass getPacEditionLine();
	EAttribute getPacEditionLine_Jump();
	EAttribute getPacEditionLine_JumpType();
	EAttribute getPacEditionLine_TotalisationType();
	EAttribute getPacEditionLine_LabelID();
	EAttribute getPacEditionLine_FunctionToPerform();
	EAttribute getPacEditionLine_ForeignTotalStructure();
	EAttribute getPacEditionLine_StructureID();
	EAttribute getPacEditionLine_Comment();

	EClass getPacLabel();
	EAttribute getPacLabel_LabelID();
	EAttribute getPacLabel_JumpType();
	EAttribute getPacLabel_FontCode();
	EAttribute getPacLabel_Label();

	EClass getPacDataElementDescription();

	EAttribute getPacDataElementDescription_Type();

	EAttribute getPacDataElementDescription_InternalFormat();

	EAttribute getPacDataElementDescription_InternalUsage();

	EAttribute getPacDataElementDescription_InputFormat();

	EAttribute getPacDataElementDescription_OutputFormat();

	EReference getPacDataElementDescription_Parent();

	EAttribute getPacDataElementDescription_BlkWhenZero();

	EReference getPacDataElementDescription_InternalTimestamp();

	EReference getPacDataElementDescription_InputTimestamp();

	EReference getPacDataElementDescription_OutputTimestamp();

	EClass getPacDataElementTimestamp();

	EAttribute getPacDataElementTimestamp_Fraction();
	EAttribute getPacDataElementTimestamp_Timezone();

	EClass getPacDataElement();
	EReference getPacDataElement_DLines();
	EReference getPacDataElement_GCLines();
	EReference getPacDataElement_GELines();

	EClass getPacDLine();
	EAttribute getPacDLine_LineType();
	EAttribute getPacDLine_Description();
	EAttribute getPacDLine_AllowedValues();
	EAttribute getPacDLine_More();

	EClass getPacDataUnit();
	EReference getPacDataUnit_GCLines();
	EReference getPacDataUnit_GELines();
	EAttribute getPacDataUnit_SkeletonLanguage();

	EAttribute getPacDataUnit_Comments();
	EAttribute getPacDataUnit_Completed();
	EReference getPacDataUnit_GenerationHeader();
	EAttribute getPacDataUnit_DataStructureType();

	EClass getPacDataCall();
	EReference getPacDataCall_PresenceCheck();
	EAttribute getPacDataCall_ClassControl();
	EReference getPacDataCall_SubSchemaAssignment();

	EClass getPacDataComponent();
	EReference getPacDataComponent_GCLines();
	EReference getPacDataComponent_GELines();
	EReference getPacDataComponent_GGLines();
	EReference getPacDataComponent_MoreLines();
	EReference getPacDataComponent_DbeLine();
	EReference getPacDataComponent_SeLine();
	EAttribute getPacDataComponent_SortKey();

	EClass getPacPresenceCheck();

	EAttribute getPacPresenceCheck_InCreation();
	EAttribute getPacPresenceCheck_InModification();
	EAttribute getPacPresenceCheck_InDeletion();
	EAttribute getPacPresenceCheck_InType4();
	EAttribute getPacPresenceCheck_InType5();
	EAttribute getPacPresenceCheck_InType6();

	EClass getPacDataCallMore();

	EAttribute getPacDataCallMore_Operator();
	EAttribute getPacDataCallMore_Negation();
	EAttribute getPacDataCallMore_ControlType();
	EAttribute getPacDataCallMore_ControlValue();
	EAttribute getPacDataCallMore_UpdateTarget();
	EAttribute getPacDataCallMore_TransferDirection();

	EClass getPacSQLDataBaseElement();
	EReference getPacSQLDataBaseElement_DataElement();
	EReference getPacSQLDataBaseElement_Segment();
	EReference getPacSQLDataBaseElement_DataElementDescription();

	EClass getPacSocrateElement();
	EAttribute getPacSocrateElement_CharacteristicType();
	EAttribute getPacSocrateElement_Chain();
	/**
	 * Authorizations here are numbered 0 to 9, while the sub-schema assignment attributes below
	 * run from 1 to 10. Matching them up by number shifts every pairing by one.
	 */
	EAttribute getPacSocrateElement_Sub0SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub1SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub2SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub3SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub4SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub5SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub6SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub7SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub8SchemaAuthorization();
	EAttribute getPacSocrateElement_Sub9SchemaAuthorization();
	EAttribute getPacSocrateElement_ReferencedCharacteristic();

	EClass getPacSubSchemaAssignment();
	/**
	 * These run from SubSchema1 to SubSchema10, ten attributes with a base of one rather than
	 * zero.
	 */
	EAttribute getPacSubSchemaAssignment_SubSchema1();
	EAttribute getPacSubSchemaAssignment_SubSchema2();
	EAttribute getPacSubSchemaAssignment_SubSchema3();
	EAttribute getPacSubSchemaAssignment_SubSchema4();
	EAttribute getPacSubSchemaAssignment_SubSchema5();
	EAttribute getPacSubSchemaAssignment_SubSchema6();
	EAttribute getPacSubSchemaAssignment_SubSchema7();
	EAttribute getPacSubSchemaAssignment_SubSchema8();
	EAttribute getPacSubSchemaAssignment_SubSchema9();
	EAttribute getPacSubSchemaAssignment_SubSchema10();

	EClass getPacFiller();
	EAttribute getPacFiller_Label();
	EAttribute getPacFiller_Format();
	EAttribute getPacFiller_Usage();
	EReference getPacFiller_PresenceCheck();

	EClass getPacBlockBase();
	EReference getPacBlockBase_GCLines();
	EReference getPacBlockBase_GOLines();
	EAttribute getPacBlockBase_ExternalName();
	EAttribute getPacBlockBase_BlockType();
	EAttribute getPacBlockBase_GenerateFolder();
	EAttribute getPacBlockBase_GenerateProject();
	EReference getPacBlockBase_GenerationParameter();
	EAttribute getPacBlockBase_SkeletonLanguage();

	EAttribute getPacBlockBase_GenerationOption();
	EAttribute getPacBlockBase_ChangeGeneratedFile();

	EClass getPacDHLine();
	EAttribute getPacDHLine_RelationCode();
	EReference getPacDHLine_Segment();
	EReference getPacDHLine_Parent();
	EAttribute getPacDHLine_KeyIndicatorOrOption();
	EAttribute getPacDHLine_EstimatedNumberOfLinks();
	EAttribute getPacDHLine_CommentRelatKeyLength();
	EReference getPacDHLine_GCLines();
	EReference getPacDHLine_PsbOrPcb();
	EReference getPacDHLine_GGLines();

	EClass getPacDCLine();
	EAttribute getPacDCLine_NetworkRecordType();
	EAttribute getPacDCLine_DataBaseObjectName();
	EAttribute getPacDCLine_MethodCode();
	EAttribute getPacDCLine_NumberOccurrencesSet();
	EReference getPacDCLine_Segment();
	EReference getPacDCLine_Child();
	EAttribute getPacDCLine_CommentOrName();
	EReference getPacDCLine_GCLines();
	EReference getPacDCLine_GGLines();
	EReference getPacDCLine_FromSegment();

	EClass getPacDRLine();
	EAttribute getPacDRLine_SqlRecordType();
	EAttribute getPacDRLine_DataBaseObjectExternalName();
	EAttribute getPacDRLine_CommandGenerationType();
	EAttribute getPacDRLine_KeyType();
	EReference getPacDRLine_Segment();
	EReference getPacDRLine_KLines();
	EReference getPacDRLine_ReferencedTable();
	EReference getPacDRLine_GGLines();
	EReference getPacDRLine_GCLines();

	EClass getPacKLine();
	EAttribute getPacKLine_Order();
	EReference getPacKLine_DataElement();
}
