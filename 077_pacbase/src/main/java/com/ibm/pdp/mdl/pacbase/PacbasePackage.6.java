package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * As an EPackage this is the model's metadata entry point. The classes and features listed in
 * Literals are reached through the shared eINSTANCE rather than through new instances.
 */
public interface PacbasePackage extends EPackage
{

    /**
     * The package object comes from PacbasePackageImpl.init() and is kept here as a static final
     * field, so all callers share that one instance. Every Literals constant is read from this
     * field. Code run inside init() that reads a Literals constant would see this field still
     * null, because Java does not rerun a class initializer that is already in progress. So
     * nothing reached during package initialization may read these constants.
     */
    PacbasePackage eINSTANCE = PacbasePackageImpl.init();

    /**
     * Holds constants for the model's classes and features, each fetched once when Literals is
     * first used. Reading any of them forces PacbasePackage, and so init(), to run first. The
     * values are objects, not compile-time constants, so they cannot be used as switch labels;
     * compare them instead.
     */
    public interface Literals {
    	/**
    	 * Names follow CLASS__FEATURE. The part before the double underscore names the owning
    	 * class and the rest names the feature. Each value comes from the eINSTANCE getter with
    	 * the matching name, so renaming a getter means renaming its constant to keep that pairing
    	 * readable.
    	 */
    	EAttribute PAC_DR_LINE__SQL_RECORD_TYPE = eINSTANCE.getPacDRLine_SqlRecordType();

    	EAttribute PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME = eINSTANCE.getPacDRLine_DataBaseObjectExternalName();

    	EAttribute PAC_DR_LINE__COMMAND_GENERATION_TYPE = eINSTANCE.getPacDRLine_CommandGenerationType();

    	EAttribute PAC_DR_LINE__KEY_TYPE = eINSTANCE.getPacDRLine_KeyType();

    	/**
    	 * EReference constants describe links to other model objects, here the GG lines of a DR
    	 * line. EAttribute constants describe plain data values.
    	 */
    	EReference PAC_DR_LINE__GG_LINES = eINSTANCE.getPacDRLine_GGLines();

    	EReference PAC_DR_LINE__GC_LINES = eINSTANCE.getPacDRLine_GCLines();

    	EReference PAC_DR_LINE__REFERENCED_TABLE = eINSTANCE.getPacDRLine_ReferencedTable();

    	/**
    	 * An EClass constant stands for a model class itself and has no double underscore. The
    	 * features of this class follow it under the PAC_KLINE__ prefix.
    	 */
    	EClass PAC_KLINE = eINSTANCE.getPacKLine();

    	EReference PAC_KLINE__DATA_ELEMENT = eINSTANCE.getPacKLine_DataElement();

    	EAttribute PAC_KLINE__ORDER = eINSTANCE.getPacKLine_Order();

    	EReference PAC_KLINE__DATA_ELEMENT_DESCRIPTION = eINSTANCE.getPacKLine_DataElementDescription();

    	EAttribute PAC_BLOCK_BASE__SCHEMA_NAME = eINSTANCE.getPacBlockBase_SchemaName();

    	EAttribute PAC_BLOCK_BASE__VERSION = eINSTANCE.getPacBlockBase_Version();

    	EReference PAC_BLOCK_BASE__GG_LINES = eINSTANCE.getPacBlockBase_GGLines();

    	EReference PAC_BLOCK_BASE__DH_LINES = eINSTANCE.getPacBlockBase_DHLines();

    	EReference PAC_BLOCK_BASE__DC_LINES = eINSTANCE.getPacBlockBase_DCLines();

    	EReference PAC_BLOCK_BASE__DR_LINES = eINSTANCE.getPacBlockBase_DRLines();

    	EClass PAC_ABSTRACT_DIALOG = eINSTANCE.getPacAbstractDialog();

    	EAttribute PAC_ABSTRACT_DIALOG__DIALOG_TYPE = eINSTANCE.getPacAbstractDialog_DialogType();

