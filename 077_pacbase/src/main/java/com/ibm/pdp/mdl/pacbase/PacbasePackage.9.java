package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Pacbase model's Package
 */
@SuppressWarnings("nls")
public interface PacbasePackage extends EPackage {

	/**
	 * The Pacbase package instance
	 */
	PacbasePackage eINSTANCE = PacbasePackageImpl.init();
	
	/**
	 * The Pacbase package literals
	 */
	interface Literals {

		/**
		 * PAC CE LINE FIELD
		 */
		final EAttribute PAC_CE_LINE_FIELD__INITIAL_VALUE = eINSTANCE.getPacCELineField_InitialValue();
		/**
		 * Every constant here is read once, when Literals is first initialized, and the getter is
		 * never called again, so the field keeps the object eINSTANCE returned at that moment.
		 * Reading eINSTANCE first forces PacbasePackageImpl.init() to finish. If code run inside
		 * that init reads any Literals constant, eINSTANCE is still null in that thread. The
		 * getter call then throws NullPointerException and Literals fails to initialize for the
		 * rest of the run.
		 */
		final EAttribute PAC_CE_LINE_FIELD__SIMULATION_VALUE = eINSTANCE.getPacCELineField_SimulationValue();
		/**
		 * The part before the double underscore names the model class and the part after it names
		 * the feature. For example, PAC_CE_LINE_FIELD__VERTICAL_REPETITION pairs with
		 * getPacCELineField_VerticalRepetition. Keep this pairing when adding features.
		 */
		final EAttribute PAC_CE_LINE_FIELD__VERTICAL_REPETITION = eINSTANCE.getPacCELineField_VerticalRepetition();
		final EAttribute PAC_CE_LINE_FIELD__FIELD_INTENSITY_ATT = eINSTANCE.getPacCELineField_FieldIntensityAtt();
		final EAttribute PAC_CE_LINE_FIELD__FIELD_PRESENTATION_ATT = eINSTANCE.getPacCELineField_FieldPresentationAtt();
		final EAttribute PAC_CE_LINE_FIELD__FIELD_COLOR_ATT = eINSTANCE.getPacCELineField_FieldColorAtt();
		final EAttribute PAC_CE_LINE_FIELD__LABEL_INTENSITY_ATT = eINSTANCE.getPacCELineField_LabelIntensityAtt();
		final EAttribute PAC_CE_LINE_FIELD__LABEL_PRESENTATION_ATT = eINSTANCE.getPacCELineField_LabelPresentationAtt();
		final EAttribute PAC_CE_LINE_FIELD__LABEL_COLOR_ATT = eINSTANCE.getPacCELineField_LabelColorAtt();
		final EAttribute PAC_CE_LINE_FIELD__HORIZONTAL_REPETITION = eINSTANCE.getPacCELineField_HorizontalRepetition();
		/**
		 * DataElement and Complements are declared EReference, not EAttribute. The declared type
		 * must match the getter's return type or the line does not compile, so a feature that
		 * changes kind in the model must change type here too.
		 */
		final EReference PAC_CE_LINE_FIELD__DATA_ELEMENT = eINSTANCE.getPacCELineField_DataElement();
		final EReference PAC_CE_LINE_FIELD__COMPLEMENTS = eINSTANCE.getPacCELineField_Complements();
		final EAttribute PAC_CE_LINE_FIELD__IND_ATTRIBUTE_POSITION = eINSTANCE.getPacCELineField_IndAttributePosition();
		/**
		 * Indicators is a reference, like Complements. IndAttributePosition, just above, is a
		 * plain attribute.
		 */
		final EReference PAC_CE_LINE_FIELD__INDICATORS = eINSTANCE.getPacCELineField_Indicators();
		
		/**
		 * PAC CE LINE FIELD COMPLEMENT
		 */
		final EClass PAC_CE_LINE_FIELD_COMPLEMENT = eINSTANCE.getPacCELineFieldComplement();
		/**
		 * The EClass constant above stands for the whole class. The constants that follow are
		 * features of that class only and do not apply to instances of other classes.
		 */
		final EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__PRESENCE_CHECK = eINSTANCE.getPacCELineFieldComplement_PresenceCheck();
		final EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__ACTION_CODE = eINSTANCE.getPacCELineFieldComplement_ActionCode();
		final EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_OPTION = eINSTANCE.getPacCELineFieldComplement_UpdateOption();
		final EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_SEGMENT_CODE = eINSTANCE.getPacCELineFieldComplement_UpdateSegmentCode();
		final EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__SOURCE_TYPE = eINSTANCE.getPacCELineFieldComplement_SourceType();
		final EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__DISPLAY_SEGMENT_CODE = eINSTANCE.getPacCELineFieldComplement_DisplaySegmentCode();
		final EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__GENERATE_LEVEL = eINSTANCE.getPacCELineFieldComplement_GenerateLevel();
		/**
		 * Screen is the only reference of the complement class. The other complement features are
		 * attributes.
		 */
		final EReference PAC_CE_LINE_FIELD_COMPLEMENT__SCREEN = eINSTANCE.getPacCELineFieldComplement_Screen();
		
