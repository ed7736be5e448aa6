package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @model kind="package"
 * @generated
 */
public interface PacbasePackage extends EPackage {
	/**
	 * The singleton instance of the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	PacbasePackage eINSTANCE = PacbasePackageImpl.init();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '<em><b>Write Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__WRITE_OPTION = eINSTANCE.getPacReport_WriteOption();

		/**
		 * The meta object literal for the '<em><b>Section Priority</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__SECTION_PRIORITY = eINSTANCE.getPacReport_SectionPriority();

		/**
		 * The meta object literal for the '<em><b>Report Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__REPORT_TYPE = eINSTANCE.getPacReport_ReportType();

		/**
		 * The meta object literal for the '<em><b>Report Nature</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__REPORT_NATURE = eINSTANCE.getPacReport_ReportNature();

		/**
		 * The meta object literal for the '<em><b>Edition Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__EDITION_COMMENT = eINSTANCE.getPacReport_EditionComment();

		/**
		 * The meta object literal for the '<em><b>Table Size</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__TABLE_SIZE = eINSTANCE.getPacReport_TableSize();

		/**
		 * The meta object literal for the '<em><b>Integer Part Length</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__INTEGER_PART_LENGTH = eINSTANCE.getPacReport_IntegerPartLength();

		/**
		 * The meta object literal for the '<em><b>Edition Condition</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_REPORT__EDITION_CONDITION = eINSTANCE.getPacReport_EditionCondition();

		/**
		 * The meta object literal for the '<em><b>Namespace</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_REPORT__NAMESPACE = eINSTANCE.getPacReport_Namespace();

		/**
		 * The meta object literal for the '<em><b>CE Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_REPORT__CE_LINES = eINSTANCE.getPacReport_CELines();

		/**
		 * The meta object literal for the '<em><b>Spool Structure</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_REPORT__SPOOL_STRUCTURE = eINSTANCE.getPacReport_SpoolStructure();

		/**
		 * The meta object literal for the '<em><b>DLines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_REPORT__DLINES = eINSTANCE.getPacReport_DLines();

		/**
		 * The meta object literal for the '<em><b>LLines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_REPORT__LLINES = eINSTANCE.getPacReport_LLines();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_REPORT__GC_LINES = eINSTANCE.getPacReport_GCLines();

		/**
		 * The meta object literal for the '<em><b>Generation Parameter</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_REPORT__GENERATION_PARAMETER = eINSTANCE.getPacReport_GenerationParameter();

		/**
		 * The meta object literal for the '<em>Pac CP Line</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacCPLine()
		 * @generated
		 */
		EClass PAC_CP_LINE = eINSTANCE.getPacCPLine();

		/**
		 * The meta object literal for the '<em><b>Macro</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_CP_LINE__MACRO = eINSTANCE.getPacCPLine_Macro();

		/**
		 * The meta object literal for the '<em><b>Parameters</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_CP_LINE__PARAMETERS = eINSTANCE.getPacCPLine_Parameters();

		/**
		 * The meta object literal for the '<em><b>Line Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_CP_LINE__LINE_NUMBER = eINSTANCE.getPacCPLine_LineNumber();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_CP_LINE__COMMENT = eINSTANCE.getPacCPLine_Comment();

		/**
		 * The meta object literal for the '<em>Pac Macro</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacMacro()
		 * @generated
		 */
		EClass PAC_MACRO = eINSTANCE.getPacMacro();

		/**
		 * The meta object literal for the '<em><b>Source</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_MACRO__SOURCE = eINSTANCE.getPacMacro_Source();

		/**
		 * The meta object literal for the '<em><b>Comments</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_MACRO__COMMENTS = eINSTANCE.getPacMacro_Comments();

		/**
		 * The meta object literal for the '<em><b>Merge Priority</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_MACRO__MERGE_PRIORITY = eINSTANCE.getPacMacro_MergePriority();

		/**
		 * The meta object literal for the '<em>Pac Macro Comment</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacMacroComment()
		 * @generated
		 */
		EClass PAC_MACRO_COMMENT = eINSTANCE.getPacMacroComment();

		/**
		 * The meta object literal for the '<em><b>Comment Line</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_MACRO_COMMENT__COMMENT_LINE = eINSTANCE.getPacMacroComment_CommentLine();

		/**
		 * The meta object literal for the '<em>Pac Structured Language Entity</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacStructuredLanguageEntity()
		 * @generated
		 */
		EClass PAC_STRUCTURED_LANGUAGE_ENTITY = eINSTANCE.getPacStructuredLanguageEntity();

