package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * This is the EMF package interface for the Pacbase model. Code uses it to reach each class,
 * attribute, reference and enum through the singleton rather than by string name. Renaming a
 * constant or a getter here breaks every caller that refers to the feature by this name.
 */
public interface PacbasePackage extends EPackage {

	/**
	 * The singleton instance of the package. This is a {@link PacbasePackageImpl}.
	 */
	PacbasePackage eINSTANCE = PacbasePackageImpl.init();

	/**
	 * Literals interface with constants for metaobjects.
	 */
	interface Literals {

		/**
		 * Each constant keeps the object its getter returned when Literals was initialized, and
		 * the field is never reassigned. Names follow the pattern CLASS__FEATURE. For example,
		 * PAC_DIALOG_FOLDER__BUFFER is the Buffer feature of PacDialogFolder. A name without a
		 * double underscore is the EClass or EEnum itself.
		 */
		EReference PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_KEY = eINSTANCE.getPacNodeDisplayKey_DataElementKey();

		/**
		 * The buffer attributes here and the BUFFER reference are separate features. Setting one
		 * does not update the others.
		 */
		EClass PAC_DIALOG_FOLDER = eINSTANCE.getPacDialogFolder();

		EAttribute PAC_DIALOG_FOLDER__BUFFER_CODE_IN_FOLDER = eINSTANCE.getPacDialogFolder_BufferCodeInFolder();

		EAttribute PAC_DIALOG_FOLDER__BUFFER_DESCRIPTION_TYPE = eINSTANCE.getPacDialogFolder_BufferDescriptionType();

		EAttribute PAC_DIALOG_FOLDER__BUFFER_EXTERNAL_NAME = eINSTANCE.getPacDialogFolder_BufferExternalName();

		EReference PAC_DIALOG_FOLDER__BUFFER = eINSTANCE.getPacDialogFolder_Buffer();

		EClass PAC_FOLDER = eINSTANCE.getPacFolder();

		EReference PAC_FOLDER__PAC_DIALOG_FOLDER = eINSTANCE.getPacFolder_PacDialogFolder();

		EReference PAC_FOLDER__PAC_ROOT_NODE = eINSTANCE.getPacFolder_PacRootNode();

		EClass PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR = eINSTANCE.getPacAbstractDialogCommunicationMonitor();

		/**
		 * References and attributes are mixed in this group. The declared type decides what eGet
		 * yields: an EReference gives model objects, or lists of them for multi-valued ones such
		 * as CP_LINES, GC_LINES and GO_LINES. An EAttribute gives plain values such as
		 * MESSAGE_SIZE or TRANSACTION_CODE.
		 */
		EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_PARAMETER = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationParameter();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MESSAGE_SIZE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_MessageSize();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__ERROR_MESSAGE_SENT = eINSTANCE.getPacAbstractDialogCommunicationMonitor_ErrorMessageSent();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_TYPE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolType();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MAP_TYPE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_MapType();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXTERNAL_NAME = eINSTANCE.getPacAbstractDialogCommunicationMonitor_ExternalName();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COMMUNICATION_TYPE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_CommunicationType();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__TRANSACTION_CODE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_TransactionCode();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_FOLDER = eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolFolder();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_PROJECT = eINSTANCE.getPacAbstractDialogCommunicationMonitor_CobolProject();

		EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__CP_LINES = eINSTANCE.getPacAbstractDialogCommunicationMonitor_CPLines();

		EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__SKELETON_LANGUAGE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_SkeletonLanguage();

		EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GC_LINES = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines();

		EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GO_LINES = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GOLines();

		EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_HEADER = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationHeader();

		EClass PAC_DIALOG_COMMUNICATION_MONITOR = eINSTANCE.getPacDialogCommunicationMonitor();

		EClass PAC_COMMUNICATION_MONITOR = eINSTANCE.getPacCommunicationMonitor();

		EReference PAC_COMMUNICATION_MONITOR__PAC_DIALOG_COMMUNICATION_MONITOR = eINSTANCE.getPacCommunicationMonitor_PacDialogCommunicationMonitor();

		EReference PAC_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER = eINSTANCE.getPacCommunicationMonitor_PacDialogServer();

		EClass PAC_ABSTRACT_DIALOG_FOLDER_VIEW = eINSTANCE.getPacAbstractDialogFolderView();

		EReference PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_PARAMETER = eINSTANCE.getPacAbstractDialogFolderView_GenerationParameter();

		EReference PAC_ABSTRACT_DIALOG_FOLDER_VIEW__FOLDER = eINSTANCE.getPacAbstractDialogFolderView_Folder();