    	EAttribute PAC_ABSTRACT_DIALOG__PROGRAM_EXTERNAL_NAME = eINSTANCE.getPacAbstractDialog_ProgramExternalName();

    	EAttribute PAC_ABSTRACT_DIALOG__COBOL_TYPE = eINSTANCE.getPacAbstractDialog_CobolType();

    	EAttribute PAC_ABSTRACT_DIALOG__MAP_TYPE = eINSTANCE.getPacAbstractDialog_MapType();

    	EAttribute PAC_ABSTRACT_DIALOG__TRANSACTION_CODE = eINSTANCE.getPacAbstractDialog_TransactionCode();

    	EAttribute PAC_ABSTRACT_DIALOG__SCREEN_LINE_NUMBER = eINSTANCE.getPacAbstractDialog_ScreenLineNumber();

    	EAttribute PAC_ABSTRACT_DIALOG__SCREEN_COLUMN_NUMBER = eINSTANCE.getPacAbstractDialog_ScreenColumnNumber();

    	EAttribute PAC_ABSTRACT_DIALOG__TABS = eINSTANCE.getPacAbstractDialog_Tabs();

    	EAttribute PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION = eINSTANCE.getPacAbstractDialog_LabelPresentation();

    	EAttribute PAC_ABSTRACT_DIALOG__INITIAL_CHARACTER = eINSTANCE.getPacAbstractDialog_InitialCharacter();

    	EAttribute PAC_ABSTRACT_DIALOG__HELP_CHARACTER_SCREEN = eINSTANCE.getPacAbstractDialog_HelpCharacterScreen();

    	EAttribute PAC_ABSTRACT_DIALOG__HELP_CHARACTER_ELEMENT = eINSTANCE.getPacAbstractDialog_HelpCharacterElement();

    	EAttribute PAC_ABSTRACT_DIALOG__LABEL_INTENSITY_ATT = eINSTANCE.getPacAbstractDialog_LabelIntensityAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__DISPLAY_INTENSITY_ATT = eINSTANCE.getPacAbstractDialog_DisplayIntensityAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__INPUT_INTENSITY_ATT = eINSTANCE.getPacAbstractDialog_InputIntensityAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__ERR_MESS_INTENSITY_ATT = eINSTANCE.getPacAbstractDialog_ErrMessIntensityAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__ERR_FIELD_INTENSITY_ATT = eINSTANCE.getPacAbstractDialog_ErrFieldIntensityAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION_ATT = eINSTANCE.getPacAbstractDialog_LabelPresentationAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__DISPLAY_PRESENTATION_ATT = eINSTANCE.getPacAbstractDialog_DisplayPresentationAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__INPUT_PRESENTATION_ATT = eINSTANCE.getPacAbstractDialog_InputPresentationAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__ERR_MESS_PRESENTATION_ATT = eINSTANCE.getPacAbstractDialog_ErrMessPresentationAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__ERR_FIELD_PRESENTATION_ATT = eINSTANCE.getPacAbstractDialog_ErrFieldPresentationAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__LABEL_COLOR_ATT = eINSTANCE.getPacAbstractDialog_LabelColorAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__DISPLAY_COLOR_ATT = eINSTANCE.getPacAbstractDialog_DisplayColorAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__INPUT_COLOR_ATT = eINSTANCE.getPacAbstractDialog_InputColorAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__ERR_MESS_COLOR_ATT = eINSTANCE.getPacAbstractDialog_ErrMessColorAtt();

    	EAttribute PAC_ABSTRACT_DIALOG__ERR_FIELD_COLOR_ATT = eINSTANCE.getPacAbstractDialog_ErrFieldColorAtt();

    	EReference PAC_ABSTRACT_DIALOG__GG_LINES = eINSTANCE.getPacAbstractDialog_GGLines();

    	EReference PAC_ABSTRACT_DIALOG__GE_LINES = eINSTANCE.getPacAbstractDialog_GELines();

    	EReference PAC_ABSTRACT_DIALOG__GC_LINES = eINSTANCE.getPacAbstractDialog_GCLines();