		/**
		 * The meta object literal for the '<em><b>WLines</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES = eINSTANCE.getPacStructuredLanguageEntity_WLines();

		/**
		 * The meta object literal for the '<em><b>Generation Parameter</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_PARAMETER = eINSTANCE.getPacStructuredLanguageEntity_GenerationParameter();

		/**
		 * The meta object literal for the '<em><b>Namespace</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_STRUCTURED_LANGUAGE_ENTITY__NAMESPACE = eINSTANCE.getPacStructuredLanguageEntity_Namespace();

		/**
		 * The meta object literal for the '<em><b>Program ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_STRUCTURED_LANGUAGE_ENTITY__PROGRAM_ID = eINSTANCE.getPacStructuredLanguageEntity_ProgramID();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES = eINSTANCE.getPacStructuredLanguageEntity_GCLines();

		/**
		 * The meta object literal for the '<em><b>Generation Header</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER = eINSTANCE.getPacStructuredLanguageEntity_GenerationHeader();

		/**
		 * The meta object literal for the '<em><b>GE Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES = eINSTANCE.getPacStructuredLanguageEntity_GELines();

		/**
		 * The meta object literal for the '<em>Pac Library</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacLibrary()
		 * @generated
		 */
		EClass PAC_LIBRARY = eINSTANCE.getPacLibrary();

		/**
		 * The meta object literal for the '<em><b>Alphanumeric Delimiter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__ALPHANUMERIC_DELIMITER = eINSTANCE.getPacLibrary_AlphanumericDelimiter();

		/**
		 * The meta object literal for the '<em><b>Century System Date</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__CENTURY_SYSTEM_DATE = eINSTANCE.getPacLibrary_CenturySystemDate();

		/**
		 * The meta object literal for the '<em><b>Century Reference Year</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__CENTURY_REFERENCE_YEAR = eINSTANCE.getPacLibrary_CenturyReferenceYear();

		/**
		 * The meta object literal for the '<em><b>Generated Date Format</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__GENERATED_DATE_FORMAT = eINSTANCE.getPacLibrary_GeneratedDateFormat();

		/**
		 * The meta object literal for the '<em><b>Cobol Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__COBOL_TYPE = eINSTANCE.getPacLibrary_CobolType();

		/**
		 * The meta object literal for the '<em><b>Comments Insertion Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__COMMENTS_INSERTION_OPTION = eINSTANCE.getPacLibrary_CommentsInsertionOption();

		/**
		 * The meta object literal for the '<em><b>Namespace</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_LIBRARY__NAMESPACE = eINSTANCE.getPacLibrary_Namespace();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_LIBRARY__GC_LINES = eINSTANCE.getPacLibrary_GCLines();

		/**
		 * The meta object literal for the '<em><b>GO Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_LIBRARY__GO_LINES = eINSTANCE.getPacLibrary_GOLines();

		/**
		 * The meta object literal for the '<em><b>Cobol Formatting</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__COBOL_FORMATTING = eINSTANCE.getPacLibrary_CobolFormatting();

		/**
		 * The meta object literal for the '<em><b>Cobol Folder</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__COBOL_FOLDER = eINSTANCE.getPacLibrary_CobolFolder();

		/**
		 * The meta object literal for the '<em><b>Cobol Project</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__COBOL_PROJECT = eINSTANCE.getPacLibrary_CobolProject();

		/**
		 * The meta object literal for the '<em><b>Skeleton Language</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__SKELETON_LANGUAGE = eINSTANCE.getPacLibrary_SkeletonLanguage();

		/**
		 * The meta object literal for the '<em><b>Map Folder</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__MAP_FOLDER = eINSTANCE.getPacLibrary_MapFolder();

		/**
		 * The meta object literal for the '<em><b>Generation Projects</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_LIBRARY__GENERATION_PROJECTS = eINSTANCE.getPacLibrary_GenerationProjects();

		/**
		 * The meta object literal for the '<em>Generation Project</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getGenerationProject()
		 * @generated
		 */
		EClass GENERATION_PROJECT = eINSTANCE.getGenerationProject();