		EAttribute PAC_ABSTRACT_DIALOG_FOLDER_VIEW__COMPOSITION = eINSTANCE.getPacAbstractDialogFolderView_Composition();

		EAttribute PAC_ABSTRACT_DIALOG_FOLDER_VIEW__PREFIX_CLASS = eINSTANCE.getPacAbstractDialogFolderView_PrefixClass();

		EReference PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_HEADER = eINSTANCE.getPacAbstractDialogFolderView_GenerationHeader();

		EReference PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES = eINSTANCE.getPacAbstractDialogFolderView_GCLines();

		EAttribute PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_PROJECT = eINSTANCE.getPacAbstractDialogFolderView_DestinationProject();

		EAttribute PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_FOLDER = eINSTANCE.getPacAbstractDialogFolderView_DestinationFolder();

		EClass PAC_DIALOG_FOLDER_VIEW = eINSTANCE.getPacDialogFolderView();

		EClass PAC_FOLDER_VIEW = eINSTANCE.getPacFolderView();

		EReference PAC_FOLDER_VIEW__PAC_DIALOG_FOLDER_VIEW = eINSTANCE.getPacFolderView_PacDialogFolderView();

		EClass PAC_META_ENTITY = eINSTANCE.getPacMetaEntity();

		EReference PAC_META_ENTITY__GC_LINES = eINSTANCE.getPacMetaEntity_GCLines();

		EClass PAC_OPTION_LINE = eINSTANCE.getPacOptionLine();

		EAttribute PAC_OPTION_LINE__OPTIONS = eINSTANCE.getPacOptionLine_Options();

		EClass PAC_ASSIGNED_TEXT_LINE = eINSTANCE.getPacAssignedTextLine();

		EReference PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM = eINSTANCE.getPacAssignedTextLine_AssignedFrom();

		/**
		 * These three constants are EEnum metaobjects, not Java enums. Attributes typed by them
		 * carry EEnumLiteral or generated enum values, depending on how the model maps them.
		 */
		EEnum PAC_DIRECTION_VALUES = eINSTANCE.getPacDirectionValues();

		EEnum PAC_LIMIT_TO_VALUES = eINSTANCE.getPacLimitToValues();

		EEnum PAC_VISION_VALUES = eINSTANCE.getPacVisionValues();

		EClass PAC_GENERATION_HEADER = eINSTANCE.getPacGenerationHeader();

		EClass PAC_ABSTRACT_CS_LINE = eINSTANCE.getPacAbstractCSLine();

		/**
		 * PacAbstractCSLine mixes scalar settings with three references: DATA_ELEMENT, BLOCK_BASE
		 * and the client and server usage objects. Code that copies a line with eGet and eSet has
		 * to treat those references separately from the attributes.
		 */
		EReference PAC_ABSTRACT_CS_LINE__DATA_ELEMENT = eINSTANCE.getPacAbstractCSLine_DataElement();

		EAttribute PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE = eINSTANCE.getPacAbstractCSLine_CategoryNature();

		EAttribute PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT = eINSTANCE.getPacAbstractCSLine_GenerationLimit();

		EAttribute PAC_ABSTRACT_CS_LINE__RECEPTION_USE = eINSTANCE.getPacAbstractCSLine_ReceptionUse();

		EAttribute PAC_ABSTRACT_CS_LINE__DISPLAY_USE = eINSTANCE.getPacAbstractCSLine_DisplayUse();

		EAttribute PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE = eINSTANCE.getPacAbstractCSLine_PreviousSegmentCode();

		EAttribute PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE = eINSTANCE.getPacAbstractCSLine_AccessKeySource();

		EAttribute PAC_ABSTRACT_CS_LINE__ACCESS_KEY = eINSTANCE.getPacAbstractCSLine_AccessKey();

		EAttribute PAC_ABSTRACT_CS_LINE__CONTROL_BREAK = eINSTANCE.getPacAbstractCSLine_ControlBreak();

		EAttribute PAC_ABSTRACT_CS_LINE__ORGANIZATION = eINSTANCE.getPacAbstractCSLine_Organization();

		EAttribute PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE = eINSTANCE.getPacAbstractCSLine_DescriptionType();

		EAttribute PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME = eINSTANCE.getPacAbstractCSLine_ExternalName();

		EAttribute PAC_ABSTRACT_CS_LINE__SEGMENT_CODE = eINSTANCE.getPacAbstractCSLine_SegmentCode();

		EAttribute PAC_ABSTRACT_CS_LINE__LINE_NUMBER = eINSTANCE.getPacAbstractCSLine_LineNumber();

