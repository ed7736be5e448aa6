package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;
import org.eclipse.emf.ecore.EPackage;

/**
 * Feature ids are numbered per class, not across the package, so the same value means different
 * things in different classes. PAC_FILTER__CLASSES, PAC_CLASS__NAME, PAC_FIELD__NAME and
 * PAC_REPORT_CALL__REPORT are all 0, and PAC_REFERENCE_REQUEST__FROM_INSTANCE is 0 as well. A
 * feature id is only meaningful together with the meta object id of the class it was taken from,
 * and a switch over feature ids has to be chosen by class first.
 */
public interface PacbasePackage extends EPackage {

  /**
   * The copyright.
   */
  String copyright =
    "Licensed Materials - Property of Sample Vendor\n" +
    "5725-H03\n" +
    "(C) Copyright Sample Vendor 2010, 2019.   All rights reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

  /**
   * The package name.
   */
  String eNAME = "pacbase";

  /**
   * The package namespace URI.
   */
  String eNS_URI = "http:///pacbase.ecore";

  /**
   * The package namespace name.
   */
  String eNS_PREFIX = "pacbase";

  /**
   * The package instance.
   */
  PacbasePackage eINSTANCE = PacbasePackageImpl.init();

  /**
   * The meta object id for the '<em>Volume Line</em>' class.
   */
  int PAC_VOLUME_LINE = 1;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' feature.
   */
  int PAC_VOLUME_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' feature.
   */
  int PAC_VOLUME_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' feature.
   */
  int PAC_VOLUME_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' feature.
   */
  int PAC_VOLUME_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' feature.
   */
  int PAC_VOLUME_LINE__SUB_CHAPTER = 4;

  /**
   * The number of structural features of the '<em>Volume Line</em>' class.
   */
  int PAC_VOLUME_LINE_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '<em>Call Line</em>' class.
   */
  int PAC_CALL_LINE = 0;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' feature.
   */
  int PAC_CALL_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' feature.
   */
  int PAC_CALL_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' feature.
   */
  int PAC_CALL_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' feature.
   */
  int PAC_CALL_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' feature.
   */
  int PAC_CALL_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Filter</b></em>' feature.
   */
  int PAC_CALL_LINE__FILTER = 5;

  /**
   * The feature id for the '<em><b>Called Instance</b></em>' feature.
   */
  int PAC_CALL_LINE__CALLED_INSTANCE = 6;

  /**
   * The feature id for the '<em><b>Description</b></em>' feature.
   */
  int PAC_CALL_LINE__DESCRIPTION = 7;

  /**
   * The feature id for the '<em><b>Where Fields</b></em>' feature.
   */
  int PAC_CALL_LINE__WHERE_FIELDS = 8;

  /**
   * The number of structural features of the '<em>Call Line</em>' class.
   */
  int PAC_CALL_LINE_FEATURE_COUNT = 9;

  /**
   * The meta object id for the '<em>Filter</em>' class.
   */
  int PAC_FILTER = 2;

  /**
   * The feature id for the '<em><b>Classes</b></em>' feature.
   */
  int PAC_FILTER__CLASSES = 0;

  /**
   * The feature id for the '<em><b>Retained Classes</b></em>' feature.
   */
  int PAC_FILTER__RETAINED_CLASSES = 1;

  /**
   * The number of structural features of the '<em>Filter</em>' class.
   */
  int PAC_FILTER_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '<em>Class</em>' class.
   */
  int PAC_CLASS = 3;

  /**
   * The meta object id for the '<em>Feature</em>' class.
   */
  int PAC_FEATURE = 4;

  /**
   * The meta object id for the '<em>Field</em>' class.
   */
  int PAC_FIELD = 5;

  /**
   * The feature id for the '<em><b>Name</b></em>' feature.
   */
  int PAC_CLASS__NAME = 0;

  /**
   * The feature id for the '<em><b>Retained Features</b></em>' feature.
   */
  int PAC_CLASS__RETAINED_FEATURES = 1;

  /**
   * The number of structural features of the '<em>Class</em>' class.
   */
  int PAC_CLASS_FEATURE_COUNT = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' feature.
   */
  int PAC_FEATURE__NAME = 0;

  /**
   * The number of structural features of the '<em>Feature</em>' class.
   */
  int PAC_FEATURE_FEATURE_COUNT = 1;

  /**
   * The feature id for the '<em><b>Name</b></em>' feature.
   */
  int PAC_FIELD__NAME = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' feature.
   */
  int PAC_FIELD__VALUE = 1;

  /**
   * The number of structural features of the '<em>Field</em>' class.
   */
  int PAC_FIELD_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '<em>Request</em>' class.
   */
  int PAC_REQUEST = 7;

  /**
   * The number of structural features of the '<em>Request</em>' class.
   */
  int PAC_REQUEST_FEATURE_COUNT = 0;

  /**
   * The meta object id for the '<em>Reference Request</em>' class.
   */
  int PAC_REFERENCE_REQUEST = 6;

  /**
   * The feature id for the '<em><b>From Instance</b></em>' feature.
   */
  int PAC_REFERENCE_REQUEST__FROM_INSTANCE = 0;

  /**
   * The feature id for the '<em><b>Recursive</b></em>' feature.
   */
  int PAC_REFERENCE_REQUEST__RECURSIVE = 1;

  /**
   * The feature id for the '<em><b>Direction</b></em>' feature.
   */
  int PAC_REFERENCE_REQUEST__DIRECTION = 2;