    	EReference PAC_ABSTRACT_DIALOG__GO_LINES = eINSTANCE.getPacAbstractDialog_GOLines();

    	EReference PAC_ABSTRACT_DIALOG__GENERATION_PARAMETER = eINSTANCE.getPacAbstractDialog_GenerationParameter();

    	EReference PAC_ABSTRACT_DIALOG__WLINES = eINSTANCE.getPacAbstractDialog_WLines();

    	EReference PAC_ABSTRACT_DIALOG__CP_LINES = eINSTANCE.getPacAbstractDialog_CPLines();

    	EReference PAC_ABSTRACT_DIALOG__CS_LINES = eINSTANCE.getPacAbstractDialog_CSLines();

    	EReference PAC_ABSTRACT_DIALOG__GENERATION_HEADER = eINSTANCE.getPacAbstractDialog_GenerationHeader();

    	EAttribute PAC_ABSTRACT_DIALOG__COBOL_FOLDER = eINSTANCE.getPacAbstractDialog_CobolFolder();

    	EAttribute PAC_ABSTRACT_DIALOG__COBOL_PROJECT = eINSTANCE.getPacAbstractDialog_CobolProject();

    	EAttribute PAC_ABSTRACT_DIALOG__GENERATE_WITH_MAP = eINSTANCE.getPacAbstractDialog_GenerateWithMap();

    	EAttribute PAC_ABSTRACT_DIALOG__SKELETON_LANGUAGE = eINSTANCE.getPacAbstractDialog_SkeletonLanguage();

    	EAttribute PAC_ABSTRACT_DIALOG__MAP_FOLDER = eINSTANCE.getPacAbstractDialog_MapFolder();

    	EAttribute PAC_ABSTRACT_DIALOG__MAP_PROJECT = eINSTANCE.getPacAbstractDialog_MapProject();

    	EClass PAC_SCREEN = eINSTANCE.getPacScreen();

    	EReference PAC_SCREEN__CE_LINES = eINSTANCE.getPacScreen_CELines();

    	EAttribute PAC_SCREEN__SCREEN_EXTERNAL_NAME = eINSTANCE.getPacScreen_ScreenExternalName();

    	EReference PAC_SCREEN__DIALOG = eINSTANCE.getPacScreen_Dialog();

    	EClass PAC_ABSTRACT_CE_LINE = eINSTANCE.getPacAbstractCELine();

    	EAttribute PAC_ABSTRACT_CE_LINE__POSITION_TYPE = eINSTANCE.getPacAbstractCELine_PositionType();

    	EAttribute PAC_ABSTRACT_CE_LINE__LINE_POSITION = eINSTANCE.getPacAbstractCELine_LinePosition();

    	EAttribute PAC_ABSTRACT_CE_LINE__COLUMN_POSITION = eINSTANCE.getPacAbstractCELine_ColumnPosition();

    	EAttribute PAC_ABSTRACT_CE_LINE__LABEL_PRESENTATION = eINSTANCE.getPacAbstractCELine_LabelPresentation();

    	EClass PAC_CS_LINE_SEGMENT_CALL = eINSTANCE.getPacCSLineSegmentCall();

    	EReference PAC_CS_LINE_SEGMENT_CALL__SEGMENT = eINSTANCE.getPacCSLineSegmentCall_Segment();

    	EClass PAC_CS_LINE_DATA_ELEMENT_CALL = eINSTANCE.getPacCSLineDataElementCall();

    	EClass PAC_TEXT = eINSTANCE.getPacText();

    	EAttribute PAC_TEXT__TEXT_TYPE = eINSTANCE.getPacText_TextType();

    	EAttribute PAC_TEXT__SECTION_TYPE = eINSTANCE.getPacText_SectionType();

    	EReference PAC_TEXT__SECTIONS = eINSTANCE.getPacText_Sections();

    	EReference PAC_TEXT__GC_LINES = eINSTANCE.getPacText_GCLines();