		EAttribute PAC_ABSTRACT_CS_LINE__SUB_SCHEMA = eINSTANCE.getPacAbstractCSLine_SubSchema();

		EAttribute PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL = eINSTANCE.getPacAbstractCSLine_GenerateLevel();

		EReference PAC_ABSTRACT_CS_LINE__BLOCK_BASE = eINSTANCE.getPacAbstractCSLine_BlockBase();

		/**
		 * Client and server usage are separate referenced objects. Each has its own ORGANIZATION,
		 * RECEPTION_USE and DISPLAY_USE attributes, which are distinct features from the CS line's
		 * own attributes of the same names. A feature comparison must use the constant of the
		 * owning class.
		 */
		EReference PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION = eINSTANCE.getPacAbstractCSLine_ClientUsageAndOrganization();

		EReference PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION = eINSTANCE.getPacAbstractCSLine_ServerUsageAndOrganization();

		EAttribute PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE = eINSTANCE.getPacAbstractCSLine_RecordTypeValue();

		EClass PAC_CLIENT_USAGE_AND_ORGANIZATION = eINSTANCE.getPacClientUsageAndOrganization();

		EAttribute PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION = eINSTANCE.getPacClientUsageAndOrganization_Organization();

		EAttribute PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE = eINSTANCE.getPacClientUsageAndOrganization_ReceptionUse();

		EAttribute PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE = eINSTANCE.getPacClientUsageAndOrganization_DisplayUse();

		EClass PAC_SERVER_USAGE_AND_ORGANIZATION = eINSTANCE.getPacServerUsageAndOrganization();

		EAttribute PAC_SERVER_USAGE_AND_ORGANIZATION__ORGANIZATION = eINSTANCE.getPacServerUsageAndOrganization_Organization();

		EAttribute PAC_SERVER_USAGE_AND_ORGANIZATION__RECEPTION_USE = eINSTANCE.getPacServerUsageAndOrganization_ReceptionUse();

		EAttribute PAC_SERVER_USAGE_AND_ORGANIZATION__DISPLAY_USE = eINSTANCE.getPacServerUsageAndOrganization_DisplayUse();

		/**
		 * PAC_DIALOG__MONITORS is a reference from the dialog to PacDialogMonitor objects. Each of
		 * those points to a MONITOR and lists its called screens as PacScreenCalledMonitor entries
		 * with a CALL_TYPE.
		 */
		EClass PAC_DIALOG = eINSTANCE.getPacDialog();

		EAttribute PAC_DIALOG__OPTIONS = eINSTANCE.getPacDialog_Options();

		EAttribute PAC_DIALOG__FIRST_SCREEN_CODE = eINSTANCE.getPacDialog_FirstScreenCode();

		EAttribute PAC_DIALOG__ERROR_MESSAGE_FILE_ORGANIZATION = eINSTANCE.getPacDialog_ErrorMessageFileOrganization();

		EAttribute PAC_DIALOG__ERROR_MESSAGE_FILE_EXTERNAL_NAME = eINSTANCE.getPacDialog_ErrorMessageFileExternalName();

		EAttribute PAC_DIALOG__COMPLEMENT_COMMON_AREA_LENGTH = eINSTANCE.getPacDialog_ComplementCommonAreaLength();

		EReference PAC_DIALOG__COMMON_AREA = eINSTANCE.getPacDialog_CommonArea();

		EReference PAC_DIALOG__PAC_BLOCK_BASE = eINSTANCE.getPacDialog_PacBlockBase();

		EAttribute PAC_DIALOG__ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION = eINSTANCE.getPacDialog_ErrorMessageFileClientOrganization();

		EReference PAC_DIALOG__MONITORS = eINSTANCE.getPacDialog_Monitors();

		EClass PAC_DIALOG_MONITOR = eINSTANCE.getPacDialogMonitor();

		EReference PAC_DIALOG_MONITOR__MONITOR = eINSTANCE.getPacDialogMonitor_Monitor();

		EReference PAC_DIALOG_MONITOR__PAC_SCREENS_CALLED = eINSTANCE.getPacDialogMonitor_PacScreensCalled();

		EClass PAC_SCREEN_CALLED_MONITOR = eINSTANCE.getPacScreenCalledMonitor();

		EReference PAC_SCREEN_CALLED_MONITOR__PAC_SCREEN = eINSTANCE.getPacScreenCalledMonitor_PacScreen();

		EAttribute PAC_SCREEN_CALLED_MONITOR__CALL_TYPE = eINSTANCE.getPacScreenCalledMonitor_CallType();