		/**
		 * PAC CE LINE FIELD INDICATOR
		 */
		final EClass PAC_CE_LINE_FIELD_INDICATOR = eINSTANCE.getPacCELineFieldIndicator();
		/**
		 * These features belong to PAC_CE_LINE_FIELD_INDICATOR, the class that the INDICATORS
		 * reference of the line field points to.
		 */
		final EAttribute PAC_CE_LINE_FIELD_INDICATOR__INDICATOR_NUMBER = eINSTANCE.getPacCELineFieldIndicator_IndicatorNumber();
		final EAttribute PAC_CE_LINE_FIELD_INDICATOR__SWITCH_INDICATOR = eINSTANCE.getPacCELineFieldIndicator_SwitchIndicator();
		final EAttribute PAC_CE_LINE_FIELD_INDICATOR__ATTRIBUTE_TYPE = eINSTANCE.getPacCELineFieldIndicator_AttributeType();
		final EAttribute PAC_CE_LINE_FIELD_INDICATOR__FIELD_ATTRIBUTE = eINSTANCE.getPacCELineFieldIndicator_FieldAttribute();
		final EAttribute PAC_CE_LINE_FIELD_INDICATOR__DATA_ATTRIBUTE = eINSTANCE.getPacCELineFieldIndicator_DataAttribute();