    	EClass PAC_TEXT_SECTION = eINSTANCE.getPacTextSection();

    	EAttribute PAC_TEXT_SECTION__SECTION_CODE = eINSTANCE.getPacTextSection_SectionCode();

    	EReference PAC_TEXT_SECTION__LINES = eINSTANCE.getPacTextSection_Lines();

    	EAttribute PAC_TEXT_SECTION__SOURCE = eINSTANCE.getPacTextSection_Source();

    	/**
    	 * The constant keeps the getter's spelling, getPacAbstracttextLine, so it reads
    	 * PAC_ABSTRACTTEXT_LINE with no underscore between the two words. Code that looks it up by
    	 * name must use this form.
    	 */
    	EClass PAC_ABSTRACTTEXT_LINE = eINSTANCE.getPacAbstracttextLine();

    	EAttribute PAC_ABSTRACTTEXT_LINE__LINE_TYPE = eINSTANCE.getPacAbstracttextLine_LineType();

    	EReference PAC_ABSTRACTTEXT_LINE__DATA_DEFINITION = eINSTANCE.getPacAbstracttextLine_DataDefinition();

    	EReference PAC_ABSTRACTTEXT_LINE__DATA_DESCRIPTION = eINSTANCE.getPacAbstracttextLine_DataDescription();

    	EClass PAC_TEXT_LINE = eINSTANCE.getPacTextLine();

    	EAttribute PAC_TEXT_LINE__LINE_TEXT = eINSTANCE.getPacTextLine_LineText();

    	EClass PAC_TEXT_ASSIGNMENT_LINE = eINSTANCE.getPacTextAssignmentLine();

    	EAttribute PAC_TEXT_ASSIGNMENT_LINE__UNKNOWN_ENTITIES = eINSTANCE.getPacTextAssignmentLine_UnknownEntities();

    	EReference PAC_TEXT_ASSIGNMENT_LINE__ASSIGNMENT_CALLS = eINSTANCE.getPacTextAssignmentLine_AssignmentCalls();

    	EReference PAC_TEXT_ASSIGNMENT_LINE__END_ASSIGNMENT_CALLS = eINSTANCE.getPacTextAssignmentLine_EndAssignmentCalls();

    	EClass ASSIGNMENT_CALL = eINSTANCE.getAssignmentCall();

    	EReference ASSIGNMENT_CALL__RADICAL_ENTITY = eINSTANCE.getAssignmentCall_RadicalEntity();

    	EClass PAC_TEXT_ASSIGNMENT_TEXT = eINSTANCE.getPacTextAssignmentText();

    	EReference PAC_TEXT_ASSIGNMENT_TEXT__REFERENCED_TEXT = eINSTANCE.getPacTextAssignmentText_ReferencedText();

    	EAttribute PAC_TEXT_ASSIGNMENT_TEXT__SECTION_CODE = eINSTANCE.getPacTextAssignmentText_SectionCode();

    	EAttribute PAC_TEXT_ASSIGNMENT_TEXT__UNKNOWN_TEXT = eINSTANCE.getPacTextAssignmentText_UnknownText();

    	EClass PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER = eINSTANCE.getPacLibrarySubstitutionGenerationHeader();

    	EReference PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER__GENERATION_PARAMETER = eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GenerationParameter();

    	EReference PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER__GENERATED_RADICAL_ENTITY = eINSTANCE.getPacLibrarySubstitutionGenerationHeader_GeneratedRadicalEntity();

    	EClass PAC_ABSTRACT_GENERATION_ELEMENT = eINSTANCE.getPacAbstractGenerationElement();

    	EClass PAC_BLOCK_BASE_GENERATION_ELEMENT = eINSTANCE.getPacBlockBaseGenerationElement();

    	EAttribute PAC_BLOCK_BASE_GENERATION_ELEMENT__LINE_NUMBER = eINSTANCE.getPacBlockBaseGenerationElement_LineNumber();

    	EAttribute PAC_BLOCK_BASE_GENERATION_ELEMENT__SUB_LINE_NUMBER = eINSTANCE.getPacBlockBaseGenerationElement_SubLineNumber();