		/**
		 * The meta object literal for the '<em><b>Pattern</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERATION_PROJECT__PATTERN = eINSTANCE.getGenerationProject_Pattern();

		/**
		 * The meta object literal for the '<em><b>Design Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERATION_PROJECT__DESIGN_TYPE = eINSTANCE.getGenerationProject_DesignType();

		/**
		 * The meta object literal for the '<em><b>Rank</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERATION_PROJECT__RANK = eINSTANCE.getGenerationProject_Rank();

		/**
		 * The meta object literal for the '<em><b>Project</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERATION_PROJECT__PROJECT = eINSTANCE.getGenerationProject_Project();

		/**
		 * The meta object literal for the '<em><b>Folder</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute GENERATION_PROJECT__FOLDER = eINSTANCE.getGenerationProject_Folder();

		/**
		 * The meta object literal for the '<em>Pac GLine</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacGLine()
		 * @generated
		 */
		EClass PAC_GLINE = eINSTANCE.getPacGLine();

		/**
		 * The meta object literal for the '<em><b>Line Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_GLINE__LINE_TYPE = eINSTANCE.getPacGLine_LineType();

		/**
		 * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_GLINE__DESCRIPTION = eINSTANCE.getPacGLine_Description();

		/**
		 * The meta object literal for the '<em><b>Linked Entity</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_GLINE__LINKED_ENTITY = eINSTANCE.getPacGLine_LinkedEntity();

		/**
		 * The meta object literal for the '<em>Pac Macro Parameter</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacMacroParameter()
		 * @generated
		 */
		EClass PAC_MACRO_PARAMETER = eINSTANCE.getPacMacroParameter();

		/**
		 * The meta object literal for the '<em><b>Id</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_MACRO_PARAMETER__ID = eINSTANCE.getPacMacroParameter_Id();

		/**
		 * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_MACRO_PARAMETER__VALUE = eINSTANCE.getPacMacroParameter_Value();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_MACRO_PARAMETER__COMMENT = eINSTANCE.getPacMacroParameter_Comment();

		/**
		 * The meta object literal for the '<em><b>Data Unit</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_MACRO_PARAMETER__DATA_UNIT = eINSTANCE.getPacMacroParameter_DataUnit();

		/**
		 * The meta object literal for the '<em><b>Data Aggregate</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_MACRO_PARAMETER__DATA_AGGREGATE = eINSTANCE.getPacMacroParameter_DataAggregate();

		/**
		 * The meta object literal for the '<em><b>Data Element</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_MACRO_PARAMETER__DATA_ELEMENT = eINSTANCE.getPacMacroParameter_DataElement();

		/**
		 * The meta object literal for the '<em><b>Calling Element</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_MACRO_PARAMETER__CALLING_ELEMENT = eINSTANCE.getPacMacroParameter_CallingElement();

		/**
		 * The meta object literal for the '<em><b>Decimal Point Delimiter</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__DECIMAL_POINT_DELIMITER = eINSTANCE.getPacLibrary_DecimalPointDelimiter();

		/**
		 * The meta object literal for the '<em><b>Generated Language</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__GENERATED_LANGUAGE = eINSTANCE.getPacLibrary_GeneratedLanguage();

		/**
		 * The meta object literal for the '<em><b>Map Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_LIBRARY__MAP_TYPE = eINSTANCE.getPacLibrary_MapType();

		/**
		 * The meta object literal for the '<em>Pac Program</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacProgram()
		 * @generated
		 */
		EClass PAC_PROGRAM = eINSTANCE.getPacProgram();

