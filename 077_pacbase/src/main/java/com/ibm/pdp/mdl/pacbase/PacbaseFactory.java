package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.ibm.pdp.mdl.pacbase.PacbasePackage
 * @generated
 */
public interface PacbaseFactory extends EFactory {

	String copyright =  "Licensed Materials - Property of Example Corp\n" +
    "5725-H03\n" +
    "(C) Copyright Example Corp. 2010, 2019.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; 

	/**
	 * The singleton instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	 PacbaseFactory eINSTANCE = PacbaseFactoryImpl.init();

	 /**
	  * Returns a new object of class '<em>Call Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Call Line</em>'.
	  * @generated
	  */
	 PacCallLine createPacCallLine();

	 /**
	  * Returns a new object of class '<em>Filter</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Filter</em>'.
	  * @generated
	  */
	 PacFilter createPacFilter();

	 /**
	  * Returns a new object of class '<em>class</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>class</em>'.
	  * @generated
	  */
	 PacClass createPacClass();

	 /**
	  * Returns a new object of class '<em>feature</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>feature</em>'.
	  * @generated
	  */
	 PacFeature createPacFeature();

	 /**
	  * Returns a new object of class '<em>field</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>field</em>'.
	  * @generated
	  */
	 PacField createPacField();

	 /**
	  * Returns a new object of class '<em>Reference Request</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Reference Request</em>'.
	  * @generated
	  */
	 PacReferenceRequest createPacReferenceRequest();

	 /**
	  * Returns a new object of class '<em>Request Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Request Line</em>'.
	  * @generated
	  */
	 PacRequestLine createPacRequestLine();

	 /**
	  * Returns a new object of class '<em>Search Request</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Search Request</em>'.
	  * @generated
	  */
	 PacSearchRequest createPacSearchRequest();

	 /**
	  * Returns a new object of class '<em>Title Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Title Line</em>'.
	  * @generated
	  */
	 PacTitleLine createPacTitleLine();

	 /**
	  * Returns a new object of class '<em>Volume</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Volume</em>'.
	  * @generated
	  */
	 PacVolume createPacVolume();

	 /**
	  * Returns a new object of class '<em>Common Line Description</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Common Line Description</em>'.
	  * @generated
	  */
	 PacCommonLineDescription createPacCommonLineDescription();

	 /**
	  * Returns a new object of class '<em>CD Line DS</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CD Line DS</em>'.
	  * @generated
	  */
	 PacCDLineDataStructure createPacCDLineDataStructure();

	 /**
	  * Returns a new object of class '<em>Data Structure Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Structure Call</em>'.
	  * @generated
	  */
	 PacDataStructureCall createPacDataStructureCall();

	 /**
	  * Returns a new object of class '<em>Segment Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Segment Call</em>'.
	  * @generated
	  */
	 PacSegmentCall createPacSegmentCall();

	 /**
	  * Returns a new object of class '<em>CD Line RT</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CD Line RT</em>'.
	  * @generated
	  */
	 PacCDLineReport createPacCDLineReport();

	 /**
	  * Returns a new object of class '<em>Report Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Report Call</em>'.
	  * @generated
	  */
	 PacReportCall createPacReportCall();

	 /**
	  * Returns a new object of class '<em>Report</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Report</em>'.
	  * @generated
	  */
	 PacReport createPacReport();

	 /**
	  * Returns a new object of class '<em>CP Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CP Line</em>'.
	  * @generated
	  */
	 PacCPLine createPacCPLine();

	 /**
	  * Returns a new object of class '<em>Macro</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Macro</em>'.
	  * @generated
	  */
	 PacMacro createPacMacro();

	 /**
	  * Returns a new object of class '<em>Macro Comment</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Macro Comment</em>'.
	  * @generated
	  */
	 PacMacroComment createPacMacroComment();

	 /**
	  * Returns a new object of class '<em>Library</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Library</em>'.
	  * @generated
	  */
	 PacLibrary createPacLibrary();

	 /**
	  * Returns a new object of class '<em>Generation Project</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Generation Project</em>'.
	  * @generated
	  */
	 GenerationProject createGenerationProject();

	 /**
	  * Returns a new object of class '<em>GLine</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>GLine</em>'.
	  * @generated
	  */
	 PacGLine createPacGLine();

	 /**
	  * Returns a new object of class '<em>Macro Parameter</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Macro Parameter</em>'.
	  * @generated
	  */
	 PacMacroParameter createPacMacroParameter();