		/**
		 * The PAC_CE_LINE_ constants cover four classes: label, category, screen call and field.
		 * Each class has its own feature constants. The label has INTENSITY_ATT, PRESENTATION_ATT
		 * and COLOR_ATT. The category has separate FIELD_ and LABEL_ sets of these, so the two
		 * must not be swapped.
		 */
		EClass PAC_CE_LINE_LABEL = eINSTANCE.getPacCELineLabel();

		EReference PAC_CE_LINE_LABEL__SCREEN = eINSTANCE.getPacCELineLabel_Screen();

		EReference PAC_CE_LINE_LABEL__DATA_ELEMENT = eINSTANCE.getPacCELineLabel_DataElement();

		EAttribute PAC_CE_LINE_LABEL__LABEL_NATURE = eINSTANCE.getPacCELineLabel_LabelNature();

		EAttribute PAC_CE_LINE_LABEL__LABEL = eINSTANCE.getPacCELineLabel_Label();

		EAttribute PAC_CE_LINE_LABEL__INTENSITY_ATT = eINSTANCE.getPacCELineLabel_IntensityAtt();

		EAttribute PAC_CE_LINE_LABEL__PRESENTATION_ATT = eINSTANCE.getPacCELineLabel_PresentationAtt();

		EAttribute PAC_CE_LINE_LABEL__COLOR_ATT = eINSTANCE.getPacCELineLabel_ColorAtt();

		EAttribute PAC_CE_LINE_LABEL__REPETITION = eINSTANCE.getPacCELineLabel_Repetition();

		EAttribute PAC_CE_LINE_LABEL__REPEATED_CHARACTER = eINSTANCE.getPacCELineLabel_RepeatedCharacter();

		EClass PAC_CE_LINE_CATEGORY = eINSTANCE.getPacCELineCategory();

		EAttribute PAC_CE_LINE_CATEGORY__CATEGORY_NATURE = eINSTANCE.getPacCELineCategory_CategoryNature();

		EAttribute PAC_CE_LINE_CATEGORY__CATEGORY_NAME = eINSTANCE.getPacCELineCategory_CategoryName();

		EAttribute PAC_CE_LINE_CATEGORY__VERTICAL_REPETITION = eINSTANCE.getPacCELineCategory_VerticalRepetition();

		EAttribute PAC_CE_LINE_CATEGORY__HORIZONTAL_REPETITION = eINSTANCE.getPacCELineCategory_HorizontalRepetition();

		EAttribute PAC_CE_LINE_CATEGORY__FIELD_INTENSITY_ATT = eINSTANCE.getPacCELineCategory_FieldIntensityAtt();

		EAttribute PAC_CE_LINE_CATEGORY__FIELD_PRESENTATION_ATT = eINSTANCE.getPacCELineCategory_FieldPresentationAtt();

		EAttribute PAC_CE_LINE_CATEGORY__FIELD_COLOR_ATT = eINSTANCE.getPacCELineCategory_FieldColorAtt();

		EAttribute PAC_CE_LINE_CATEGORY__LABEL_INTENSITY_ATT = eINSTANCE.getPacCELineCategory_LabelIntensityAtt();

		EAttribute PAC_CE_LINE_CATEGORY__LABEL_PRESENTATION_ATT = eINSTANCE.getPacCELineCategory_LabelPresentationAtt();

		EAttribute PAC_CE_LINE_CATEGORY__LABEL_COLOR_ATT = eINSTANCE.getPacCELineCategory_LabelColorAtt();

		EAttribute PAC_CE_LINE_CATEGORY__INITIAL_VALUE = eINSTANCE.getPacCELineCategory_InitialValue();

		EAttribute PAC_CE_LINE_CATEGORY__SIMULATION_VALUE = eINSTANCE.getPacCELineCategory_SimulationValue();

		EClass PAC_CE_LINE_SCREEN_CALL = eINSTANCE.getPacCELineScreenCall();

		EReference PAC_CE_LINE_SCREEN_CALL__SCREEN = eINSTANCE.getPacCELineScreenCall_Screen();

		EClass PAC_CE_LINE_FIELD = eINSTANCE.getPacCELineField();

		EAttribute PAC_CE_LINE_FIELD__FIELD_TYPE = eINSTANCE.getPacCELineField_FieldType();

		EAttribute PAC_CE_LINE_FIELD__FIELD_NATURE = eINSTANCE.getPacCELineField_FieldNature();

		EAttribute PAC_CE_LINE_FIELD__CURSOR = eINSTANCE.getPacCELineField_Cursor();

	}

} //PacbasePackage