		/**
		 * The meta object literal for the '<em><b>CP Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_PROGRAM__CP_LINES = eINSTANCE.getPacProgram_CPLines();

		/**
		 * The meta object literal for the '<em><b>CD Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_PROGRAM__CD_LINES = eINSTANCE.getPacProgram_CDLines();

		/**
		 * The meta object literal for the '<em><b>Variante</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__VARIANTE = eINSTANCE.getPacProgram_Variante();

		/**
		 * The meta object literal for the '<em><b>Presentation Option</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__PRESENTATION_OPTION = eINSTANCE.getPacProgram_PresentationOption();

		/**
		 * The meta object literal for the '<em><b>Program Structure</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__PROGRAM_STRUCTURE = eINSTANCE.getPacProgram_ProgramStructure();

		/**
		 * The meta object literal for the '<em><b>SQL Indicator</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__SQL_INDICATOR = eINSTANCE.getPacProgram_SQLIndicator();

		/**
		 * The meta object literal for the '<em><b>Presence Validation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__PRESENCE_VALIDATION = eINSTANCE.getPacProgram_PresenceValidation();

		/**
		 * The meta object literal for the '<em><b>GO Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_PROGRAM__GO_LINES = eINSTANCE.getPacProgram_GOLines();

		/**
		 * The meta object literal for the '<em><b>Cobol Folder</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__COBOL_FOLDER = eINSTANCE.getPacProgram_CobolFolder();

		/**
		 * The meta object literal for the '<em><b>Cobol Project</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__COBOL_PROJECT = eINSTANCE.getPacProgram_CobolProject();

		/**
		 * The meta object literal for the '<em><b>Skeleton Language</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_PROGRAM__SKELETON_LANGUAGE = eINSTANCE.getPacProgram_SkeletonLanguage();

		/**
		 * The meta object literal for the '<em>Pac WLine Data Element</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacWLineDataElement()
		 * @generated
		 */
		EClass PAC_WLINE_DATA_ELEMENT = eINSTANCE.getPacWLineDataElement();

		/**
		 * The meta object literal for the '<em><b>Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_DATA_ELEMENT__TYPE = eINSTANCE.getPacWLineDataElement_Type();

		/**
		 * The meta object literal for the '<em><b>Text Before</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_DATA_ELEMENT__TEXT_BEFORE = eINSTANCE.getPacWLineDataElement_TextBefore();

		/**
		 * The meta object literal for the '<em><b>Text After</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_DATA_ELEMENT__TEXT_AFTER = eINSTANCE.getPacWLineDataElement_TextAfter();

		/**
		 * The meta object literal for the '<em><b>Data Element</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_WLINE_DATA_ELEMENT__DATA_ELEMENT = eINSTANCE.getPacWLineDataElement_DataElement();

		/**
		 * The meta object literal for the '<em><b>Native Call</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_DATA_ELEMENT__NATIVE_CALL = eINSTANCE.getPacWLineDataElement_NativeCall();

		/**
		 * The meta object literal for the '<em>Pac WLine F</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacWLineF()
		 * @generated
		 */
		EClass PAC_WLINE_F = eINSTANCE.getPacWLineF();

		/**
		 * The meta object literal for the '<em><b>Common Description</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_WLINE_F__COMMON_DESCRIPTION = eINSTANCE.getPacWLineF_CommonDescription();

		/**
		 * The meta object literal for the '<em><b>Data Structure</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_WLINE_F__DATA_STRUCTURE = eINSTANCE.getPacWLineF_DataStructure();

		/**
		 * The meta object literal for the '<em><b>Segment Calls</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_WLINE_F__SEGMENT_CALLS = eINSTANCE.getPacWLineF_SegmentCalls();

		/**
		 * The meta object literal for the '<em><b>Group Segments</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_F__GROUP_SEGMENTS = eINSTANCE.getPacWLineF_GroupSegments();

		/**
		 * The meta object literal for the '<em><b>Native Call</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_F__NATIVE_CALL = eINSTANCE.getPacWLineF_NativeCall();

		/**
		 * The meta object literal for the '<em><b>Native Selection</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_F__NATIVE_SELECTION = eINSTANCE.getPacWLineF_NativeSelection();

		/**
		 * The meta object literal for the '<em><b>Pac Block Base</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_WLINE_F__PAC_BLOCK_BASE = eINSTANCE.getPacWLineF_PacBlockBase();

		/**
		 * The meta object literal for the '<em>Pac WLine Text</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacWLineText()
		 * @generated
		 */
		EClass PAC_WLINE_TEXT = eINSTANCE.getPacWLineText();

		/**
		 * The meta object literal for the '<em><b>Text</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_WLINE_TEXT__TEXT = eINSTANCE.getPacWLineText_Text();

		/**
		 * The meta object literal for the '<em>Pac Data Aggregate</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacDataAggregate()
		 * @generated
		 */
		EClass PAC_DATA_AGGREGATE = eINSTANCE.getPacDataAggregate();