	 /**
	  * Returns a new object of class '<em>Program</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Program</em>'.
	  * @generated
	  */
	 PacProgram createPacProgram();

	 /**
	  * Returns a new object of class '<em>WLine Data Element</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>WLine Data Element</em>'.
	  * @generated
	  */
	 PacWLineDataElement createPacWLineDataElement();

	 /**
	  * Returns a new object of class '<em>WLine F</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>WLine F</em>'.
	  * @generated
	  */
	 PacWLineF createPacWLineF();

	 /**
	  * Returns a new object of class '<em>WLine Text</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>WLine Text</em>'.
	  * @generated
	  */
	 PacWLineText createPacWLineText();

	 /**
	  * Returns a new object of class '<em>Data Aggregate</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Aggregate</em>'.
	  * @generated
	  */
	 PacDataAggregate createPacDataAggregate();

	 /**
	  * Returns a new object of class '<em>Namespace</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Namespace</em>'.
	  * @generated
	  */
	 PacNamespace createPacNamespace();

	 /**
	  * Returns a new object of class '<em>Structure</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Structure</em>'.
	  * @generated
	  */
	 PacStructure createPacStructure();

	 /**
	  * Returns a new object of class '<em>Target</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Target</em>'.
	  * @generated
	  */
	 PacTarget createPacTarget();

	 /**
	  * Returns a new object of class '<em>Source Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Source Line</em>'.
	  * @generated
	  */
	 PacSourceLine createPacSourceLine();

	 /**
	  * Returns a new object of class '<em>Spool Structure</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Spool Structure</em>'.
	  * @generated
	  */
	 PacSpoolStructure createPacSpoolStructure();

	 /**
	  * Returns a new object of class '<em>Category</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Category</em>'.
	  * @generated
	  */
	 PacCategory createPacCategory();

	 /**
	  * Returns a new object of class '<em>Edition Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Edition Line</em>'.
	  * @generated
	  */
	 PacEditionLine createPacEditionLine();

	 /**
	  * Returns a new object of class '<em>Label</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Label</em>'.
	  * @generated
	  */
	 PacLabel createPacLabel();

	 /**
	  * Returns a new object of class '<em>Data Element Description</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Element Description</em>'.
	  * @generated
	  */
	 PacDataElementDescription createPacDataElementDescription();

	 /**
	  * Returns a new object of class '<em>Data Element Timestamp</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Element Timestamp</em>'.
	  * @generated
	  */
	 PacDataElementTimestamp createPacDataElementTimestamp();

	 /**
	  * Returns a new object of class '<em>Data Element</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Element</em>'.
	  * @generated
	  */
	 PacDataElement createPacDataElement();

	 /**
	  * Returns a new object of class '<em>DLine</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>DLine</em>'.
	  * @generated
	  */
	 PacDLine createPacDLine();

	 /**
	  * Returns a new object of class '<em>Data Unit</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Unit</em>'.
	  * @generated
	  */
	 PacDataUnit createPacDataUnit();

	 /**
	  * Returns a new object of class '<em>Data Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Call</em>'.
	  * @generated
	  */
	 PacDataCall createPacDataCall();

	 /**
	  * Returns a new object of class '<em>Presence Check</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Presence Check</em>'.
	  * @generated
	  */
	 PacPresenceCheck createPacPresenceCheck();

	 /**
	  * Returns a new object of class '<em>Data Call More</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Data Call More</em>'.
	  * @generated
	  */
	 PacDataCallMore createPacDataCallMore();

	 /**
	  * Returns a new object of class '<em>SQL Data Base Element</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>SQL Data Base Element</em>'.
	  * @generated
	  */
	 PacSQLDataBaseElement createPacSQLDataBaseElement();

	 /**
	  * Returns a new object of class '<em>Socrate Element</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Socrate Element</em>'.
	  * @generated
	  */
	 PacSocrateElement createPacSocrateElement();

	 /**
	  * Returns a new object of class '<em>Sub Schema Assignment</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Sub Schema Assignment</em>'.
	  * @generated
	  */
	 PacSubSchemaAssignment createPacSubSchemaAssignment();

	 /**
	  * Returns a new object of class '<em>Filler</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Filler</em>'.
	  * @generated
	  */
	 PacFiller createPacFiller();

	 /**
	  * Returns a new object of class '<em>Client Usage And Organization</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Client Usage And Organization</em>'.
	  * @generated
	  */
	 PacClientUsageAndOrganization createPacClientUsageAndOrganization();

