package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface PacbasePackage extends EPackage {
	/**
	 * The singleton instance of the package.
	 * 
	 * 
	 */
	PacbasePackage eINSTANCE = PacbasePackageImpl.init();

	/**
	 * A constants holder interfaces that provides the Literals to access the model resource.
	 * 
	 * 
	 */
	public interface Literals {
		/**
		 * The meta object literal for the '<em>Pac Edition Line</em>' class.
		 * 
		 * 
		 */
		EClass PAC_EDITION_LINE = eINSTANCE.getPacEditionLine();

		/**
		 * The meta object literal for the '<em><b>Jump</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__JUMP = eINSTANCE.getPacEditionLine_Jump();

		/**
		 * The meta object literal for the '<em><b>Jump Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__JUMP_TYPE = eINSTANCE.getPacEditionLine_JumpType();

		/**
		 * The meta object literal for the '<em><b>Totalisation Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__TOTALISATION_TYPE = eINSTANCE.getPacEditionLine_TotalisationType();

		/**
		 * The meta object literal for the '<em><b>Function To Perform</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__FUNCTION_TO_PERFORM = eINSTANCE.getPacEditionLine_FunctionToPerform();

		/**
		 * The meta object literal for the '<em><b>Foreign Total Structure</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE = eINSTANCE.getPacEditionLine_ForeignTotalStructure();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__COMMENT = eINSTANCE.getPacEditionLine_Comment();

		/**
		 * The meta object literal for the '<em><b>Label Id</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__LABEL_ID = eINSTANCE.getPacEditionLine_LabelID();

		/**
		 * The meta object literal for the '<em><b>Structure Id</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_EDITION_LINE__STRUCTURE_ID = eINSTANCE.getPacEditionLine_StructureID();

		/**
		 * The meta object literal for the '<em>Pac Label</em>' class.
		 * 
		 * 
		 */
		EClass PAC_LABEL = eINSTANCE.getPacLabel();

		/**
		 * The meta object literal for the '<em><b>Label Id</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_LABEL__LABEL_ID = eINSTANCE.getPacLabel_LabelID();

		/**
		 * The meta object literal for the '<em><b>Jump Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_LABEL__JUMP_TYPE = eINSTANCE.getPacLabel_JumpType();

		/**
		 * The meta object literal for the '<em><b>Font Code</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_LABEL__FONT_CODE = eINSTANCE.getPacLabel_FontCode();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_LABEL__LABEL = eINSTANCE.getPacLabel_Label();

		/**
		 * The meta object literal for the '<em>Pac Data Element Description</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DATA_ELEMENT_DESCRIPTION = eINSTANCE.getPacDataElementDescription();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_DESCRIPTION__TYPE = eINSTANCE.getPacDataElementDescription_Type();

		/**
		 * The meta object literal for the '<em><b>Internal Format</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_FORMAT = eINSTANCE.getPacDataElementDescription_InternalFormat();

		/**
		 * The meta object literal for the '<em><b>Internal Usage</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_USAGE = eINSTANCE.getPacDataElementDescription_InternalUsage();

		/**
		 * The meta object literal for the '<em><b>Input Format</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_DESCRIPTION__INPUT_FORMAT = eINSTANCE.getPacDataElementDescription_InputFormat();

		/**
		 * The meta object literal for the '<em><b>Output Format</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_FORMAT = eINSTANCE.getPacDataElementDescription_OutputFormat();

		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_ELEMENT_DESCRIPTION__PARENT = eINSTANCE.getPacDataElementDescription_Parent();

		/**
		 * The meta object literal for the '<em><b>Blk When Zero</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_DESCRIPTION__BLK_WHEN_ZERO = eINSTANCE.getPacDataElementDescription_BlkWhenZero();

		/**
		 * The meta object literal for the '<em><b>Internal Timestamp</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_TIMESTAMP = eINSTANCE.getPacDataElementDescription_InternalTimestamp();

		/**
		 * The meta object literal for the '<em><b>Input Timestamp</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_ELEMENT_DESCRIPTION__INPUT_TIMESTAMP = eINSTANCE.getPacDataElementDescription_InputTimestamp();

		/**
		 * The meta object literal for the '<em><b>Output Timestamp</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_TIMESTAMP = eINSTANCE.getPacDataElementDescription_OutputTimestamp();

		/**
		 * The meta object literal for the '<em>Pac Data Element Timestamp</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DATA_ELEMENT_TIMESTAMP = eINSTANCE.getPacDataElementTimestamp();

		/**
		 * The meta object literal for the '<em><b>Fraction</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_TIMESTAMP__FRACTION = eINSTANCE.getPacDataElementTimestamp_Fraction();

		/**
		 * The meta object literal for the '<em><b>Timezone</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_ELEMENT_TIMESTAMP__TIMEZONE = eINSTANCE.getPacDataElementTimestamp_Timezone();

		/**
		 * The meta object literal for the '<em>Pac Data Element</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DATA_ELEMENT = eINSTANCE.getPacDataElement();

		/**
		 * The meta object literal for the '<em><b>DLines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_ELEMENT__DLINES = eINSTANCE.getPacDataElement_DLines();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_ELEMENT__GC_LINES = eINSTANCE.getPacDataElement_GCLines();

		/**
		 * The meta object literal for the '<em><b>GE Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_ELEMENT__GE_LINES = eINSTANCE.getPacDataElement_GELines();

		/**
		 * The meta object literal for the '<em>Pac DLine</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DLINE = eINSTANCE.getPacDLine();

		/**
		 * The meta object literal for the '<em><b>Line Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DLINE__LINE_TYPE = eINSTANCE.getPacDLine_LineType();

		/**
		 * The meta object literal for the '<em><b>More</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DLINE__MORE = eINSTANCE.getPacDLine_More();

		/**
		 * The meta object literal for the '<em><b>Allowed Values</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DLINE__ALLOWED_VALUES = eINSTANCE.getPacDLine_AllowedValues();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DLINE__DESCRIPTION = eINSTANCE.getPacDLine_Description();

		/**
		 * The meta object literal for the '<em>Pac Data Unit</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DATA_UNIT = eINSTANCE.getPacDataUnit();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_UNIT__GC_LINES = eINSTANCE.getPacDataUnit_GCLines();

		/**
		 * The meta object literal for the '<em><b>GE Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_UNIT__GE_LINES = eINSTANCE.getPacDataUnit_GELines();

		/**
		 * The meta object literal for the '<em><b>Comments</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_UNIT__COMMENTS = eINSTANCE.getPacDataUnit_Comments();

		/**
		 * The meta object literal for the '<em><b>Completed</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_UNIT__COMPLETED = eINSTANCE.getPacDataUnit_Completed();

		/**
		 * The meta object literal for the '<em><b>Generation Header</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_UNIT__GENERATION_HEADER = eINSTANCE.getPacDataUnit_GenerationHeader();

		/**
		 * The meta object literal for the '<em><b>Data Structure Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_UNIT__DATA_STRUCTURE_TYPE = eINSTANCE.getPacDataUnit_DataStructureType();

		/**
		 * The meta object literal for the '<em><b>Skeleton Language</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_UNIT__SKELETON_LANGUAGE = eINSTANCE.getPacDataUnit_SkeletonLanguage();

		/**
		 * The meta object literal for the '<em>Pac Data Call</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DATA_CALL = eINSTANCE.getPacDataCall();

		/**
		 * The meta object literal for the '<em><b>Presence Check</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_CALL__PRESENCE_CHECK = eINSTANCE.getPacDataCall_PresenceCheck();

		/**
		 * The meta object literal for the '<em><b>Class Control</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_CALL__CLASS_CONTROL = eINSTANCE.getPacDataCall_ClassControl();

		/**
		 * The meta object literal for the '<em><b>Sub Schema Assignment</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_CALL__SUB_SCHEMA_ASSIGNMENT = eINSTANCE.getPacDataCall_SubSchemaAssignment();

		/**
		 * The meta object literal for the '<em>Pac Data Component</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DATA_COMPONENT = eINSTANCE.getPacDataComponent();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_COMPONENT__GC_LINES = eINSTANCE.getPacDataComponent_GCLines();

		/**
		 * The meta object literal for the '<em><b>GE Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_COMPONENT__GE_LINES = eINSTANCE.getPacDataComponent_GELines();

		/**
		 * The meta object literal for the '<em><b>GG Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_COMPONENT__GG_LINES = eINSTANCE.getPacDataComponent_GGLines();

		/**
		 * The meta object literal for the '<em><b>More Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_COMPONENT__MORE_LINES = eINSTANCE.getPacDataComponent_MoreLines();

		/**
		 * The meta object literal for the '<em><b>Dbe Line</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_COMPONENT__DBE_LINE = eINSTANCE.getPacDataComponent_DbeLine();

		/**
		 * The meta object literal for the '<em><b>Se Line</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DATA_COMPONENT__SE_LINE = eINSTANCE.getPacDataComponent_SeLine();

		/**
		 * The meta object literal for the '<em><b>Sort Key</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_COMPONENT__SORT_KEY = eINSTANCE.getPacDataComponent_SortKey();

		/**
		 * The meta object literal for the '<em>Pac Presence Check</em>' class.
		 * 
		 * 
		 */
		EClass PAC_PRESENCE_CHECK = eINSTANCE.getPacPresenceCheck();

		/**
		 * The meta object literal for the '<em><b>In Creation</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_PRESENCE_CHECK__IN_CREATION = eINSTANCE.getPacPresenceCheck_InCreation();

		/**
		 * The meta object literal for the '<em><b>In Modification</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_PRESENCE_CHECK__IN_MODIFICATION = eINSTANCE.getPacPresenceCheck_InModification();

		/**
		 * The meta object literal for the '<em><b>In Deletion</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_PRESENCE_CHECK__IN_DELETION = eINSTANCE.getPacPresenceCheck_InDeletion();

		/**
		 * The meta object literal for the '<em><b>In Type4</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_PRESENCE_CHECK__IN_TYPE4 = eINSTANCE.getPacPresenceCheck_InType4();

		/**
		 * The meta object literal for the '<em><b>In Type5</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_PRESENCE_CHECK__IN_TYPE5 = eINSTANCE.getPacPresenceCheck_InType5();

		/**
		 * The meta object literal for the '<em><b>In Type6</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_PRESENCE_CHECK__IN_TYPE6 = eINSTANCE.getPacPresenceCheck_InType6();

		/**
		 * The meta object literal for the '<em>Pac Data Call More</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DATA_CALL_MORE = eINSTANCE.getPacDataCallMore();

		/**
		 * The meta object literal for the '<em><b>Operator</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_CALL_MORE__OPERATOR = eINSTANCE.getPacDataCallMore_Operator();

		/**
		 * The meta object literal for the '<em><b>Negation</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_CALL_MORE__NEGATION = eINSTANCE.getPacDataCallMore_Negation();

		/**
		 * The meta object literal for the '<em><b>Control Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_CALL_MORE__CONTROL_TYPE = eINSTANCE.getPacDataCallMore_ControlType();

		/**
		 * The meta object literal for the '<em><b>Control Value</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_CALL_MORE__CONTROL_VALUE = eINSTANCE.getPacDataCallMore_ControlValue();

		/**
		 * The meta object literal for the '<em><b>Update Target</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_CALL_MORE__UPDATE_TARGET = eINSTANCE.getPacDataCallMore_UpdateTarget();

		/**
		 * The meta object literal for the '<em><b>Transfer Direction</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DATA_CALL_MORE__TRANSFER_DIRECTION = eINSTANCE.getPacDataCallMore_TransferDirection();

		/**
		 * The meta object literal for the '<em>Pac SQL Data Base Element</em>' class.
		 * 
		 * 
		 */
		EClass PAC_SQL_DATA_BASE_ELEMENT = eINSTANCE.getPacSQLDataBaseElement();

		/**
		 * The meta object literal for the '<em><b>Data Element Description</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT_DESCRIPTION = eINSTANCE.getPacSQLDataBaseElement_DataElementDescription();

		/**
		 * The meta object literal for the '<em><b>Data Element</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT = eINSTANCE.getPacSQLDataBaseElement_DataElement();

		/**
		 * The meta object literal for the '<em><b>Segment</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_SQL_DATA_BASE_ELEMENT__SEGMENT = eINSTANCE.getPacSQLDataBaseElement_Segment();

		/**
		 * The meta object literal for the '<em>Pac Socrate Element</em>' class.
		 * 
		 * 
		 */
		EClass PAC_SOCRATE_ELEMENT = eINSTANCE.getPacSocrateElement();

		/**
		 * The meta object literal for the '<em><b>Characteristic Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__CHARACTERISTIC_TYPE = eINSTANCE.getPacSocrateElement_CharacteristicType();

		/**
		 * The meta object literal for the '<em><b>Chain</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__CHAIN = eINSTANCE.getPacSocrateElement_Chain();

		/**
		 * The meta object literal for the '<em><b>Sub0 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB0_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub0SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub1 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB1_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub1SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub2 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB2_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub2SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub3 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB3_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub3SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub4 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB4_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub4SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub5 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB5_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub5SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub6 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB6_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub6SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub7 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB7_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub7SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub8 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB8_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub8SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Sub9 Schema Authorization</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__SUB9_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub9SchemaAuthorization();

		/**
		 * The meta object literal for the '<em><b>Referenced Characteristic</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SOCRATE_ELEMENT__REFERENCED_CHARACTERISTIC = eINSTANCE.getPacSocrateElement_ReferencedCharacteristic();

		/**
		 * The meta object literal for the '<em>Pac Sub Schema Assignment</em>' class.
		 * 
		 * 
		 */
		EClass PAC_SUB_SCHEMA_ASSIGNMENT = eINSTANCE.getPacSubSchemaAssignment();

		/**
		 * The meta object literal for the '<em><b>Sub Schema1</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA1 = eINSTANCE.getPacSubSchemaAssignment_SubSchema1();

		/**
		 * The meta object literal for the '<em><b>Sub Schema2</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA2 = eINSTANCE.getPacSubSchemaAssignment_SubSchema2();

		/**
		 * The meta object literal for the '<em><b>Sub Schema3</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA3 = eINSTANCE.getPacSubSchemaAssignment_SubSchema3();

		/**
		 * The meta object literal for the '<em><b>Sub Schema4</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA4 = eINSTANCE.getPacSubSchemaAssignment_SubSchema4();

		/**
		 * The meta object literal for the '<em><b>Sub Schema5</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA5 = eINSTANCE.getPacSubSchemaAssignment_SubSchema5();

		/**
		 * The meta object literal for the '<em><b>Sub Schema6</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA6 = eINSTANCE.getPacSubSchemaAssignment_SubSchema6();

		/**
		 * The meta object literal for the '<em><b>Sub Schema7</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA7 = eINSTANCE.getPacSubSchemaAssignment_SubSchema7();

		/**
		 * The meta object literal for the '<em><b>Sub Schema8</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA8 = eINSTANCE.getPacSubSchemaAssignment_SubSchema8();

		/**
		 * The meta object literal for the '<em><b>Sub Schema9</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA9 = eINSTANCE.getPacSubSchemaAssignment_SubSchema9();

		/**
		 * The meta object literal for the '<em><b>Sub Schema10</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA10 = eINSTANCE.getPacSubSchemaAssignment_SubSchema10();

		/**
		 * The meta object literal for the '<em>Pac Filler</em>' class.
		 * 
		 * 
		 */
		EClass PAC_FILLER = eINSTANCE.getPacFiller();

		/**
		 * The meta object literal for the '<em><b>Format</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_FILLER__FORMAT = eINSTANCE.getPacFiller_Format();

		/**
		 * The meta object literal for the '<em><b>Usage</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_FILLER__USAGE = eINSTANCE.getPacFiller_Usage();

		/**
		 * The meta object literal for the '<em><b>Label</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_FILLER__LABEL = eINSTANCE.getPacFiller_Label();

		/**
		 * The meta object literal for the '<em><b>Presence Check</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_FILLER__PRESENCE_CHECK = eINSTANCE.getPacFiller_PresenceCheck();

		/**
		 * The meta object literal for the '<em>Pac Block Base</em>' class.
		 * 
		 * 
		 */
		EClass PAC_BLOCK_BASE = eINSTANCE.getPacBlockBase();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_BLOCK_BASE__GC_LINES = eINSTANCE.getPacBlockBase_GCLines();

		/**
		 * The meta object literal for the '<em><b>GO Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_BLOCK_BASE__GO_LINES = eINSTANCE.getPacBlockBase_GOLines();

		/**
		 * The meta object literal for the '<em><b>External Name</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_BLOCK_BASE__EXTERNAL_NAME = eINSTANCE.getPacBlockBase_ExternalName();

		/**
		 * The meta object literal for the '<em><b>Block Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_BLOCK_BASE__BLOCK_TYPE = eINSTANCE.getPacBlockBase_BlockType();

		/**
		 * The meta object literal for the '<em><b>Generation Parameter</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_BLOCK_BASE__GENERATION_PARAMETER = eINSTANCE.getPacBlockBase_GenerationParameter();

		/**
		 * The meta object literal for the '<em><b>Skeleton Language</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_BLOCK_BASE__SKELETON_LANGUAGE = eINSTANCE.getPacBlockBase_SkeletonLanguage();

		/**
		 * The meta object literal for the '<em><b>Generate Folder</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_BLOCK_BASE__GENERATE_FOLDER = eINSTANCE.getPacBlockBase_GenerateFolder();

		/**
		 * The meta object literal for the '<em><b>Generate Project</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_BLOCK_BASE__GENERATE_PROJECT = eINSTANCE.getPacBlockBase_GenerateProject();

		/**
		 * The meta object literal for the '<em><b>Generation Option</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_BLOCK_BASE__GENERATION_OPTION = eINSTANCE.getPacBlockBase_GenerationOption();

		/**
		 * The meta object literal for the '<em><b>Change Generated File</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_BLOCK_BASE__CHANGE_GENERATED_FILE = eINSTANCE.getPacBlockBase_ChangeGeneratedFile();

		/**
		 * The meta object literal for the '<em>Pac DH Line</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DH_LINE = eINSTANCE.getPacDHLine();

		/**
		 * The meta object literal for the '<em><b>Key Indicator Or Option</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DH_LINE__KEY_INDICATOR_OR_OPTION = eINSTANCE.getPacDHLine_KeyIndicatorOrOption();

		/**
		 * The meta object literal for the '<em><b>Estimated Number Of Links</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DH_LINE__ESTIMATED_NUMBER_OF_LINKS = eINSTANCE.getPacDHLine_EstimatedNumberOfLinks();

		/**
		 * The meta object literal for the '<em><b>Comment Relat Key Length</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DH_LINE__COMMENT_RELAT_KEY_LENGTH = eINSTANCE.getPacDHLine_CommentRelatKeyLength();

		/**
		 * The meta object literal for the '<em><b>Segment</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DH_LINE__SEGMENT = eINSTANCE.getPacDHLine_Segment();

		/**
		 * The meta object literal for the '<em><b>Parent</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DH_LINE__PARENT = eINSTANCE.getPacDHLine_Parent();

		/**
		 * The meta object literal for the '<em><b>GG Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DH_LINE__GG_LINES = eINSTANCE.getPacDHLine_GGLines();

		/**
		 * The meta object literal for the '<em><b>Psb Or Pcb</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DH_LINE__PSB_OR_PCB = eINSTANCE.getPacDHLine_PsbOrPcb();

		/**
		 * The meta object literal for the '<em><b>Relation Code</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DH_LINE__RELATION_CODE = eINSTANCE.getPacDHLine_RelationCode();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DH_LINE__GC_LINES = eINSTANCE.getPacDHLine_GCLines();

		/**
		 * The meta object literal for the '<em>Pac DC Line</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DC_LINE = eINSTANCE.getPacDCLine();

		/**
		 * The meta object literal for the '<em><b>Network Record Type</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DC_LINE__NETWORK_RECORD_TYPE = eINSTANCE.getPacDCLine_NetworkRecordType();

		/**
		 * The meta object literal for the '<em><b>Data Base Object Name</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DC_LINE__DATA_BASE_OBJECT_NAME = eINSTANCE.getPacDCLine_DataBaseObjectName();

		/**
		 * The meta object literal for the '<em><b>Method Code</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DC_LINE__METHOD_CODE = eINSTANCE.getPacDCLine_MethodCode();

		/**
		 * The meta object literal for the '<em><b>Number Occurrences Set</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DC_LINE__NUMBER_OCCURRENCES_SET = eINSTANCE.getPacDCLine_NumberOccurrencesSet();

		/**
		 * The meta object literal for the '<em><b>Segment</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DC_LINE__SEGMENT = eINSTANCE.getPacDCLine_Segment();

		/**
		 * The meta object literal for the '<em><b>Child</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DC_LINE__CHILD = eINSTANCE.getPacDCLine_Child();

		/**
		 * The meta object literal for the '<em><b>Comment Or Name</b></em>' attribute feature.
		 * 
		 * 
		 */
		EAttribute PAC_DC_LINE__COMMENT_OR_NAME = eINSTANCE.getPacDCLine_CommentOrName();

		/**
		 * The meta object literal for the '<em><b>GG Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DC_LINE__GG_LINES = eINSTANCE.getPacDCLine_GGLines();

		/**
		 * The meta object literal for the '<em><b>From Segment</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DC_LINE__FROM_SEGMENT = eINSTANCE.getPacDCLine_FromSegment();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DC_LINE__GC_LINES = eINSTANCE.getPacDCLine_GCLines();

		/**
		 * The meta object literal for the '<em>Pac DR Line</em>' class.
		 * 
		 * 
		 */
		EClass PAC_DR_LINE = eINSTANCE.getPacDRLine();

		/**
		 * The meta object literal for the '<em><b>Segment</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DR_LINE__SEGMENT = eINSTANCE.getPacDRLine_Segment();

		/**
		 * The meta object literal for the '<em><b>KLines</b></em>' reference feature.
		 * 
		 * 
		 */
		EReference PAC_DR_LINE__KLINES = eINSTANCE.getPacDRLine_KLines();

	}

}