		/**
		 * The meta object literal for the '<em><b>Presence Check</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__PRESENCE_CHECK = eINSTANCE.getPacDataAggregate_PresenceCheck();

		/**
		 * The meta object literal for the '<em><b>Table Size</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__TABLE_SIZE = eINSTANCE.getPacDataAggregate_TableSize();

		/**
		 * The meta object literal for the '<em><b>Structure Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__STRUCTURE_CODE = eINSTANCE.getPacDataAggregate_StructureCode();

		/**
		 * The meta object literal for the '<em><b>Action Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__ACTION_CODE = eINSTANCE.getPacDataAggregate_ActionCode();

		/**
		 * The meta object literal for the '<em><b>Creation Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__CREATION_CODE = eINSTANCE.getPacDataAggregate_CreationCode();

		/**
		 * The meta object literal for the '<em><b>Modification Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__MODIFICATION_CODE = eINSTANCE.getPacDataAggregate_ModificationCode();

		/**
		 * The meta object literal for the '<em><b>Deletion Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__DELETION_CODE = eINSTANCE.getPacDataAggregate_DeletionCode();

		/**
		 * The meta object literal for the '<em><b>In Type4 Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__IN_TYPE4_CODE = eINSTANCE.getPacDataAggregate_InType4Code();

		/**
		 * The meta object literal for the '<em><b>In Type5 Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__IN_TYPE5_CODE = eINSTANCE.getPacDataAggregate_InType5Code();

		/**
		 * The meta object literal for the '<em><b>In Type6 Code</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__IN_TYPE6_CODE = eINSTANCE.getPacDataAggregate_InType6Code();

		/**
		 * The meta object literal for the '<em><b>Structure Code Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__STRUCTURE_CODE_VALUE = eINSTANCE.getPacDataAggregate_StructureCodeValue();

		/**
		 * The meta object literal for the '<em><b>Action Code Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__ACTION_CODE_VALUE = eINSTANCE.getPacDataAggregate_ActionCodeValue();

		/**
		 * The meta object literal for the '<em><b>GC Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__GC_LINES = eINSTANCE.getPacDataAggregate_GCLines();

		/**
		 * The meta object literal for the '<em><b>GE Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__GE_LINES = eINSTANCE.getPacDataAggregate_GELines();

		/**
		 * The meta object literal for the '<em><b>GO Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__GO_LINES = eINSTANCE.getPacDataAggregate_GOLines();

		/**
		 * The meta object literal for the '<em><b>GG Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__GG_LINES = eINSTANCE.getPacDataAggregate_GGLines();

		/**
		 * The meta object literal for the '<em><b>Pac Generation Header</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__PAC_GENERATION_HEADER = eINSTANCE.getPacDataAggregate_PacGenerationHeader();

		/**
		 * The meta object literal for the '<em><b>Logical View Attributes</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__LOGICAL_VIEW_ATTRIBUTES = eINSTANCE.getPacDataAggregate_LogicalViewAttributes();

		/**
		 * The meta object literal for the '<em><b>Data Aggregate Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__DATA_AGGREGATE_TYPE = eINSTANCE.getPacDataAggregate_DataAggregateType();

		/**
		 * The meta object literal for the '<em><b>Occurences Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_DATA_AGGREGATE__OCCURENCES_NUMBER = eINSTANCE.getPacDataAggregate_OccurencesNumber();

		/**
		 * The meta object literal for the '<em><b>Table Attributes</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__TABLE_ATTRIBUTES = eINSTANCE.getPacDataAggregate_TableAttributes();

		/**
		 * The meta object literal for the '<em><b>Ss Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_DATA_AGGREGATE__SS_LINES = eINSTANCE.getPacDataAggregate_SsLines();

		/**
		 * The meta object literal for the '<em>Pac Radical Entity</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacRadicalEntity()
		 * @generated
		 */
		EClass PAC_RADICAL_ENTITY = eINSTANCE.getPacRadicalEntity();

		/**
		 * The meta object literal for the '<em><b>Namespace</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_RADICAL_ENTITY__NAMESPACE = eINSTANCE.getPacRadicalEntity_Namespace();

		/**
		 * The meta object literal for the '<em><b>Generation Parameter</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_RADICAL_ENTITY__GENERATION_PARAMETER = eINSTANCE.getPacRadicalEntity_GenerationParameter();

		/**
		 * The meta object literal for the '<em>Pac Namespace</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacNamespace()
		 * @generated
		 */
		EClass PAC_NAMESPACE = eINSTANCE.getPacNamespace();