		/**
		 * From here on the constants are enumeration types, not features, so they carry no class
		 * prefix and no double underscore. Several share a stem but are distinct types that must
		 * not be swapped. For example, this one, PAC_SCREEN_PRESENCE_CHECK_VALUES and
		 * PAC_LV_PRESENCE_CHECK_VALUES are three separate enumerations.
		 */
		final EEnum PAC_PRESENCE_CHECK_VALUES = eINSTANCE.getPacPresenceCheckValues();
		final EEnum PAC_DATA_ELEMENT_INTERNAL_USAGE_VALUES = eINSTANCE.getPacDataElementInternalUsageValues();
		final EEnum PAC_BLANK_WHEN_ZERO_VALUES = eINSTANCE.getPacBlankWhenZeroValues();
		final EEnum PAC_TIMESTAMP_FRACTION_VALUES = eINSTANCE.getPacTimestampFractionValues();
		final EEnum PAC_TIMEZONE_VALUES = eINSTANCE.getPacTimezoneValues();
		final EEnum PAC_DATA_UNIT_TYPE_VALUES = eINSTANCE.getPacDataUnitTypeValues();
		final EEnum PAC_SOCRATE_CHARACTERISTIC_TYPE_VALUES = eINSTANCE.getPacSocrateCharacteristicTypeValues();
		final EEnum PAC_SOCRATE_AUTHORIZATION_VALUES = eINSTANCE.getPacSocrateAuthorizationValues();
		final EEnum PAC_CLASS_CONTROL_VALUES = eINSTANCE.getPacClassControlValues();
		final EEnum PAC_DATA_ELEMENT_TYPE_VALUES = eINSTANCE.getPacDataElementTypeValues();
		final EEnum PAC_BLOCK_BASE_TYPE_VALUES = eINSTANCE.getPacBlockBaseTypeValues();
		final EEnum PAC_BLOCK_BASE_GENERATION_OPTION_VALUES = eINSTANCE.getPacBlockBaseGenerationOptionValues();
		final EEnum PAC_SQL_RECORD_TYPE_VALUES = eINSTANCE.getPacSQLRecordTypeValues();
		final EEnum PAC_GENERATED_TRANSACTION_TYPE_VALUES = eINSTANCE.getPacGeneratedTransactionTypeValues();
		final EEnum PAC_KEY_TYPE_VALUES = eINSTANCE.getPacKeyTypeValues();
		final EEnum PAC_DIALOG_TYPE_VALUES = eINSTANCE.getPacDialogTypeValues();
		final EEnum PAC_INTENSITY_ATTRIBUTE_VALUES = eINSTANCE.getPacIntensityAttributeValues();
		final EEnum PAC_PRESENTATION_ATTRIBUTE_VALUES = eINSTANCE.getPacPresentationAttributeValues();
		final EEnum PAC_COLOR_ATTRIBUTE_VALUES = eINSTANCE.getPacColorAttributeValues();
		final EEnum PAC_LABEL_PRESENTATION_VALUES = eINSTANCE.getPacLabelPresentationValues();
		final EEnum PAC_COBOL_TYPE_VALUES = eINSTANCE.getPacCobolTypeValues();
		final EEnum PAC_MAP_TYPE_VALUES = eINSTANCE.getPacMapTypeValues();
		final EEnum PAC_CENTURY_SYSTEM_DATE_VALUES = eINSTANCE.getPacCenturySystemDateValues();
		final EEnum PAC_GENERATED_DATE_FORMAT_VALUES = eINSTANCE.getPacGeneratedDateFormatValues();
		final EEnum PAC_COMMENTS_INSERTION_OPTION_VALUES = eINSTANCE.getPacCommentsInsertionOptionValues();
		final EEnum PAC_GENERATED_SKELETON_LANGUAGE_VALUES = eINSTANCE.getPacGeneratedSkeletonLanguageValues();
		final EEnum PAC_MERGE_PRIORITY_VALUES = eINSTANCE.getPacMergePriorityValues();
		final EEnum PAC_SCREEN_CATEGORY_NATURE_VALUES = eINSTANCE.getPacScreenCategoryNatureValues();
		final EEnum PAC_SCREEN_POSITION_TYPE_VALUES = eINSTANCE.getPacScreenPositionTypeValues();
		/**
		 * The server variant, PAC_ERROR_FILE_ORGANIZATION_SERVER_VALUES, is a separate
		 * enumeration. Pick the one the attribute is declared with.
		 */
		final EEnum PAC_ERROR_FILE_ORGANIZATION_VALUES = eINSTANCE.getPacErrorFileOrganizationValues();
		final EEnum PAC_SCREEN_LABEL_NATURE_VALUES = eINSTANCE.getPacScreenLabelNatureValues();
		final EEnum PAC_SCREEN_FIELD_TYPE_VALUES = eINSTANCE.getPacScreenFieldTypeValues();
		final EEnum PAC_SCREEN_FIELD_NATURE_VALUES = eINSTANCE.getPacScreenFieldNatureValues();
		/**
		 * This is distinct from PAC_PRESENCE_CHECK_VALUES and PAC_LV_PRESENCE_CHECK_VALUES,
		 * despite the similar name.
		 */
		final EEnum PAC_SCREEN_PRESENCE_CHECK_VALUES = eINSTANCE.getPacScreenPresenceCheckValues();
		final EEnum PAC_SCREEN_ACTION_CODE_VALUES = eINSTANCE.getPacScreenActionCodeValues();
		final EEnum PAC_SCREEN_UPDATE_OPTION_VALUES = eINSTANCE.getPacScreenUpdateOptionValues();
		final EEnum PAC_SCREEN_SOURCE_TYPE_VALUES = eINSTANCE.getPacScreenSourceTypeValues();
		final EEnum PAC_SWITCH_INDICATOR_VALUES = eINSTANCE.getPacSwitchIndicatorValues();
		final EEnum PAC_ATTRIBUTE_INDICATOR_TYPE_VALUES = eINSTANCE.getPacAttributeIndicatorTypeValues();
		final EEnum PAC_ATTRIBUTE_INDICATOR_VALUES = eINSTANCE.getPacAttributeIndicatorValues();
		final EEnum PAC_DIALOG_GENERATED_LANGUAGE_VALUES = eINSTANCE.getPacDialogGeneratedLanguageValues();
		final EEnum PAC_BLOCK_BASE_FAMILY_VALUES = eINSTANCE.getPacBlockBaseFamilyValues();
		final EEnum PAC_TRANSFER_DIRECTION_VALUES = eINSTANCE.getPacTransferDirectionValues();
		final EEnum PAC_DATA_AGGREGATE_TYPE_VALUES = eINSTANCE.getPacDataAggregateTypeValues();
		final EEnum PAC_TABLE_LINE_TYPE_VALUES = eINSTANCE.getPacTableLineTypeValues();
		final EEnum PAC_LOGICAL_VIEW_DATA_TYPE_VALUES = eINSTANCE.getPacLogicalViewDataTypeValues();
		final EEnum PAC_LV_PRESENCE_CHECK_VALUES = eINSTANCE.getPacLVPresenceCheckValues();
		final EEnum PAC_DIALOG_SERVER_TYPE_VALUES = eINSTANCE.getPacDialogServerTypeValues();
		final EEnum PAC_ERROR_FILE_ORGANIZATION_SERVER_VALUES = eINSTANCE.getPacErrorFileOrganizationServerValues();
		final EEnum PAC_DIALOG_MONITOR_CALL_TYPE_VALUES = eINSTANCE.getPacDialogMonitorCallTypeValues();
		final EEnum PAC_REFERENCE_TYPE_VALUES = eINSTANCE.getPacReferenceTypeValues();
		final EEnum PAC_INPUT_AID_TYPE_VALUES = eINSTANCE.getPacInputAidTypeValues();
		final EEnum PAC_INPUT_AID_DESCRIPTION_LINE_TYPE_VALUES = eINSTANCE.getPacInputAidDescriptionLineTypeValues();
		final EEnum PAC_INPUT_AID_CALL_TYPE_LINE_VALUES = eINSTANCE.getPacInputAidCallTypeLineValues();
		final EEnum PAC_FREE_REFERENCE_TYPE_VALUES = eINSTANCE.getPacFreeReferenceTypeValues();
		final EEnum PAC_ERROR_LABEL_GENERATION_TYPE_VALUES = eINSTANCE.getPacErrorLabelGenerationTypeValues();
		final EEnum PAC_ERROR_LABEL_GENERATION_OPTION_VALUES = eINSTANCE.getPacErrorLabelGenerationOptionValues();
		final EEnum PAC_COPYBOOK_GENERATION_TYPE_VALUES = eINSTANCE.getPacCopybookGenerationTypeValues();
		final EEnum PAC_COPYBOOK_DS_CODE_TYPE_VALUES = eINSTANCE.getPacCopybookDSCodeTypeValues();
		final EEnum PAC_COPYBOOK_COBOL_LOCATION_CODE_VALUES = eINSTANCE.getPacCopybookCobolLocationCodeValues();
		final EEnum PAC_COPYBOOK_PRES_INDICATOR_VALUES = eINSTANCE.getPacCopybookPresIndicatorValues();
		final EEnum PAC_LOCK_OPTION_VALUES = eINSTANCE.getPacLockOptionValues();
		final EEnum PAC_PAGINATION_MODE_VALUES = eINSTANCE.getPacPaginationModeValues();
		final EEnum PAC_TYPE_NODE_VALUES = eINSTANCE.getPacTypeNodeValues();
		final EEnum PAC_CARDINALITY_VALUES = eINSTANCE.getPacCardinalityValues();
		final EEnum PAC_ERROR_MESSAGE_SENT_VALUES = eINSTANCE.getPacErrorMessageSentValues();
		final EEnum PAC_COMMUNICATION_TYPE_VALUES = eINSTANCE.getPacCommunicationTypeValues();
		final EEnum PAC_WORKING_FILE_ORGANIZATION_VALUES = eINSTANCE.getPacWorkingFileOrganizationValues();
		final EEnum PAC_SCREEN_RECORD_TYPE_VALUES = eINSTANCE.getPacScreenRecordTypeValues();
		final EEnum PAC_SCREEN_CE_CATEGORY_NATURE_VALUES = eINSTANCE.getPacScreenCECategoryNatureValues();
		final EEnum PAC_TEXT_LINE_TYPE_VALUES = eINSTANCE.getPacTextLineTypeValues();
		final EEnum PAC_SCREEN_GENERATION_LIMIT_VALUES = eINSTANCE.getPacScreenGenerationLimitValues();
		/**
		 * Reception and display use come in three separate families: screen, server and client,
		 * each with its own pair of enumerations.
		 */
		final EEnum PAC_SCREEN_RECEPTION_USE_VALUES = eINSTANCE.getPacScreenReceptionUseValues();
		final EEnum PAC_SCREEN_DISPLAY_USE_VALUES = eINSTANCE.getPacScreenDisplayUseValues();
		/**
		 * This is the server counterpart of PAC_SCREEN_ORGANIZATION_VALUES and
		 * PAC_CLIENT_ORGANIZATION_VALUES. The three are not interchangeable.
		 */
		final EEnum PAC_SERVER_ORGANIZATION_VALUES = eINSTANCE.getPacServerOrganizationValues();
		final EEnum PAC_SERVER_RECEPTION_USE_VALUES = eINSTANCE.getPacServerReceptionUseValues();
		final EEnum PAC_SERVER_DISPLAY_USE_VALUES = eINSTANCE.getPacServerDisplayUseValues();
		final EEnum PAC_SCREEN_DESCRIPTION_TYPE_VALUES = eINSTANCE.getPacScreenDescriptionTypeValues();
		final EEnum PAC_SCREEN_CONTROL_BREAK_VALUES = eINSTANCE.getPacScreenControlBreakValues();
		final EEnum PAC_SCREEN_ORGANIZATION_VALUES = eINSTANCE.getPacScreenOrganizationValues();
		final EEnum PAC_SCREEN_SUB_SCHEMA_VALUES = eINSTANCE.getPacScreenSubSchemaValues();
		final EEnum PAC_CLIENT_ORGANIZATION_VALUES = eINSTANCE.getPacClientOrganizationValues();
		final EEnum PAC_CLIENT_RECEPTION_USE_VALUES = eINSTANCE.getPacClientReceptionUseValues();
		final EEnum PAC_CLIENT_DISPLAY_USE_VALUES = eINSTANCE.getPacClientDisplayUseValues();
		final EEnum PAC_CODASYL_RECORD_TYPE_VALUES = eINSTANCE.getPacCodasylRecordTypeValues();
		final EEnum PAC_KLINE_ORDER_VALUES = eINSTANCE.getPacKLineOrderValues();
		final EEnum PAC_LABEL_JUMP_TYPE_VALUES = eINSTANCE.getPacLabelJumpTypeValues();
		final EEnum PAC_EDITION_LINE_JUMP_TYPE_VALUES = eINSTANCE.getPacEditionLineJumpTypeValues();
		final EEnum PAC_EDITION_LINE_TOTALISATION_TYPE_VALUES = eINSTANCE.getPacEditionLineTotalisationTypeValues();
		/**
		 * This is the unprefixed organization enumeration, separate from the error file, working
		 * file, screen, server and client organization types listed above.
		 */
		final EEnum PAC_ORGANIZATION_VALUES = eINSTANCE.getPacOrganizationValues();
		final EEnum PAC_ACCESS_MODE_VALUES = eINSTANCE.getPacAccessModeValues();
		final EEnum PAC_IO_MODE_VALUES = eINSTANCE.getPacIOModeValues();
		final EEnum PAC_USAGE_VALUES = eINSTANCE.getPacUsageValues();
		final EEnum PAC_UNIT_TYPE_VALUES = eINSTANCE.getPacUnitTypeValues();
		final EEnum PAC_BLOCK_MODE_VALUES = eINSTANCE.getPacBlockModeValues();
		final EEnum PAC_BLOCK_TYPE_VALUES = eINSTANCE.getPacBlockTypeValues();
		final EEnum PAC_FORMAT_TYPE_VALUES = eINSTANCE.getPacFormatTypeValues();
		final EEnum PAC_GENERATED_DESCRIPTION_TYPE_VALUES = eINSTANCE.getPacGeneratedDescriptionTypeValues();
		final EEnum PAC_COBOL_RECORD_LEVEL_VALUES = eINSTANCE.getPacCobolRecordLevelValues();
		final EEnum PAC_PHYSICAL_UNIT_TYPE_COMPLEMENT_VALUES = eINSTANCE.getPacPhysicalUnitTypeComplementValues();
		final EEnum PAC_REPORT_TYPE_VALUES = eINSTANCE.getPacReportTypeValues();
		final EEnum PAC_REPORT_NATURE_VALUES = eINSTANCE.getPacReportNatureValues();
		final EEnum PAC_WRITE_OPTION_VALUES = eINSTANCE.getPacWriteOptionValues();
		final EEnum PAC_CATEGORY_TYPE_VALUES = eINSTANCE.getPacCategoryTypeValues();
		/**
		 * This is separate from PAC_DIALOG_GENERATED_LANGUAGE_VALUES and
		 * PAC_GENERATED_SKELETON_LANGUAGE_VALUES.
		 */
		final EEnum PAC_GENERATED_LANGUAGE_VALUES = eINSTANCE.getPacGeneratedLanguageValues();
		final EEnum PAC_PROGRAM_VARIANT_VALUES = eINSTANCE.getPacProgramVariantValues();
		final EEnum PAC_PRESENTATION_OPTION_VALUES = eINSTANCE.getPacPresentationOptionValues();
		final EEnum PAC_PROGRAM_STRUCTURE_VALUES = eINSTANCE.getPacProgramStructureValues();
		final EEnum PAC_PRESENCE_VALIDATION_VALUES = eINSTANCE.getPacPresenceValidationValues();
		final EEnum PAC_WLINE_TYPE_VALUES = eINSTANCE.getPacWLineTypeValues();
		
	}
}