  /**
   * The number of structural features of the '<em>Reference Request</em>' class.
   */
  int PAC_REFERENCE_REQUEST_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '<em>Request Line</em>' class.
   */
  int PAC_REQUEST_LINE = 8;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' feature.
   */
  int PAC_REQUEST_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' feature.
   */
  int PAC_REQUEST_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' feature.
   */
  int PAC_REQUEST_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' feature.
   */
  int PAC_REQUEST_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' feature.
   */
  int PAC_REQUEST_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Request</b></em>' feature.
   */
  int PAC_REQUEST_LINE__REQUEST = 5;

  /**
   * The feature id for the '<em><b>Filter</b></em>' feature.
   */
  int PAC_REQUEST_LINE__FILTER = 6;

  /**
   * The number of structural features of the '<em>Request Line</em>' class.
   */
  int PAC_REQUEST_LINE_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '<em>Search Request</em>' class.
   */
  int PAC_SEARCH_REQUEST = 9;

  /**
   * The feature id for the '<em><b>Expression</b></em>' feature.
   */
  int PAC_SEARCH_REQUEST__EXPRESSION = 0;

  /**
   * The feature id for the '<em><b>Case Sensitive</b></em>' feature.
   */
  int PAC_SEARCH_REQUEST__CASE_SENSITIVE = 1;

  /**
   * The feature id for the '<em><b>Search For</b></em>' feature.
   */
  int PAC_SEARCH_REQUEST__SEARCH_FOR = 2;

  /**
   * The feature id for the '<em><b>Limit To</b></em>' feature.
   */
  int PAC_SEARCH_REQUEST__LIMIT_TO = 3;

  /**
   * The feature id for the '<em><b>Context</b></em>' feature.
   */
  int PAC_SEARCH_REQUEST__CONTEXT = 4;

  /**
   * The feature id for the '<em><b>Vision</b></em>' feature.
   */
  int PAC_SEARCH_REQUEST__VISION = 5;

  /**
   * The number of structural features of the '<em>Search Request</em>' class.
   */
  int PAC_SEARCH_REQUEST_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '<em>Title Line</em>' class.
   */
  int PAC_TITLE_LINE = 10;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' feature.
   */
  int PAC_TITLE_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' feature.
   */
  int PAC_TITLE_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' feature.
   */
  int PAC_TITLE_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' feature.
   */
  int PAC_TITLE_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' feature.
   */
  int PAC_TITLE_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Level</b></em>' feature.
   */
  int PAC_TITLE_LINE__LEVEL = 5;

  /**
   * The feature id for the '<em><b>Text</b></em>' feature.
   */
  int PAC_TITLE_LINE__TEXT = 6;

  /**
   * The number of structural features of the '<em>Title Line</em>' class.
   */
  int PAC_TITLE_LINE_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '<em>Volume</em>' class.
   */
  int PAC_VOLUME = 11;

  /**
   * The feature id for the '<em><b>Model Version</b></em>' feature.
   */
  int PAC_VOLUME__MODEL_VERSION = 0;

  /**
   * The feature id for the '<em><b>User Info</b></em>' feature.
   */
  int PAC_VOLUME__USER_INFO = 1;

  /**
   * The feature id for the '<em><b>Package</b></em>' feature.
   */
  int PAC_VOLUME__PACKAGE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' feature.
   */
  int PAC_VOLUME__NAME = 3;

  /**
   * The feature id for the '<em><b>Label</b></em>' feature.
   */
  int PAC_VOLUME__LABEL = 4;

  /**
   * The feature id for the '<em><b>Keywords</b></em>' feature.
   */
  int PAC_VOLUME__KEYWORDS = 5;

  /**
   * The feature id for the '<em><b>Technical Documentation</b></em>' feature.
   */
  int PAC_VOLUME__TECHNICAL_DOCUMENTATION = 6;

  /**
   * The feature id for the '<em><b>Functional Documentation</b></em>' feature.
   */
  int PAC_VOLUME__FUNCTIONAL_DOCUMENTATION = 7;

  /**
   * The feature id for the '<em><b>User Documentation</b></em>' feature.
   */
  int PAC_VOLUME__USER_DOCUMENTATION = 8;

  /**
   * The feature id for the '<em><b>Extensions</b></em>' feature.
   */
  int PAC_VOLUME__EXTENSIONS = 9;

  /**
   * The feature id for the '<em><b>Export Info</b></em>' feature.
   */
  int PAC_VOLUME__EXPORT_INFO = 10;

  /**
   * The feature id for the '<em><b>Field</b></em>' feature.
   */
  int PAC_VOLUME__FIELD = 11;

  /**
   * The feature id for the '<em><b>Meta Entity</b></em>' feature.
   */
  int PAC_VOLUME__META_ENTITY = 12;

  /**
   * The feature id for the '<em><b>Description Types</b></em>' feature.
   */
  int PAC_VOLUME__DESCRIPTION_TYPES = 13;

  /**
   * The feature id for the '<em><b>Master State Id</b></em>' feature.
   */
  int PAC_VOLUME__MASTER_STATE_ID = 14;

  /**
   * The feature id for the '<em><b>Entity Version</b></em>' feature.
   */
  int PAC_VOLUME__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Dlines</b></em>' feature.
   */
  int PAC_VOLUME__DLINES = 16;

  /**
   * The feature id for the '<em><b>Gc Lines</b></em>' feature.
   */
  int PAC_VOLUME__GC_LINES = 17;