	 /**
	  * Returns a new object of class '<em>Server Usage And Organization</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Server Usage And Organization</em>'.
	  * @generated
	  */
	 PacServerUsageAndOrganization createPacServerUsageAndOrganization();

	 /**
	  * Returns a new object of class '<em>Block Base</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Block Base</em>'.
	  * @generated
	  */
	 PacBlockBase createPacBlockBase();

	 /**
	  * Returns a new object of class '<em>DH Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>DH Line</em>'.
	  * @generated
	  */
	 PacDHLine createPacDHLine();

	 /**
	  * Returns a new object of class '<em>DC Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>DC Line</em>'.
	  * @generated
	  */
	 PacDCLine createPacDCLine();

	 /**
	  * Returns a new object of class '<em>DR Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>DR Line</em>'.
	  * @generated
	  */
	 PacDRLine createPacDRLine();

	 /**
	  * Returns a new object of class '<em>KLine</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>KLine</em>'.
	  * @generated
	  */
	 PacKLine createPacKLine();

	 /**
	  * Returns a new object of class '<em>Screen</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Screen</em>'.
	  * @generated
	  */
	 PacScreen createPacScreen();

	 /**
	  * Returns a new object of class '<em>CSLine Segment Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CSLine Segment Call</em>'.
	  * @generated
	  */
	 PacCSLineSegmentCall createPacCSLineSegmentCall();

	 /**
	  * Returns a new object of class '<em>CSLine Data Element Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CSLine Data Element Call</em>'.
	  * @generated
	  */
	 PacCSLineDataElementCall createPacCSLineDataElementCall();

	 /**
	  * Returns a new object of class '<em>Text</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Text</em>'.
	  * @generated
	  */
	 PacText createPacText();

	 /**
	  * Returns a new object of class '<em>Text Section</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Text Section</em>'.
	  * @generated
	  */
	 PacTextSection createPacTextSection();

	 /**
	  * Returns a new object of class '<em>Text Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Text Line</em>'.
	  * @generated
	  */
	 PacTextLine createPacTextLine();

	 /**
	  * Returns a new object of class '<em>Text Assignment Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Text Assignment Line</em>'.
	  * @generated
	  */
	 PacTextAssignmentLine createPacTextAssignmentLine();

	 /**
	  * Returns a new object of class '<em>Assignment Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Assignment Call</em>'.
	  * @generated
	  */
	 AssignmentCall createAssignmentCall();

	 /**
	  * Returns a new object of class '<em>Text Assignment Text</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Text Assignment Text</em>'.
	  * @generated
	  */
	 PacTextAssignmentText createPacTextAssignmentText();

	 /**
	  * Returns a new object of class '<em>Library Substitution Generation Header</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Library Substitution Generation Header</em>'.
	  * @generated
	  */
	 PacLibrarySubstitutionGenerationHeader createPacLibrarySubstitutionGenerationHeader();

	 /**
	  * Returns a new object of class '<em>Block Base Generation Element</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Block Base Generation Element</em>'.
	  * @generated
	  */
	 PacBlockBaseGenerationElement createPacBlockBaseGenerationElement();

	 /**
	  * Returns a new object of class '<em>Generation Element Guide</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Generation Element Guide</em>'.
	  * @generated
	  */
	 PacGenerationElementGuide createPacGenerationElementGuide();

	 /**
	  * Returns a new object of class '<em>Generation Element Virtual</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Generation Element Virtual</em>'.
	  * @generated
	  */
	 PacGenerationElementVirtual createPacGenerationElementVirtual();

	 /**
	  * Returns a new object of class '<em>Generation Element From Virtual</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Generation Element From Virtual</em>'.
	  * @generated
	  */
	 PacGenerationElementFromVirtual createPacGenerationElementFromVirtual();

	 /**
	  * Returns a new object of class '<em>Generation Element From Guide</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Generation Element From Guide</em>'.
	  * @generated
	  */
	 PacGenerationElementFromGuide createPacGenerationElementFromGuide();

	 /**
	  * Returns a new object of class '<em>Source Inheritance Generation Header</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Source Inheritance Generation Header</em>'.
	  * @generated
	  */
	 PacSourceInheritanceGenerationHeader createPacSourceInheritanceGenerationHeader();

	 /**
	  * Returns a new object of class '<em>DA Logical View</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>DA Logical View</em>'.
	  * @generated
	  */
	 PacDALogicalView createPacDALogicalView();