    	EClass PAC_GENERATION_ELEMENT_GUIDE = eINSTANCE.getPacGenerationElementGuide();

    	EClass PAC_GENERATION_ELEMENT_VIRTUAL = eINSTANCE.getPacGenerationElementVirtual();

    	EClass PAC_GENERATION_ELEMENT_FROM_VIRTUAL = eINSTANCE.getPacGenerationElementFromVirtual();

    	EClass PAC_GENERATION_ELEMENT_FROM_GUIDE = eINSTANCE.getPacGenerationElementFromGuide();

    	EClass PAC_SOURCE_INHERITANCE_GENERATION_HEADER = eINSTANCE.getPacSourceInheritanceGenerationHeader();

    	EReference PAC_SOURCE_INHERITANCE_GENERATION_HEADER__GENERATED_RADICAL_ENTITY = eINSTANCE.getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity();

    	EClass PAC_DA_LOGICAL_VIEW = eINSTANCE.getPacDALogicalView();

    	EAttribute PAC_DA_LOGICAL_VIEW__TRANSFERT_DIRECTION = eINSTANCE.getPacDALogicalView_TransfertDirection();

    	EClass PAC_DA_TABLE = eINSTANCE.getPacDATable();

    	EAttribute PAC_DA_TABLE__TABLE_NUMBER = eINSTANCE.getPacDATable_TableNumber();

    	EAttribute PAC_DA_TABLE__GENERATE_PROJECT = eINSTANCE.getPacDATable_GenerateProject();

    	EAttribute PAC_DA_TABLE__GENERATE_FOLDER = eINSTANCE.getPacDATable_GenerateFolder();

    	EClass PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION = eINSTANCE.getPacSubSchemaSubSystemDefinition();

    	EAttribute PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__TABLE_LINE_TYPE = eINSTANCE.getPacSubSchemaSubSystemDefinition_TableLineType();

    	EAttribute PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__NUMBER = eINSTANCE.getPacSubSchemaSubSystemDefinition_Number();

    	EAttribute PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__SUB_SCHEMA_OR_SYSTEM_NAME = eINSTANCE.getPacSubSchemaSubSystemDefinition_SubSchemaOrSystemName();

    	EAttribute PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__MAX_OCCURRENCES_NUMBER = eINSTANCE.getPacSubSchemaSubSystemDefinition_MaxOccurrencesNumber();

    	EClass PAC_LOGICAL_VIEW_CALL = eINSTANCE.getPacLogicalViewCall();

    	EAttribute PAC_LOGICAL_VIEW_CALL__DATA_TYPE = eINSTANCE.getPacLogicalViewCall_DataType();

    	EAttribute PAC_LOGICAL_VIEW_CALL__PRESENCE = eINSTANCE.getPacLogicalViewCall_Presence();

    	EReference PAC_LOGICAL_VIEW_CALL__SUB_SCHEMA_ASSIGNMENT = eINSTANCE.getPacLogicalViewCall_SubSchemaAssignment();

    	EClass PAC_DIALOG_SERVER = eINSTANCE.getPacDialogServer();

    	EAttribute PAC_DIALOG_SERVER__OPTIONS = eINSTANCE.getPacDialogServer_Options();

    	EAttribute PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_ORGANIZATION = eINSTANCE.getPacDialogServer_ErrorMessageFileOrganization();

    	EAttribute PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_EXTERNAL_NAME = eINSTANCE.getPacDialogServer_ErrorMessageFileExternalName();

    	EReference PAC_DIALOG_SERVER__COMMON_AREA = eINSTANCE.getPacDialogServer_CommonArea();

    	EReference PAC_DIALOG_SERVER__PAC_BLOCK_BASE = eINSTANCE.getPacDialogServer_PacBlockBase();

    	EClass PAC_ABSTRACT_DIALOG_SERVER = eINSTANCE.getPacAbstractDialogServer();

    }

} //PacbasePackage