  /**
   * The number of structural features of the '<em>Volume</em>' class.
   */
  int PAC_VOLUME_FEATURE_COUNT = 18;

  /**
   * The meta object id for the '<em>WLine</em>' class.
   */
  int PAC_ABSTRACT_WLINE = 13;

  /**
   * The meta object id for the '<em>CD Line</em>' class.
   */
  int PAC_ABSTRACT_CD_LINE = 14;

  /**
   * The meta object id for the '<em>Common Line Description</em>' class.
   */
  int PAC_COMMON_LINE_DESCRIPTION = 15;

  /**
   * The meta object id for the '<em>CD Line Data Structure</em>' class.
   */
  int PAC_CD_LINE_DATA_STRUCTURE = 16;

  /**
   * The meta object id for the '<em>Data Structure Call</em>' class.
   */
  int PAC_DATA_STRUCTURE_CALL = 17;

  /**
   * The meta object id for the '<em>Call</em>' class.
   */
  int PAC_ABSTRACT_CALL = 18;

  /**
   * The meta object id for the '<em>Segment Call</em>' class.
   */
  int PAC_SEGMENT_CALL = 19;

  /**
   * The meta object id for the '<em>CD Line Report</em>' class.
   */
  int PAC_CD_LINE_REPORT = 20;

  /**
   * The meta object id for the '<em>Report Call</em>' class.
   */
  int PAC_REPORT_CALL = 21;

  /**
   * The meta object id for the '<em>Report</em>' class.
   */
  int PAC_REPORT = 22;

  /**
   * The meta object id for the '<em>CP Line</em>' class.
   */
  int PAC_CP_LINE = 33;

  /**
   * The meta object id for the '<em>Structured Language Entity</em>' class.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY = 34;

  /**
   * The meta object id for the '<em>Macro</em>' class.
   */
  int PAC_MACRO = 37;

  /**
   * The meta object id for the '<em>Library</em>' class.
   */
  int PAC_LIBRARY = 31;

  /**
   * The meta object id for the '<em>Program</em>' class.
   */
  int PAC_PROGRAM = 39;

  /**
   * The meta object id for the '<em>WLine Data Element</em>' class.
   */
  int PAC_WLINE_DATA_ELEMENT = 40;

  /**
   * The meta object id for the '<em>WLine F</em>' class.
   */
  int PAC_WLINE_F = 41;

  /**
   * The meta object id for the '<em>WLine Text</em>' class.
   */
  int PAC_WLINE_TEXT = 47;

  /**
   * The meta object id for the '<em>Radical Entity</em>' class.
   */
  int PAC_RADICAL_ENTITY = 49;

  /**
   * The meta object id for the '<em>Data Aggregate</em>' class.
   */
  int PAC_DATA_AGGREGATE = 48;

  /**
   * The meta object id for the '<em>Namespace</em>' class.
   */
  int PAC_NAMESPACE = 23;

  /**
   * The meta object id for the '<em>Structure</em>' class.
   */
  int PAC_STRUCTURE = 24;

  /**
   * The meta object id for the '<em>Target</em>' class.
   */
  int PAC_TARGET = 25;

  /**
   * The meta object id for the '<em>Spool Structure</em>' class.
   */
  int PAC_SPOOL_STRUCTURE = 27;

  /**
   * The meta object id for the '<em>Category</em>' class.
   */
  int PAC_CATEGORY = 28;

  /**
   * The meta object id for the '<em>Edition Line</em>' class.
   */
  int PAC_EDITION_LINE = 29;

  /**
   * The meta object id for the '<em>Label</em>' class.
   */
  int PAC_LABEL = 30;

  /**
   * The meta object id for the '<em>GLine</em>' class.
   */
  int PAC_GLINE = 12;

  /**
   * The meta object id for the '<em>Macro Parameter</em>' class.
   */
  int PAC_MACRO_PARAMETER = 36;

  /**
   * The meta object id for the '<em>Data Element Description</em>' class.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION = 54;

  /**
   * The meta object id for the '<em>Data Element</em>' class.
   */
  int PAC_DATA_ELEMENT = 56;

  /**
   * The meta object id for the '<em>DLine</em>' class.
   */
  int PAC_DLINE = 57;

  /**
   * The meta object id for the '<em>Data Unit</em>' class.
   */
  int PAC_DATA_UNIT = 58;

  /**
   * The meta object id for the '<em>Data Call</em>' class.
   */
  int PAC_DATA_CALL = 59;

  /**
   * The meta object id for the '<em>Presence Check</em>' class.
   */
  int PAC_PRESENCE_CHECK = 50;

  /**
   * The meta object id for the '<em>Source Line</em>' class.
   */
  int PAC_SOURCE_LINE = 26;

  /**
   * The meta object id for the '<em>Macro Comment</em>' class.
   */
  int PAC_MACRO_COMMENT = 38;

  /**
   * The meta object id for the '<em>Data Component</em>' class.
   */
  int PAC_DATA_COMPONENT = 60;

  /**
   * The meta object id for the '<em>Data Call More</em>' class.
   */
  int PAC_DATA_CALL_MORE = 61;

  /**
   * The meta object id for the '<em>Filler</em>' class.
   */
  int PAC_FILLER = 65;

  /**
   * The meta object id for the '<em>Block Base</em>' class.
   */
  int PAC_BLOCK_BASE = 42;

  /**
   * The meta object id for the '<em>DH Line</em>' class.
   */
  int PAC_DH_LINE = 43;