	 /**
	  * Returns a new object of class '<em>DA Table</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>DA Table</em>'.
	  * @generated
	  */
	 PacDATable createPacDATable();

	 /**
	  * Returns a new object of class '<em>Sub Schema Sub System Definition</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Sub Schema Sub System Definition</em>'.
	  * @generated
	  */
	 PacSubSchemaSubSystemDefinition createPacSubSchemaSubSystemDefinition();

	 /**
	  * Returns a new object of class '<em>Logical View Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Logical View Call</em>'.
	  * @generated
	  */
	 PacLogicalViewCall createPacLogicalViewCall();

	 /**
	  * Returns a new object of class '<em>Dialog Server</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Dialog Server</em>'.
	  * @generated
	  */
	 PacDialogServer createPacDialogServer();

	 /**
	  * Returns a new object of class '<em>Server</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Server</em>'.
	  * @generated
	  */
	 PacServer createPacServer();

	 /**
	  * Returns a new object of class '<em>CSLine Server Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CSLine Server Call</em>'.
	  * @generated
	  */
	 PacCSLineServerCall createPacCSLineServerCall();

	 /**
	  * Returns a new object of class '<em>CSLine Logical View Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CSLine Logical View Call</em>'.
	  * @generated
	  */
	 PacCSLineLogicalViewCall createPacCSLineLogicalViewCall();

	 /**
	  * Returns a new object of class '<em>Reference Type</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Reference Type</em>'.
	  * @generated
	  */
	 PacReferenceType createPacReferenceType();

	 /**
	  * Returns a new object of class '<em>Reference Constraint</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Reference Constraint</em>'.
	  * @generated
	  */
	 PacReferenceConstraint createPacReferenceConstraint();

	 /**
	  * Returns a new object of class '<em>User Entity</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>User Entity</em>'.
	  * @generated
	  */
	 PacUserEntity createPacUserEntity();

	 /**
	  * Returns a new object of class '<em>Input Aid</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Input Aid</em>'.
	  * @generated
	  */
	 PacInputAid createPacInputAid();

	 /**
	  * Returns a new object of class '<em>Input Aid Symbolic Value Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Input Aid Symbolic Value Line</em>'.
	  * @generated
	  */
	 PacInputAidSymbolicValueLine createPacInputAidSymbolicValueLine();

	 /**
	  * Returns a new object of class '<em>Input Aid Description Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Input Aid Description Line</em>'.
	  * @generated
	  */
	 PacInputAidDescriptionLine createPacInputAidDescriptionLine();

	 /**
	  * Returns a new object of class '<em>Input Aid GLine</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Input Aid GLine</em>'.
	  * @generated
	  */
	 PacInputAidGLine createPacInputAidGLine();

	 /**
	  * Returns a new object of class '<em>Gen Elem From Guide Input Aid</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Gen Elem From Guide Input Aid</em>'.
	  * @generated
	  */
	 PacGenElemFromGuideInputAid createPacGenElemFromGuideInputAid();

	 /**
	  * Returns a new object of class '<em>Gen Elem From Virtual Input Aid</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Gen Elem From Virtual Input Aid</em>'.
	  * @generated
	  */
	 PacGenElemFromVirtualInputAid createPacGenElemFromVirtualInputAid();

	 /**
	  * Returns a new object of class '<em>Error Label</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Error Label</em>'.
	  * @generated
	  */
	 PacErrorLabel createPacErrorLabel();

	 /**
	  * Returns a new object of class '<em>Error Label Entities Selected</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Error Label Entities Selected</em>'.
	  * @generated
	  */
	 PacErrorLabelEntitiesSelected createPacErrorLabelEntitiesSelected();

	 /**
	  * Returns a new object of class '<em>Copybook</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Copybook</em>'.
	  * @generated
	  */
	 PacCopybook createPacCopybook();

	 /**
	  * Returns a new object of class '<em>Copybook Entities Selected</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Copybook Entities Selected</em>'.
	  * @generated
	  */
	 PacCopybookEntitiesSelected createPacCopybookEntitiesSelected();

	 /**
	  * Returns a new object of class '<em>Reference Type Extension</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Reference Type Extension</em>'.
	  * @generated
	  */
	 PacReferenceTypeExtension createPacReferenceTypeExtension();

	 /**
	  * Returns a new object of class '<em>Abstract Dialog Folder</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Abstract Dialog Folder</em>'.
	  * @generated
	  */
	 PacAbstractDialogFolder createPacAbstractDialogFolder();