		/**
		 * The meta object literal for the '<em><b>Base</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_NAMESPACE__BASE = eINSTANCE.getPacNamespace_Base();

		/**
		 * The meta object literal for the '<em><b>Session</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_NAMESPACE__SESSION = eINSTANCE.getPacNamespace_Session();

		/**
		 * The meta object literal for the '<em><b>Timestamp</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_NAMESPACE__TIMESTAMP = eINSTANCE.getPacNamespace_Timestamp();

		/**
		 * The meta object literal for the '<em><b>Library Name</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_NAMESPACE__LIBRARY_NAME = eINSTANCE.getPacNamespace_LibraryName();

		/**
		 * The meta object literal for the '<em><b>Library Names</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_NAMESPACE__LIBRARY_NAMES = eINSTANCE.getPacNamespace_LibraryNames();

		/**
		 * The meta object literal for the '<em>Pac Structure</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacStructure()
		 * @generated
		 */
		EClass PAC_STRUCTURE = eINSTANCE.getPacStructure();

		/**
		 * The meta object literal for the '<em><b>Structure ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_STRUCTURE__STRUCTURE_ID = eINSTANCE.getPacStructure_StructureID();

		/**
		 * The meta object literal for the '<em><b>Targets</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_STRUCTURE__TARGETS = eINSTANCE.getPacStructure_Targets();

		/**
		 * The meta object literal for the '<em>Pac Target</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacTarget()
		 * @generated
		 */
		EClass PAC_TARGET = eINSTANCE.getPacTarget();

		/**
		 * The meta object literal for the '<em><b>Data Definition</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_TARGET__DATA_DEFINITION = eINSTANCE.getPacTarget_DataDefinition();

		/**
		 * The meta object literal for the '<em><b>Column</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_TARGET__COLUMN = eINSTANCE.getPacTarget_Column();

		/**
		 * The meta object literal for the '<em><b>Source Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_TARGET__SOURCE_LINES = eINSTANCE.getPacTarget_SourceLines();

		/**
		 * The meta object literal for the '<em><b>Data Description</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_TARGET__DATA_DESCRIPTION = eINSTANCE.getPacTarget_DataDescription();

		/**
		 * The meta object literal for the '<em>Pac Source Line</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacSourceLine()
		 * @generated
		 */
		EClass PAC_SOURCE_LINE = eINSTANCE.getPacSourceLine();

		/**
		 * The meta object literal for the '<em><b>Continued</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_SOURCE_LINE__CONTINUED = eINSTANCE.getPacSourceLine_Continued();

		/**
		 * The meta object literal for the '<em><b>Operation</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_SOURCE_LINE__OPERATION = eINSTANCE.getPacSourceLine_Operation();

		/**
		 * The meta object literal for the '<em><b>Ws Prefix</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_SOURCE_LINE__WS_PREFIX = eINSTANCE.getPacSourceLine_WsPrefix();

		/**
		 * The meta object literal for the '<em><b>Source</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_SOURCE_LINE__SOURCE = eINSTANCE.getPacSourceLine_Source();

		/**
		 * The meta object literal for the '<em><b>Condition</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_SOURCE_LINE__CONDITION = eINSTANCE.getPacSourceLine_Condition();

		/**
		 * The meta object literal for the '<em>Pac Spool Structure</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacSpoolStructure()
		 * @generated
		 */
		EClass PAC_SPOOL_STRUCTURE = eINSTANCE.getPacSpoolStructure();

		/**
		 * The meta object literal for the '<em>Pac Category</em>' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl#getPacCategory()
		 * @generated
		 */
		EClass PAC_CATEGORY = eINSTANCE.getPacCategory();

		/**
		 * The meta object literal for the '<em><b>Edition Lines</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference PAC_CATEGORY__EDITION_LINES = eINSTANCE.getPacCategory_EditionLines();

		/**
		 * The meta object literal for the '<em><b>Category ID</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_CATEGORY__CATEGORY_ID = eINSTANCE.getPacCategory_CategoryID();

		/**
		 * The meta object literal for the '<em><b>Category Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_CATEGORY__CATEGORY_TYPE = eINSTANCE.getPacCategory_CategoryType();

		/**
		 * The meta object literal for the '<em><b>Comment</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_CATEGORY__COMMENT = eINSTANCE.getPacCategory_Comment();

		/**
		 * The meta object literal for the '<em><b>Repetition</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_CATEGORY__REPETITION = eINSTANCE.getPacCategory_Repetition();

		/**
		 * The meta object literal for the '<em><b>Category Condition</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute PAC_CATEGORY__CATEGORY_CONDITION = eINSTANCE.getPacCategory_CategoryCondition();

	}

} //PacbasePackage