  /**
   * The meta object id for the '<em>DC Line</em>' class.
   */
  int PAC_DC_LINE = 44;

  /**
   * The meta object id for the '<em>DR Line</em>' class.
   */
  int PAC_DR_LINE = 45;

  /**
   * The meta object id for the '<em>KLine</em>' class.
   */
  int PAC_KLINE = 46;

  /**
   * The meta object id for the '<em>Abstract Dialog</em>' class.
   */
  int PAC_ABSTRACT_DIALOG = 66;

  /**
   * The meta object id for the '<em>Screen</em>' class.
   */
  int PAC_SCREEN = 70;

  /**
   * The meta object id for the '<em>CE Line</em>' class.
   */
  int PAC_ABSTRACT_CE_LINE = 71;

  /**
   * The meta object id for the '<em>CS Line</em>' class.
   */
  int PAC_ABSTRACT_CS_LINE = 67;

  /**
   * The meta object id for the '<em>CS Line Data Element Call</em>' class.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL = 82;

  /**
   * The meta object id for the '<em>CS Line Segment Call</em>' class.
   */
  int PAC_CS_LINE_SEGMENT_CALL = 81;

  /**
   * The meta object id for the '<em>Dialog</em>' class.
   */
  int PAC_DIALOG = 72;

  /**
   * The meta object id for the '<em>CE Line Label</em>' class.
   */
  int PAC_CE_LINE_LABEL = 75;

  /**
   * The meta object id for the '<em>CE Line Category</em>' class.
   */
  int PAC_CE_LINE_CATEGORY = 76;

  /**
   * The meta object id for the '<em>CE Line Screen Call</em>' class.
   */
  int PAC_CE_LINE_SCREEN_CALL = 77;

  /**
   * The meta object id for the '<em>CE Line Field</em>' class.
   */
  int PAC_CE_LINE_FIELD = 78;

  /**
   * The meta object id for the '<em>CE Line Field Complement</em>' class.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT = 79;

  /**
   * The meta object id for the '<em>Text</em>' class.
   */
  int PAC_TEXT = 83;

  /**
   * The meta object id for the '<em>Text Section</em>' class.
   */
  int PAC_TEXT_SECTION = 84;

  /**
   * The meta object id for the '<em>Abstract Text Line</em>' class.
   */
  int PAC_ABSTRACTTEXT_LINE = 85;

  /**
   * The meta object id for the '<em>Text Line</em>' class.
   */
  int PAC_TEXT_LINE = 86;

  /**
   * The meta object id for the '<em>Text Assignment Line</em>' class.
   */
  int PAC_TEXT_ASSIGNMENT_LINE = 87;

  /**
   * The meta object id for the '<em>Text Assignment Text</em>' class.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT = 89;

  /**
   * The meta object id for the '<em>Library Substitution Generation Header</em>' class.
   */
  int PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER = 90;

  /**
   * The meta object id for the '<em>Abstract Generation Element</em>' class.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT = 91;

  /**
   * The meta object id for the '<em>Generation Element Guide</em>' class.
   */
  int PAC_GENERATION_ELEMENT_GUIDE = 93;

  /**
   * The meta object id for the '<em>Generation Element Virtual</em>' class.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL = 94;

  /**
   * The meta object id for the '<em>Generation Element From Virtual</em>' class.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL = 96;

  /**
   * The meta object id for the '<em>Generation Element From Guide</em>' class.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE = 95;

  /**
   * The meta object id for the '<em>Source Inheritance Generation Header</em>' class.
   */
  int PAC_SOURCE_INHERITANCE_GENERATION_HEADER = 97;

  /**
   * The meta object id for the '<em>Generation Header</em>' class.
   */
  int PAC_GENERATION_HEADER = 35;

  /**
   * The meta object id for the '<em>SQL Data Base Element</em>' class.
   */
  int PAC_SQL_DATA_BASE_ELEMENT = 62;

  /**
   * The meta object id for the '<em>Socrate Element</em>' class.
   */
  int PAC_SOCRATE_ELEMENT = 63;

  /**
   * The meta object id for the '<em>Block Base Generation Element</em>' class.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT = 92;

  /**
   * The meta object id for the '<em>DA Logical View</em>' class.
   */
  int PAC_DA_LOGICAL_VIEW = 51;

  /**
   * The meta object id for the '<em>DA Table</em>' class.
   */
  int PAC_DA_TABLE = 52;

  /**
   * The meta object id for the '<em>Sub Schema Sub System Definition</em>' class.
   */
  int PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION = 53;

  /**
   * The meta object id for the '<em>Sub Schema Assignment</em>' class.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT = 64;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' feature.
   */
  int PAC_GLINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' feature.
   */
  int PAC_GLINE__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' feature.
   */
  int PAC_GLINE__LINKED_ENTITY = 2;

  /**
   * The number of structural features of the '<em>GLine</em>' class.
   */
  int PAC_GLINE_FEATURE_COUNT = 3;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' feature.
   */
  int PAC_ABSTRACT_WLINE__COBOL_POSITION = 0;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' feature.
   */
  int PAC_ABSTRACT_WLINE__LINE_NUMBER = 1;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' feature.
   */
  int PAC_ABSTRACT_WLINE__OCCURS = 2;

  /**
   * The number of structural features of the '<em>WLine</em>' class.
   */
  int PAC_ABSTRACT_WLINE_FEATURE_COUNT = 3;