	 /**
	  * Returns a new object of class '<em>Root Node</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Root Node</em>'.
	  * @generated
	  */
	 PacRootNode createPacRootNode();

	 /**
	  * Returns a new object of class '<em>Child Node</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Child Node</em>'.
	  * @generated
	  */
	 PacChildNode createPacChildNode();

	 /**
	  * Returns a new object of class '<em>Node Display Key</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Node Display Key</em>'.
	  * @generated
	  */
	 PacNodeDisplayKey createPacNodeDisplayKey();

	 /**
	  * Returns a new object of class '<em>Dialog Folder</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Dialog Folder</em>'.
	  * @generated
	  */
	 PacDialogFolder createPacDialogFolder();

	 /**
	  * Returns a new object of class '<em>Folder</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Folder</em>'.
	  * @generated
	  */
	 PacFolder createPacFolder();

	 /**
	  * Returns a new object of class '<em>Dialog Communication Monitor</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Dialog Communication Monitor</em>'.
	  * @generated
	  */
	 PacDialogCommunicationMonitor createPacDialogCommunicationMonitor();

	 /**
	  * Returns a new object of class '<em>Communication Monitor</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Communication Monitor</em>'.
	  * @generated
	  */
	 PacCommunicationMonitor createPacCommunicationMonitor();

	 /**
	  * Returns a new object of class '<em>Dialog Folder View</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Dialog Folder View</em>'.
	  * @generated
	  */
	 PacDialogFolderView createPacDialogFolderView();

	 /**
	  * Returns a new object of class '<em>Folder View</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Folder View</em>'.
	  * @generated
	  */
	 PacFolderView createPacFolderView();

	 /**
	  * Returns a new object of class '<em>Meta Entity</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Meta Entity</em>'.
	  * @generated
	  */
	 PacMetaEntity createPacMetaEntity();

	 /**
	  * Returns a new object of class '<em>Option Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Option Line</em>'.
	  * @generated
	  */
	 PacOptionLine createPacOptionLine();
	 
	 /**
	  * Returns a new object of class '<em>Assigned Text Line</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Assigned Text Line</em>'.
	  * @generated
	  */
	 PacAssignedTextLine createPacAssignedTextLine();

	 /**
	  * Returns a new object of class '<em>Generation Header</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Generation Header</em>'.
	  * @generated
	  */
	 PacGenerationHeader createPacGenerationHeader();
	 
	 /**
	  * Returns a new object of class '<em>Dialog</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Dialog</em>'.
	  * @generated
	  */
	 PacDialog createPacDialog();

	 /**
	  * Returns a new object of class '<em>Dialog Monitor</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Dialog Monitor</em>'.
	  * @generated
	  */
	 PacDialogMonitor createPacDialogMonitor();

	 /**
	  * Returns a new object of class '<em>Screen Called Monitor</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>Screen Called Monitor</em>'.
	  * @generated
	  */
	 PacScreenCalledMonitor createPacScreenCalledMonitor();

	 /**
	  * Returns a new object of class '<em>CE Line Label</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CE Line Label</em>'.
	  * @generated
	  */
	 PacCELineLabel createPacCELineLabel();

	 /**
	  * Returns a new object of class '<em>CE Line Category</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CE Line Category</em>'.
	  * @generated
	  */
	 PacCELineCategory createPacCELineCategory();

	 /**
	  * Returns a new object of class '<em>CE Line Screen Call</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CE Line Screen Call</em>'.
	  * @generated
	  */
	 PacCELineScreenCall createPacCELineScreenCall();

	 /**
	  * Returns a new object of class '<em>CE Line Field</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CE Line Field</em>'.
	  * @generated
	  */
	 PacCELineField createPacCELineField();

	 /**
	  * Returns a new object of class '<em>CE Line Field Complement</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CE Line Field Complement</em>'.
	  * @generated
	  */
	 PacCELineFieldComplement createPacCELineFieldComplement();

	 /**
	  * Returns a new object of class '<em>CE Line Field Indicator</em>'.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return a new object of class '<em>CE Line Field Indicator</em>'.
	  * @generated
	  */
	 PacCELineFieldIndicator createPacCELineFieldIndicator();

	 /**
	  * Returns the package supported by this factory.
	  * <!-- begin-user-doc -->
	  * <!-- end-user-doc -->
	  * @return the package supported by this factory.
	  * @generated
	  */
	 PacbasePackage getPacbasePackage();

} //PacbaseFactory