  /**
   * The feature id for the '<em><b>External Name</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__EXTERNAL_NAME = 0;

  /**
   * The feature id for the '<em><b>Access Mode</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__ACCESS_MODE = 1;

  /**
   * The feature id for the '<em><b>Io Mode</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__IO_MODE = 2;

  /**
   * The feature id for the '<em><b>Unit Type</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__UNIT_TYPE = 3;

  /**
   * The feature id for the '<em><b>Usage</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__USAGE = 4;

  /**
   * The feature id for the '<em><b>Common Description</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION = 5;

  /**
   * The feature id for the '<em><b>Physical Unit Type</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE = 6;

  /**
   * The feature id for the '<em><b>Physical Unit Type Complement</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE_COMPLEMENT = 7;

  /**
   * The feature id for the '<em><b>Access Key Data Element Code</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__ACCESS_KEY_DATA_ELEMENT_CODE = 8;

  /**
   * The feature id for the '<em><b>Block Factor</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__BLOCK_FACTOR = 9;

  /**
   * The feature id for the '<em><b>Block Type</b></em>' feature.
   */
  int PAC_ABSTRACT_CD_LINE__BLOCK_TYPE = 10;

  /**
   * The number of structural features of the '<em>CD Line</em>' class.
   */
  int PAC_ABSTRACT_CD_LINE_FEATURE_COUNT = 11;

  /**
   * The feature id for the '<em><b>Code in Program</b></em>' feature.
   */
  int PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM = 0;

  /**
   * The feature id for the '<em><b>Organization</b></em>' feature.
   */
  int PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION = 1;

  /**
   * The feature id for the '<em><b>Format Type</b></em>' feature.
   */
  int PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Sub Scheme</b></em>' feature.
   */
  int PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME = 3;

  /**
   * The feature id for the '<em><b>Generated Description Type</b></em>' feature.
   */
  int PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE = 4;

  /**
   * The feature id for the '<em><b>Cobol Record Level</b></em>' feature.
   */
  int PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL = 5;

  /**
   * The feature id for the '<em><b>Block Mode</b></em>' feature.
   */
  int PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE = 6;

  /**
   * The number of structural features of the '<em>Common Line Description</em>' class.
   */
  int PAC_COMMON_LINE_DESCRIPTION_FEATURE_COUNT = 7;

  /**
   * The feature id for the '<em><b>External Name</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__EXTERNAL_NAME = PAC_ABSTRACT_CD_LINE__EXTERNAL_NAME;

  /**
   * The feature id for the '<em><b>Access Mode</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__ACCESS_MODE = PAC_ABSTRACT_CD_LINE__ACCESS_MODE;

  /**
   * The feature id for the '<em><b>Io Mode</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__IO_MODE = PAC_ABSTRACT_CD_LINE__IO_MODE;

  /**
   * The feature id for the '<em><b>Unit Type</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__UNIT_TYPE = PAC_ABSTRACT_CD_LINE__UNIT_TYPE;

  /**
   * The feature id for the '<em><b>Usage</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__USAGE = PAC_ABSTRACT_CD_LINE__USAGE;

  /**
   * The feature id for the '<em><b>Common Description</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__COMMON_DESCRIPTION = PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION;

  /**
   * The feature id for the '<em><b>Physical Unit Type</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__PHYSICAL_UNIT_TYPE = PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE;

  /**
   * The feature id for the '<em><b>Physical Unit Type Complement</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__PHYSICAL_UNIT_TYPE_COMPLEMENT = PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE_COMPLEMENT;

  /**
   * The feature id for the '<em><b>Access Key Data Element Code</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__ACCESS_KEY_DATA_ELEMENT_CODE = PAC_ABSTRACT_CD_LINE__ACCESS_KEY_DATA_ELEMENT_CODE;

  /**
   * The feature id for the '<em><b>Block Factor</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__BLOCK_FACTOR = PAC_ABSTRACT_CD_LINE__BLOCK_FACTOR;

  /**
   * The feature id for the '<em><b>Block Type</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__BLOCK_TYPE = PAC_ABSTRACT_CD_LINE__BLOCK_TYPE;

  /**
   * The feature id for the '<em><b>Break Level</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__BREAK_LEVEL = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Sync Level</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__SYNC_LEVEL = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 1;

  /**
   * The feature id for the '<em><b>Sort Keys</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__SORT_KEYS = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 2;

  /**
   * The feature id for the '<em><b>Result Data Structure Code</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__RESULT_DATA_STRUCTURE_CODE = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 3;

  /**
   * The feature id for the '<em><b>Source Data Structure Code</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__SOURCE_DATA_STRUCTURE_CODE = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 4;

  /**
   * The feature id for the '<em><b>Transaction Break Level</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__TRANSACTION_BREAK_LEVEL = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 5;

  /**
   * The feature id for the '<em><b>File Status</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__FILE_STATUS = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 6;

  /**
   * The feature id for the '<em><b>Record Type Data Element Code</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__RECORD_TYPE_DATA_ELEMENT_CODE = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 7;

  /**
   * The feature id for the '<em><b>Data Structure Calls</b></em>' feature.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__DATA_STRUCTURE_CALLS = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 8;

  /**
   * The number of structural features of the '<em>CD Line Data Structure</em>' class.
   */
  int PAC_CD_LINE_DATA_STRUCTURE_FEATURE_COUNT = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 9;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' feature.
   */
  int PAC_ABSTRACT_CALL__COBOL_POSITION = 0;

  /**
   * The number of structural features of the '<em>Call</em>' class.
   */
  int PAC_ABSTRACT_CALL_FEATURE_COUNT = 1;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' feature.
   */
  int PAC_DATA_STRUCTURE_CALL__COBOL_POSITION = PAC_ABSTRACT_CALL__COBOL_POSITION;

  /**
   * The feature id for the '<em><b>Segment Calls</b></em>' feature.
   */
  int PAC_DATA_STRUCTURE_CALL__SEGMENT_CALLS = PAC_ABSTRACT_CALL_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Data Structure</b></em>' feature.
   */
  int PAC_DATA_STRUCTURE_CALL__DATA_STRUCTURE = PAC_ABSTRACT_CALL_FEATURE_COUNT + 1;

  /**
   * The number of structural features of the '<em>Data Structure Call</em>' class.
   */
  int PAC_DATA_STRUCTURE_CALL_FEATURE_COUNT = PAC_ABSTRACT_CALL_FEATURE_COUNT + 2;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' feature.
   */
  int PAC_SEGMENT_CALL__COBOL_POSITION = PAC_ABSTRACT_CALL__COBOL_POSITION;

  /**
   * The feature id for the '<em><b>Code in Program</b></em>' feature.
   */
  int PAC_SEGMENT_CALL__CODE_IN_PROGRAM = PAC_ABSTRACT_CALL_FEATURE_COUNT + 0;

  /**
   * The feature id for the '<em><b>Segment</b></em>' feature.
   */
  int PAC_SEGMENT_CALL__SEGMENT = PAC_ABSTRACT_CALL_FEATURE_COUNT + 1;

  /**
   * The number of structural features of the '<em>Segment Call</em>' class.
   */
  int PAC_SEGMENT_CALL_FEATURE_COUNT = PAC_ABSTRACT_CALL_FEATURE_COUNT + 2;

  /**
   * The feature id for the '<em><b>External Name</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__EXTERNAL_NAME = PAC_ABSTRACT_CD_LINE__EXTERNAL_NAME;

  /**
   * The feature id for the '<em><b>Access Mode</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__ACCESS_MODE = PAC_ABSTRACT_CD_LINE__ACCESS_MODE;

  /**
   * The feature id for the '<em><b>Io Mode</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__IO_MODE = PAC_ABSTRACT_CD_LINE__IO_MODE;

  /**
   * The feature id for the '<em><b>Unit Type</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__UNIT_TYPE = PAC_ABSTRACT_CD_LINE__UNIT_TYPE;

  /**
   * The feature id for the '<em><b>Usage</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__USAGE = PAC_ABSTRACT_CD_LINE__USAGE;

  /**
   * The feature id for the '<em><b>Common Description</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__COMMON_DESCRIPTION = PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION;

  /**
   * The feature id for the '<em><b>Physical Unit Type</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__PHYSICAL_UNIT_TYPE = PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE;

  /**
   * The feature id for the '<em><b>Physical Unit Type Complement</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__PHYSICAL_UNIT_TYPE_COMPLEMENT = PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE_COMPLEMENT;

  /**
   * The feature id for the '<em><b>Access Key Data Element Code</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__ACCESS_KEY_DATA_ELEMENT_CODE = PAC_ABSTRACT_CD_LINE__ACCESS_KEY_DATA_ELEMENT_CODE;

  /**
   * The feature id for the '<em><b>Block Factor</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__BLOCK_FACTOR = PAC_ABSTRACT_CD_LINE__BLOCK_FACTOR;

  /**
   * The feature id for the '<em><b>Block Type</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__BLOCK_TYPE = PAC_ABSTRACT_CD_LINE__BLOCK_TYPE;

  /**
   * The feature id for the '<em><b>Report Calls</b></em>' feature.
   */
  int PAC_CD_LINE_REPORT__REPORT_CALLS = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 0;

  /**
   * The number of structural features of the '<em>CD Line Report</em>' class.
   */
  int PAC_CD_LINE_REPORT_FEATURE_COUNT = PAC_ABSTRACT_CD_LINE_FEATURE_COUNT + 1;

  /**
   * The feature id for the '<em><b>Report</b></em>' feature.
   */
  int PAC_REPORT_CALL__REPORT = 0;

  /**
   * The feature id for the '<em><b>Suffix in Program</b></em>' feature.
   */
  int PAC_REPORT_CALL__SUFFIX_IN_PROGRAM = 1;

  /**
   * The number of structural features of the '<em>Report Call</em>' class.
   */
  int PAC_REPORT_CALL_FEATURE_COUNT = 2;

  /**
   * The feature id for the '<em><b>Model Version</b></em>' feature.
   */
  int PAC_REPORT__MODEL_VERSION = PAC_VOLUME__MODEL_VERSION;

  /**
   * The feature id for the '<em><b>User Info</b></em>' feature.
   */
  int PAC_REPORT__USER_INFO = PAC_VOLUME__USER_INFO;

  /**
   * The feature id for the '<em><b>Package</b></em>' feature.
   */
  int PAC_REPORT__PACKAGE = PAC_VOLUME__PACKAGE;

  /**
   * The feature id for the '<em><b>Name</b></em>' feature.
   */
  int PAC_REPORT__NAME = PAC_VOLUME__NAME;

  /**
   * The feature id for the '<em><b>Label</b></em>' feature.
   */
  int PAC_REPORT__LABEL = PAC_VOLUME__LABEL;

  /**
   * The feature id for the '<em><b>Keywords</b></em>' feature.
   */
  int PAC_REPORT__KEYWORDS = PAC_VOLUME__KEYWORDS;

  /**
   * The feature id for the '<em><b>Technical Documentation</b></em>' feature.
   */
  int PAC_REPORT__TECHNICAL_DOCUMENTATION = PAC_VOLUME__TECHNICAL_DOCUMENTATION;

  /**
   * The feature id for the '<em><b>Functional Documentation</b></em>' feature.
   */
  int PAC_REPORT__FUNCTIONAL_DOCUMENTATION = PAC_VOLUME__FUNCTIONAL_DOCUMENTATION;

  /**
   * The feature id for the '<em><b>User Documentation</b></em>' feature.
   */
  int PAC_REPORT__USER_DOCUMENTATION = PAC_VOLUME__USER_DOCUMENTATION;

  /**
   * The feature id for the '<em><b>Extensions</b></em>' feature.
   */
  int PAC_REPORT__EXTENSIONS = PAC_VOLUME__EXTENSIONS;

  /**
   * The feature id for the '<em><b>Export Info</b></em>' feature.
   */
  int PAC_REPORT__EXPORT_INFO = PAC_VOLUME__EXPORT_INFO;

  /**
   * The feature id for the '<em><b>Field</b></em>' feature.
   */
  int PAC_REPORT__FIELD = PAC_VOLUME__FIELD;

  /**
   * The feature id for the '<em><b>Meta Entity</b></em>' feature.
   */
  int PAC_REPORT__META_ENTITY = PAC_VOLUME__META_ENTITY;

  /**
   * The feature id for the '<em><b>Description Types</b></em>' feature.
   */
  int PAC_REPORT__DESCRIPTION_TYPES = PAC_VOLUME__DESCRIPTION_TYPES;

  /**
   * The feature id for the '<em><b>Master State Id</b></em>' feature.
   */
  int PAC_REPORT__MASTER_STATE_ID = PAC_VOLUME__MASTER_STATE_ID;

  /**
   * The feature id for the '<em><b>Entity Version</b></em>' feature.
   */
  int PAC_REPORT__ENTITY_VERSION = PAC_VOLUME__ENTITY_VERSION;

  /**
   * The feature id for the '<em><b>Report Type</b></em>' feature.
   */
  int PAC_REPORT__REPORT_TYPE = 16;

  /**
   * The feature id for the '<em><b>Report Nature</b></em>' feature.
   */
  int PAC_REPORT__REPORT_NATURE = 17;

  /**
   * The feature id for the '<em><b>Label Length</b></em>' feature.
   */
  int PAC_REPORT__LABEL_LENGTH = 18;

  /**
   * The feature id for the '<em><b>Integer Part Length</b></em>' feature.
   */
  int PAC_REPORT__INTEGER_PART_LENGTH = 19;

  /**
   * The feature id for the '<em><b>Decimal Part Length</b></em>' feature.
   */
  int PAC_REPORT__DECIMAL_PART_LENGTH = 20;

  /**
   * The feature id for the '<em><b>Report Comment</b></em>' feature.
   */
  int PAC_REPORT__REPORT_COMMENT = 21;

  /**
   * The feature id for the '<em><b>Line Length</b></em>' feature.
   */
  int PAC_REPORT__LINE_LENGTH = 22;

  /**
   * The feature id for the '<em><b>Lines Per Page</b></em>' feature.
   */
  int PAC_REPORT__LINES_PER_PAGE = 23;

  /**
   * The feature id for the '<em><b>Table Size</b></em>' feature.
   */
  int PAC_REPORT__TABLE_SIZE = 24;

  /**
   * The feature id for the '<em><b>Write Option</b></em>' feature.
   */
  int PAC_REPORT__WRITE_OPTION = 25;

  /**
   * The feature id for the '<em><b>Section Priority</b></em>' feature.
   */
  int PAC_REPORT__SECTION_PRIORITY = 26;

  /**
   * The feature id for the '<em><b>Edition Comment</b></em>' feature.
   */
  int PAC_REPORT__EDITION_COMMENT = 27;

  /**
   * The feature id for the '<em><b>Edition Condition</b></em>' feature.
   */
  int PAC_REPORT__EDITION_CONDITION = 28;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' feature.
   */
  int PAC_REPORT__NAMESPACE = 29;

  /**
   * The feature id for the '<em><b>Ce Lines</b></em>' feature.
   */
  int PAC_REPORT__CE_LINES = 30;

  /**
   * The feature id for the '<em><b>Spool Structure</b></em>' feature.
   */
  int PAC_REPORT__SPOOL_STRUCTURE = 31;

  /**
   * The feature id for the '<em><b>Dlines</b></em>' feature.
   */
  int PAC_REPORT__DLINES = 32;

  /**
   * The feature id for the '<em><b>Llines</b></em>' feature.
   */
  int PAC_REPORT__LLINES = 33;

  /**
   * The feature id for the '<em><b>Gc Lines</b></em>' feature.
   */
  int PAC_REPORT__GC_LINES = 34;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' feature.
   */
  int PAC_REPORT__GENERATION_PARAMETER = 35;

  /**
   * The number of structural features of the '<em>Report</em>' class.
   */
  int PAC_REPORT_FEATURE_COUNT = 36;

  /**
   * The feature id for the '<em><b>Base</b></em>' feature.
   */
  int PAC_NAMESPACE__BASE = 0;

  /**
   * The feature id for the '<em><b>Session</b></em>' feature.
   */
  int PAC_NAMESPACE__SESSION = 1;

  /**
   * The feature id for the '<em><b>Timestamp</b></em>' feature.
   */
  int PAC_NAMESPACE__TIMESTAMP = 2;

  /**
   * The feature id for the '<em><b>Library Name</b></em>' feature.
   */
  int PAC_NAMESPACE__LIBRARY_NAME = 3;

  /**
   * The feature id for the '<em><b>Library Names</b></em>' feature.
   */
  int PAC_NAMESPACE__LIBRARY_NAMES = 4;

  /**
   * The number of structural features of the '<em>Namespace</em>' class.
   */
  int PAC_NAMESPACE_FEATURE_COUNT = 5;

  /**
   * The feature id for the '<em><b>Structure Id</b></em>' feature.
   */
  int PAC_STRUCTURE__STRUCTURE_ID = 0;

  /**
   * The feature id for the '<em><b>Targets</b></em>' feature.
   */
  int PAC_STRUCTURE__TARGETS = 1;

  /**
   * The number of structural features of the '<em>Structure</em>' class.
   */
  int PAC_STRUCTURE_FEATURE_COUNT = 2;

  /**
   * The feature id for the '<em><b>Data Definition</b></em>' feature.
   */
  int PAC_TARGET__DATA_DEFINITION = 0;

  /**
   * The feature id for the '<em><b>Column</b></em>' feature.
   */
  int PAC_TARGET__COLUMN = 1;

  /**
   * The feature id for the '<em><b>Source Lines</b></em>' feature.
   */
  int PAC_TARGET__SOURCE_LINES = 2;

  /**
   * The feature id for the '<em><b>Data Description</b></em>' feature.
   */
  int PAC_TARGET__DATA_DESCRIPTION = 3;

  /**
   * The number of structural features of the '<em>Target</em>' class.
   */
  int PAC_TARGET_FEATURE_COUNT = 4;

  /**
   * The feature id for the '<em><b>Continued</b></em>' feature.
   */
  int PAC_SOURCE_LINE__CONTINUED = 0;

  /**
   * The feature id for the '<em><b>Operation</b></em>' feature.
   */
  int PAC_SOURCE_LINE__OPERATION = 1;

  /**
   * The feature id for the '<em><b>WS Prefix</b></em>' feature.
   */
  int PAC_SOURCE_LINE__WS_PREFIX = 2;

  /**
   * The feature id for the '<em><b>Source</b></em>' feature.
   */
  int PAC_SOURCE_LINE__SOURCE = 3;

  /**
   * The feature id for the '<em><b>Condition</b></em>' feature.
   */
  int PAC_SOURCE_LINE__CONDITION = 4;

  /**
   * The number of structural features of the '<em>Source Line</em>' class.
   */
  int PAC_SOURCE_LINE_FEATURE_COUNT = 5;

  /**
   * The feature id for the '<em><b>Structure Id</b></em>' feature.
   */
  int PAC_SPOOL_STRUCTURE__STRUCTURE_ID = 0;

  /**
   * The feature id for the '<em><b>Targets</b></em>' feature.
   */
  int PAC_SPOOL_STRUCTURE__TARGETS = 1;

  /**
   * The number of structural features of the '<em>Spool Structure</em>' class.
   */
  int PAC_SPOOL_STRUCTURE_FEATURE_COUNT = 2;

  /**
   * The feature id for the '<em><b>Edition Lines</b></em>' feature.
   */
  int PAC_CATEGORY__EDITION_LINES = 0;

  /**
   * The feature id for the '<em><b>Category Id</b></em>' feature.
   */
  int PAC_CATEGORY__CATEGORY_ID = 1;

  /**
   * The feature id for the '<em><b>Category Type</b></em>' feature.
   */
  int PAC_CATEGORY__CATEGORY_TYPE = 2;

  /**
   * The feature id for the '<em><b>Comment</b></em>' feature.
   */
  int PAC_CATEGORY__COMMENT = 3;

  /**
   * The feature id for the '<em><b>Repetition</b></em>' feature.
   */
  int PAC_CATEGORY__REPETITION = 4;

  /**
   * The feature id for the '<em><b>Category Condition</b></em>' feature.
   */
  int PAC_CATEGORY__CATEGORY_CONDITION = 5;

  /**
   * The number of structural features of the '<em>Category</em>' class.
   */
  int PAC_CATEGORY_FEATURE_COUNT = 6;

  /**
   * The feature id for the '<em><b>Jump</b></em>' feature.
   */
  int PAC_EDITION_LINE__JUMP = 0;

  /**
   * The feature id for the '<em><b>Jump Type</b></em>' feature.
   */
  int PAC_EDITION_LINE__JUMP_TYPE = 1;

  /**
   * The feature id for the '<em><b>Totalisation Type</b></em>' feature.
   */
  int PAC_EDITION_LINE__TOTALISATION_TYPE = 2;

  /**
   * The feature id for the '<em><b>Function To Perform</b></em>' feature.
   */
  int PAC_EDITION_LINE__FUNCTION_TO_PERFORM = 3;

  /**
   * The feature id for the '<em><b>Foreign Total Structure</b></em>' feature.
   */
  int PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE = 4;

  /**
   * The feature id for the '<em><b>Comment</b></em>' feature.
   */
  int PAC_EDITION_LINE__COMMENT = 5;

}
