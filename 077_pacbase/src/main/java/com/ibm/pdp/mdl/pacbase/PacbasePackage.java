package com.ibm.pdp.mdl.pacbase;

import com.ibm.pdp.mdl.pacbase.impl.PacbasePackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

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
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCallLineImpl <em>Call Line</em>}' class.
   */
  int PAC_CALL_LINE = 0;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' attribute.
   */
  int PAC_CALL_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' attribute.
   */
  int PAC_CALL_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' attribute.
   */
  int PAC_CALL_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' attribute.
   */
  int PAC_CALL_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' attribute.
   */
  int PAC_CALL_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Filter</b></em>' reference.
   */
  int PAC_CALL_LINE__FILTER = 5;

  /**
   * The feature id for the '<em><b>Called Instance</b></em>' reference.
   */
  int PAC_CALL_LINE__CALLED_INSTANCE = 6;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_CALL_LINE__DESCRIPTION = 7;

  /**
   * The feature id for the '<em><b>Where Fields</b></em>' reference.
   */
  int PAC_CALL_LINE__WHERE_FIELDS = 8;

  /**
   * The number of structural features of the '<em>Call Line</em>' class.
   */
  int PAC_CALL_LINE_FEATURE_COUNT = 9;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeLineImpl <em>Volume Line</em>}' class.
   */
  int PAC_VOLUME_LINE = 1;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' attribute.
   */
  int PAC_VOLUME_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' attribute.
   */
  int PAC_VOLUME_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' attribute.
   */
  int PAC_VOLUME_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' attribute.
   */
  int PAC_VOLUME_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' attribute.
   */
  int PAC_VOLUME_LINE__SUB_CHAPTER = 4;

  /**
   * The number of structural features of the '<em>Volume Line</em>' class.
   */
  int PAC_VOLUME_LINE_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacFilterImpl <em>Filter</em>}' class.
   */
  int PAC_FILTER = 2;

  /**
   * The feature id for the '<em><b>Classes</b></em>' attribute.
   */
  int PAC_FILTER__CLASSES = 0;

  /**
   * The feature id for the '<em><b>Retained Classes</b></em>' reference.
   */
  int PAC_FILTER__RETAINED_CLASSES = 1;

  /**
   * The number of structural features of the '<em>Filter</em>' class.
   */
  int PAC_FILTER_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacClassImpl <em>Class</em>}' class.
   */
  int PAC_CLASS = 3;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   */
  int PAC_CLASS__NAME = 0;

  /**
   * The feature id for the '<em><b>Retained Features</b></em>' reference.
   */
  int PAC_CLASS__RETAINED_FEATURES = 1;

  /**
   * The number of structural features of the '<em>Class</em>' class.
   */
  int PAC_CLASS_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacFeatureImpl <em>Feature</em>}' class.
   */
  int PAC_FEATURE = 4;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   */
  int PAC_FEATURE__NAME = 0;

  /**
   * The number of structural features of the '<em>Feature</em>' class.
   */
  int PAC_FEATURE_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacFieldImpl <em>Field</em>}' class.
   */
  int PAC_FIELD = 5;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   */
  int PAC_FIELD__NAME = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' attribute.
   */
  int PAC_FIELD__VALUE = 1;

  /**
   * The number of structural features of the '<em>Field</em>' class.
   */
  int PAC_FIELD_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacReferenceRequestImpl <em>Reference Request</em>}' class.
   */
  int PAC_REFERENCE_REQUEST = 6;

  /**
   * The feature id for the '<em><b>From Instance</b></em>' reference.
   */
  int PAC_REFERENCE_REQUEST__FROM_INSTANCE = 0;

  /**
   * The feature id for the '<em><b>Recursive</b></em>' attribute.
   */
  int PAC_REFERENCE_REQUEST__RECURSIVE = 1;

  /**
   * The feature id for the '<em><b>Direction</b></em>' attribute.
   */
  int PAC_REFERENCE_REQUEST__DIRECTION = 2;

  /**
   * The number of structural features of the '<em>Reference Request</em>' class.
   */
  int PAC_REFERENCE_REQUEST_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacRequestImpl <em>Request</em>}' class.
   */
  int PAC_REQUEST = 7;

  /**
   * The number of structural features of the '<em>Request</em>' class.
   */
  int PAC_REQUEST_FEATURE_COUNT = 0;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacRequestLineImpl <em>Request Line</em>}' class.
   */
  int PAC_REQUEST_LINE = 8;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' attribute.
   */
  int PAC_REQUEST_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' attribute.
   */
  int PAC_REQUEST_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' attribute.
   */
  int PAC_REQUEST_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' attribute.
   */
  int PAC_REQUEST_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' attribute.
   */
  int PAC_REQUEST_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Request</b></em>' reference.
   */
  int PAC_REQUEST_LINE__REQUEST = 5;

  /**
   * The feature id for the '<em><b>Filter</b></em>' reference.
   */
  int PAC_REQUEST_LINE__FILTER = 6;

  /**
   * The number of structural features of the '<em>Request Line</em>' class.
   */
  int PAC_REQUEST_LINE_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSearchRequestImpl <em>Search Request</em>}' class.
   */
  int PAC_SEARCH_REQUEST = 9;

  /**
   * The feature id for the '<em><b>Expression</b></em>' attribute.
   */
  int PAC_SEARCH_REQUEST__EXPRESSION = 0;

  /**
   * The feature id for the '<em><b>Case Sensitive</b></em>' attribute.
   */
  int PAC_SEARCH_REQUEST__CASE_SENSITIVE = 1;

  /**
   * The feature id for the '<em><b>Search For</b></em>' attribute.
   */
  int PAC_SEARCH_REQUEST__SEARCH_FOR = 2;

  /**
   * The feature id for the '<em><b>Limit To</b></em>' attribute.
   */
  int PAC_SEARCH_REQUEST__LIMIT_TO = 3;

  /**
   * The feature id for the '<em><b>Context</b></em>' attribute.
   */
  int PAC_SEARCH_REQUEST__CONTEXT = 4;

  /**
   * The feature id for the '<em><b>Vision</b></em>' attribute.
   */
  int PAC_SEARCH_REQUEST__VISION = 5;

  /**
   * The number of structural features of the '<em>Search Request</em>' class.
   */
  int PAC_SEARCH_REQUEST_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacTitleLineImpl <em>Title Line</em>}' class.
   */
  int PAC_TITLE_LINE = 10;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' attribute.
   */
  int PAC_TITLE_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' attribute.
   */
  int PAC_TITLE_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' attribute.
   */
  int PAC_TITLE_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' attribute.
   */
  int PAC_TITLE_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' attribute.
   */
  int PAC_TITLE_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Level</b></em>' attribute.
   */
  int PAC_TITLE_LINE__LEVEL = 5;

  /**
   * The feature id for the '<em><b>Text</b></em>' attribute.
   */
  int PAC_TITLE_LINE__TEXT = 6;

  /**
   * The number of structural features of the '<em>Title Line</em>' class.
   */
  int PAC_TITLE_LINE_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacVolumeImpl <em>Volume</em>}' class.
   */
  int PAC_VOLUME = 11;

  int PAC_VOLUME__MODEL_VERSION = 0;

  int PAC_VOLUME__USER_INFO = 1;

  int PAC_VOLUME__PACKAGE = 2;

  int PAC_VOLUME__NAME = 3;

  int PAC_VOLUME__LABEL = 4;

  int PAC_VOLUME__KEYWORDS = 5;

  int PAC_VOLUME__TECHNICAL_DOCUMENTATION = 6;

  int PAC_VOLUME__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_VOLUME__USER_DOCUMENTATION = 8;

  int PAC_VOLUME__EXTENSIONS = 9;

  int PAC_VOLUME__EXPORT_INFO = 10;

  int PAC_VOLUME__FIELD = 11;

  int PAC_VOLUME__META_ENTITY = 12;

  int PAC_VOLUME__DESCRIPTION_TYPES = 13;

  int PAC_VOLUME__MASTER_STATE_ID = 14;

  int PAC_VOLUME__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>D Lines</b></em>' reference.
   */
  int PAC_VOLUME__DLINES = 16;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_VOLUME__GC_LINES = 17;

  /**
   * The number of structural features of the '<em>Volume</em>' class.
   */
  int PAC_VOLUME_FEATURE_COUNT = 18;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGLineImpl <em>G Line</em>}' class.
   */
  int PAC_GLINE = 12;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_GLINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_GLINE__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_GLINE__LINKED_ENTITY = 2;

  /**
   * The number of structural features of the '<em>G Line</em>' class.
   */
  int PAC_GLINE_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractWLineImpl <em>Abstract W Line</em>}' class.
   */
  int PAC_ABSTRACT_WLINE = 13;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' attribute.
   */
  int PAC_ABSTRACT_WLINE__COBOL_POSITION = 0;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_ABSTRACT_WLINE__LINE_NUMBER = 1;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int PAC_ABSTRACT_WLINE__OCCURS = 2;

  /**
   * The number of structural features of the '<em>Abstract W Line</em>' class.
   */
  int PAC_ABSTRACT_WLINE_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCDLineImpl <em>Abstract CD Line</em>}' class.
   */
  int PAC_ABSTRACT_CD_LINE = 14;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__EXTERNAL_NAME = 0;

  /**
   * The feature id for the '<em><b>Access Mode</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__ACCESS_MODE = 1;

  /**
   * The feature id for the '<em><b>IO Mode</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__IO_MODE = 2;

  /**
   * The feature id for the '<em><b>Unit Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__UNIT_TYPE = 3;

  /**
   * The feature id for the '<em><b>Usage</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__USAGE = 4;

  /**
   * The feature id for the '<em><b>Common Description</b></em>' reference.
   */
  int PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION = 5;

  /**
   * The feature id for the '<em><b>Physical Unit Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE = 6;

  /**
   * The feature id for the '<em><b>Physical Unit Type Complement</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE_COMPLEMENT = 7;

  /**
   * The feature id for the '<em><b>Access Key Data Element Code</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__ACCESS_KEY_DATA_ELEMENT_CODE = 8;

  /**
   * The feature id for the '<em><b>Block Factor</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__BLOCK_FACTOR = 9;

  /**
   * The feature id for the '<em><b>Block Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_CD_LINE__BLOCK_TYPE = 10;

  /**
   * The number of structural features of the '<em>Abstract CD Line</em>' class.
   */
  int PAC_ABSTRACT_CD_LINE_FEATURE_COUNT = 11;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCommonLineDescriptionImpl <em>Common Line Description</em>}' class.
   */
  int PAC_COMMON_LINE_DESCRIPTION = 15;

  /**
   * The feature id for the '<em><b>Code In Program</b></em>' attribute.
   */
  int PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM = 0;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION = 1;

  /**
   * The feature id for the '<em><b>Format Type</b></em>' attribute.
   */
  int PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE = 2;

  /**
   * The feature id for the '<em><b>Sub Scheme</b></em>' attribute.
   */
  int PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME = 3;

  /**
   * The feature id for the '<em><b>Generated Description Type</b></em>' attribute.
   */
  int PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE = 4;

  /**
   * The feature id for the '<em><b>Cobol Record Level</b></em>' attribute.
   */
  int PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL = 5;

  /**
   * The feature id for the '<em><b>Block Mode</b></em>' attribute.
   */
  int PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE = 6;

  /**
   * The number of structural features of the '<em>Common Line Description</em>' class.
   */
  int PAC_COMMON_LINE_DESCRIPTION_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineDataStructureImpl <em>CD Line Data Structure</em>}' class.
   */
  int PAC_CD_LINE_DATA_STRUCTURE = 16;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__EXTERNAL_NAME = 0;

  /**
   * The feature id for the '<em><b>Access Mode</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__ACCESS_MODE = 1;

  /**
   * The feature id for the '<em><b>IO Mode</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__IO_MODE = 2;

  /**
   * The feature id for the '<em><b>Unit Type</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__UNIT_TYPE = 3;

  /**
   * The feature id for the '<em><b>Usage</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__USAGE = 4;

  /**
   * The feature id for the '<em><b>Common Description</b></em>' reference.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__COMMON_DESCRIPTION = 5;

  /**
   * The feature id for the '<em><b>Physical Unit Type</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__PHYSICAL_UNIT_TYPE = 6;

  /**
   * The feature id for the '<em><b>Physical Unit Type Complement</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__PHYSICAL_UNIT_TYPE_COMPLEMENT = 7;

  /**
   * The feature id for the '<em><b>Access Key Data Element Code</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__ACCESS_KEY_DATA_ELEMENT_CODE = 8;

  /**
   * The feature id for the '<em><b>Block Factor</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__BLOCK_FACTOR = 9;

  /**
   * The feature id for the '<em><b>Block Type</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__BLOCK_TYPE = 10;

  /**
   * The feature id for the '<em><b>Break Level</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__BREAK_LEVEL = 11;

  /**
   * The feature id for the '<em><b>Sync Level</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__SYNC_LEVEL = 12;

  /**
   * The feature id for the '<em><b>Sort Keys</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__SORT_KEYS = 13;

  /**
   * The feature id for the '<em><b>Result Data Structure Code</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__RESULT_DATA_STRUCTURE_CODE = 14;

  /**
   * The feature id for the '<em><b>Source Data Structure Code</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__SOURCE_DATA_STRUCTURE_CODE = 15;

  /**
   * The feature id for the '<em><b>Transaction Break Level</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__TRANSACTION_BREAK_LEVEL = 16;

  /**
   * The feature id for the '<em><b>File Status</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__FILE_STATUS = 17;

  /**
   * The feature id for the '<em><b>Record Type Data Element Code</b></em>' attribute.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__RECORD_TYPE_DATA_ELEMENT_CODE = 18;

  /**
   * The feature id for the '<em><b>Data Structure Calls</b></em>' reference.
   */
  int PAC_CD_LINE_DATA_STRUCTURE__DATA_STRUCTURE_CALLS = 19;

  /**
   * The number of structural features of the '<em>CD Line Data Structure</em>' class.
   */
  int PAC_CD_LINE_DATA_STRUCTURE_FEATURE_COUNT = 20;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataStructureCallImpl <em>Data Structure Call</em>}' class.
   */
  int PAC_DATA_STRUCTURE_CALL = 17;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' attribute.
   */
  int PAC_DATA_STRUCTURE_CALL__COBOL_POSITION = 0;

  /**
   * The feature id for the '<em><b>Segment Calls</b></em>' reference.
   */
  int PAC_DATA_STRUCTURE_CALL__SEGMENT_CALLS = 1;

  /**
   * The feature id for the '<em><b>Data Structure</b></em>' reference.
   */
  int PAC_DATA_STRUCTURE_CALL__DATA_STRUCTURE = 2;

  /**
   * The number of structural features of the '<em>Data Structure Call</em>' class.
   */
  int PAC_DATA_STRUCTURE_CALL_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCallImpl <em>Abstract Call</em>}' class.
   */
  int PAC_ABSTRACT_CALL = 18;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' attribute.
   */
  int PAC_ABSTRACT_CALL__COBOL_POSITION = 0;

  /**
   * The number of structural features of the '<em>Abstract Call</em>' class.
   */
  int PAC_ABSTRACT_CALL_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSegmentCallImpl <em>Segment Call</em>}' class.
   */
  int PAC_SEGMENT_CALL = 19;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' attribute.
   */
  int PAC_SEGMENT_CALL__COBOL_POSITION = 0;

  /**
   * The feature id for the '<em><b>Code In Program</b></em>' attribute.
   */
  int PAC_SEGMENT_CALL__CODE_IN_PROGRAM = 1;

  /**
   * The feature id for the '<em><b>Segment</b></em>' reference.
   */
  int PAC_SEGMENT_CALL__SEGMENT = 2;

  /**
   * The number of structural features of the '<em>Segment Call</em>' class.
   */
  int PAC_SEGMENT_CALL_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCDLineReportImpl <em>CD Line Report</em>}' class.
   */
  int PAC_CD_LINE_REPORT = 20;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__EXTERNAL_NAME = 0;

  /**
   * The feature id for the '<em><b>Access Mode</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__ACCESS_MODE = 1;

  /**
   * The feature id for the '<em><b>IO Mode</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__IO_MODE = 2;

  /**
   * The feature id for the '<em><b>Unit Type</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__UNIT_TYPE = 3;

  /**
   * The feature id for the '<em><b>Usage</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__USAGE = 4;

  /**
   * The feature id for the '<em><b>Common Description</b></em>' reference.
   */
  int PAC_CD_LINE_REPORT__COMMON_DESCRIPTION = 5;

  /**
   * The feature id for the '<em><b>Physical Unit Type</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__PHYSICAL_UNIT_TYPE = 6;

  /**
   * The feature id for the '<em><b>Physical Unit Type Complement</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__PHYSICAL_UNIT_TYPE_COMPLEMENT = 7;

  /**
   * The feature id for the '<em><b>Access Key Data Element Code</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__ACCESS_KEY_DATA_ELEMENT_CODE = 8;

  /**
   * The feature id for the '<em><b>Block Factor</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__BLOCK_FACTOR = 9;

  /**
   * The feature id for the '<em><b>Block Type</b></em>' attribute.
   */
  int PAC_CD_LINE_REPORT__BLOCK_TYPE = 10;

  /**
   * The feature id for the '<em><b>Report Calls</b></em>' reference.
   */
  int PAC_CD_LINE_REPORT__REPORT_CALLS = 11;

  /**
   * The number of structural features of the '<em>CD Line Report</em>' class.
   */
  int PAC_CD_LINE_REPORT_FEATURE_COUNT = 12;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacReportCallImpl <em>Report Call</em>}' class.
   */
  int PAC_REPORT_CALL = 21;

  /**
   * The feature id for the '<em><b>Report</b></em>' reference.
   */
  int PAC_REPORT_CALL__REPORT = 0;

  /**
   * The feature id for the '<em><b>Suffix In Program</b></em>' attribute.
   */
  int PAC_REPORT_CALL__SUFFIX_IN_PROGRAM = 1;

  /**
   * The number of structural features of the '<em>Report Call</em>' class.
   */
  int PAC_REPORT_CALL_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacReportImpl <em>Report</em>}' class.
   */
  int PAC_REPORT = 22;

  int PAC_REPORT__MODEL_VERSION = 0;

  int PAC_REPORT__USER_INFO = 1;

  int PAC_REPORT__PACKAGE = 2;

  int PAC_REPORT__NAME = 3;

  int PAC_REPORT__LABEL = 4;

  int PAC_REPORT__KEYWORDS = 5;

  int PAC_REPORT__TECHNICAL_DOCUMENTATION = 6;

  int PAC_REPORT__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_REPORT__USER_DOCUMENTATION = 8;

  int PAC_REPORT__EXTENSIONS = 9;

  int PAC_REPORT__EXPORT_INFO = 10;

  int PAC_REPORT__FIELD = 11;

  int PAC_REPORT__META_ENTITY = 12;

  int PAC_REPORT__DESCRIPTION_TYPES = 13;

  int PAC_REPORT__MASTER_STATE_ID = 14;

  int PAC_REPORT__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Report Type</b></em>' attribute.
   */
  int PAC_REPORT__REPORT_TYPE = 16;

  /**
   * The feature id for the '<em><b>Report Nature</b></em>' attribute.
   */
  int PAC_REPORT__REPORT_NATURE = 17;

  /**
   * The feature id for the '<em><b>Label Length</b></em>' attribute.
   */
  int PAC_REPORT__LABEL_LENGTH = 18;

  /**
   * The feature id for the '<em><b>Integer Part Length</b></em>' attribute.
   */
  int PAC_REPORT__INTEGER_PART_LENGTH = 19;

  /**
   * The feature id for the '<em><b>Decimal Part Length</b></em>' attribute.
   */
  int PAC_REPORT__DECIMAL_PART_LENGTH = 20;

  /**
   * The feature id for the '<em><b>Report Comment</b></em>' attribute.
   */
  int PAC_REPORT__REPORT_COMMENT = 21;

  /**
   * The feature id for the '<em><b>Line Length</b></em>' attribute.
   */
  int PAC_REPORT__LINE_LENGTH = 22;

  /**
   * The feature id for the '<em><b>Lines Per Page</b></em>' attribute.
   */
  int PAC_REPORT__LINES_PER_PAGE = 23;

  /**
   * The feature id for the '<em><b>Table Size</b></em>' attribute.
   */
  int PAC_REPORT__TABLE_SIZE = 24;

  /**
   * The feature id for the '<em><b>Write Option</b></em>' attribute.
   */
  int PAC_REPORT__WRITE_OPTION = 25;

  /**
   * The feature id for the '<em><b>Section Priority</b></em>' attribute.
   */
  int PAC_REPORT__SECTION_PRIORITY = 26;

  /**
   * The feature id for the '<em><b>Edition Comment</b></em>' attribute.
   */
  int PAC_REPORT__EDITION_COMMENT = 27;

  /**
   * The feature id for the '<em><b>Edition Condition</b></em>' attribute.
   */
  int PAC_REPORT__EDITION_CONDITION = 28;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_REPORT__NAMESPACE = 29;

  /**
   * The feature id for the '<em><b>CE Lines</b></em>' reference.
   */
  int PAC_REPORT__CE_LINES = 30;

  /**
   * The feature id for the '<em><b>Spool Structure</b></em>' reference.
   */
  int PAC_REPORT__SPOOL_STRUCTURE = 31;

  /**
   * The feature id for the '<em><b>D Lines</b></em>' reference.
   */
  int PAC_REPORT__DLINES = 32;

  /**
   * The feature id for the '<em><b>L Lines</b></em>' reference.
   */
  int PAC_REPORT__LLINES = 33;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_REPORT__GC_LINES = 34;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_REPORT__GENERATION_PARAMETER = 35;

  /**
   * The number of structural features of the '<em>Report</em>' class.
   */
  int PAC_REPORT_FEATURE_COUNT = 36;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacNamespaceImpl <em>Namespace</em>}' class.
   */
  int PAC_NAMESPACE = 23;

  /**
   * The feature id for the '<em><b>Base</b></em>' attribute.
   */
  int PAC_NAMESPACE__BASE = 0;

  /**
   * The feature id for the '<em><b>Session</b></em>' attribute.
   */
  int PAC_NAMESPACE__SESSION = 1;

  /**
   * The feature id for the '<em><b>Timestamp</b></em>' attribute.
   */
  int PAC_NAMESPACE__TIMESTAMP = 2;

  /**
   * The feature id for the '<em><b>Library Name</b></em>' attribute.
   */
  int PAC_NAMESPACE__LIBRARY_NAME = 3;

  /**
   * The feature id for the '<em><b>Library Names</b></em>' attribute.
   */
  int PAC_NAMESPACE__LIBRARY_NAMES = 4;

  /**
   * The number of structural features of the '<em>Namespace</em>' class.
   */
  int PAC_NAMESPACE_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacStructureImpl <em>Structure</em>}' class.
   */
  int PAC_STRUCTURE = 24;

  /**
   * The feature id for the '<em><b>Structure ID</b></em>' attribute.
   */
  int PAC_STRUCTURE__STRUCTURE_ID = 0;

  /**
   * The feature id for the '<em><b>Targets</b></em>' reference.
   */
  int PAC_STRUCTURE__TARGETS = 1;

  /**
   * The number of structural features of the '<em>Structure</em>' class.
   */
  int PAC_STRUCTURE_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacTargetImpl <em>Target</em>}' class.
   */
  int PAC_TARGET = 25;

  /**
   * The feature id for the '<em><b>Data Definition</b></em>' reference.
   */
  int PAC_TARGET__DATA_DEFINITION = 0;

  /**
   * The feature id for the '<em><b>Column</b></em>' attribute.
   */
  int PAC_TARGET__COLUMN = 1;

  /**
   * The feature id for the '<em><b>Source Lines</b></em>' reference.
   */
  int PAC_TARGET__SOURCE_LINES = 2;

  /**
   * The feature id for the '<em><b>Data Description</b></em>' reference.
   */
  int PAC_TARGET__DATA_DESCRIPTION = 3;

  /**
   * The number of structural features of the '<em>Target</em>' class.
   */
  int PAC_TARGET_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceLineImpl <em>Source Line</em>}' class.
   */
  int PAC_SOURCE_LINE = 26;

  /**
   * The feature id for the '<em><b>Continued</b></em>' attribute.
   */
  int PAC_SOURCE_LINE__CONTINUED = 0;

  /**
   * The feature id for the '<em><b>Operation</b></em>' attribute.
   */
  int PAC_SOURCE_LINE__OPERATION = 1;

  /**
   * The feature id for the '<em><b>Ws Prefix</b></em>' attribute.
   */
  int PAC_SOURCE_LINE__WS_PREFIX = 2;

  /**
   * The feature id for the '<em><b>Source</b></em>' attribute.
   */
  int PAC_SOURCE_LINE__SOURCE = 3;

  /**
   * The feature id for the '<em><b>Condition</b></em>' attribute.
   */
  int PAC_SOURCE_LINE__CONDITION = 4;

  /**
   * The number of structural features of the '<em>Source Line</em>' class.
   */
  int PAC_SOURCE_LINE_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSpoolStructureImpl <em>Spool Structure</em>}' class.
   */
  int PAC_SPOOL_STRUCTURE = 27;

  /**
   * The feature id for the '<em><b>Structure ID</b></em>' attribute.
   */
  int PAC_SPOOL_STRUCTURE__STRUCTURE_ID = 0;

  /**
   * The feature id for the '<em><b>Targets</b></em>' reference.
   */
  int PAC_SPOOL_STRUCTURE__TARGETS = 1;

  /**
   * The number of structural features of the '<em>Spool Structure</em>' class.
   */
  int PAC_SPOOL_STRUCTURE_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCategoryImpl <em>Category</em>}' class.
   */
  int PAC_CATEGORY = 28;

  /**
   * The feature id for the '<em><b>Edition Lines</b></em>' reference.
   */
  int PAC_CATEGORY__EDITION_LINES = 0;

  /**
   * The feature id for the '<em><b>Category ID</b></em>' attribute.
   */
  int PAC_CATEGORY__CATEGORY_ID = 1;

  /**
   * The feature id for the '<em><b>Category Type</b></em>' attribute.
   */
  int PAC_CATEGORY__CATEGORY_TYPE = 2;

  /**
   * The feature id for the '<em><b>Comment</b></em>' attribute.
   */
  int PAC_CATEGORY__COMMENT = 3;

  /**
   * The feature id for the '<em><b>Repetition</b></em>' attribute.
   */
  int PAC_CATEGORY__REPETITION = 4;

  /**
   * The feature id for the '<em><b>Category Condition</b></em>' attribute.
   */
  int PAC_CATEGORY__CATEGORY_CONDITION = 5;

  /**
   * The number of structural features of the '<em>Category</em>' class.
   */
  int PAC_CATEGORY_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacEditionLineImpl <em>Edition Line</em>}' class.
   */
  int PAC_EDITION_LINE = 29;

  /**
   * The feature id for the '<em><b>Jump</b></em>' attribute.
   */
  int PAC_EDITION_LINE__JUMP = 0;

  /**
   * The feature id for the '<em><b>Jump Type</b></em>' attribute.
   */
  int PAC_EDITION_LINE__JUMP_TYPE = 1;

  /**
   * The feature id for the '<em><b>Totalisation Type</b></em>' attribute.
   */
  int PAC_EDITION_LINE__TOTALISATION_TYPE = 2;

  /**
   * The feature id for the '<em><b>Function To Perform</b></em>' attribute.
   */
  int PAC_EDITION_LINE__FUNCTION_TO_PERFORM = 3;

  /**
   * The feature id for the '<em><b>Foreign Total Structure</b></em>' attribute.
   */
  int PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE = 4;

  /**
   * The feature id for the '<em><b>Comment</b></em>' attribute.
   */
  int PAC_EDITION_LINE__COMMENT = 5;

  /**
   * The feature id for the '<em><b>Label ID</b></em>' attribute.
   */
  int PAC_EDITION_LINE__LABEL_ID = 6;

  /**
   * The feature id for the '<em><b>Structure ID</b></em>' attribute.
   */
  int PAC_EDITION_LINE__STRUCTURE_ID = 7;

  /**
   * The number of structural features of the '<em>Edition Line</em>' class.
   */
  int PAC_EDITION_LINE_FEATURE_COUNT = 8;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacLabelImpl <em>Label</em>}' class.
   */
  int PAC_LABEL = 30;

  /**
   * The feature id for the '<em><b>Label ID</b></em>' attribute.
   */
  int PAC_LABEL__LABEL_ID = 0;

  /**
   * The feature id for the '<em><b>Jump Type</b></em>' attribute.
   */
  int PAC_LABEL__JUMP_TYPE = 1;

  /**
   * The feature id for the '<em><b>Font Code</b></em>' attribute.
   */
  int PAC_LABEL__FONT_CODE = 2;

  /**
   * The feature id for the '<em><b>Label</b></em>' attribute.
   */
  int PAC_LABEL__LABEL = 3;

  /**
   * The number of structural features of the '<em>Label</em>' class.
   */
  int PAC_LABEL_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacLibraryImpl <em>Library</em>}' class.
   */
  int PAC_LIBRARY = 31;

  int PAC_LIBRARY__MODEL_VERSION = 0;

  int PAC_LIBRARY__USER_INFO = 1;

  int PAC_LIBRARY__PACKAGE = 2;

  int PAC_LIBRARY__NAME = 3;

  int PAC_LIBRARY__LABEL = 4;

  int PAC_LIBRARY__KEYWORDS = 5;

  int PAC_LIBRARY__TECHNICAL_DOCUMENTATION = 6;

  int PAC_LIBRARY__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_LIBRARY__USER_DOCUMENTATION = 8;

  int PAC_LIBRARY__EXTENSIONS = 9;

  int PAC_LIBRARY__EXPORT_INFO = 10;

  int PAC_LIBRARY__FIELD = 11;

  int PAC_LIBRARY__META_ENTITY = 12;

  int PAC_LIBRARY__DESCRIPTION_TYPES = 13;

  int PAC_LIBRARY__MASTER_STATE_ID = 14;

  int PAC_LIBRARY__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_LIBRARY__COBOL_TYPE = 16;

  /**
   * The feature id for the '<em><b>Generated Language</b></em>' attribute.
   */
  int PAC_LIBRARY__GENERATED_LANGUAGE = 17;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_LIBRARY__MAP_TYPE = 18;

  /**
   * The feature id for the '<em><b>Alphanumeric Delimiter</b></em>' attribute.
   */
  int PAC_LIBRARY__ALPHANUMERIC_DELIMITER = 19;

  /**
   * The feature id for the '<em><b>Decimal Point Delimiter</b></em>' attribute.
   */
  int PAC_LIBRARY__DECIMAL_POINT_DELIMITER = 20;

  /**
   * The feature id for the '<em><b>Century System Date</b></em>' attribute.
   */
  int PAC_LIBRARY__CENTURY_SYSTEM_DATE = 21;

  /**
   * The feature id for the '<em><b>Century Reference Year</b></em>' attribute.
   */
  int PAC_LIBRARY__CENTURY_REFERENCE_YEAR = 22;

  /**
   * The feature id for the '<em><b>Generated Date Format</b></em>' attribute.
   */
  int PAC_LIBRARY__GENERATED_DATE_FORMAT = 23;

  /**
   * The feature id for the '<em><b>Comments Insertion Option</b></em>' attribute.
   */
  int PAC_LIBRARY__COMMENTS_INSERTION_OPTION = 24;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_LIBRARY__NAMESPACE = 25;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_LIBRARY__GC_LINES = 26;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_LIBRARY__GO_LINES = 27;

  /**
   * The feature id for the '<em><b>Cobol Formatting</b></em>' attribute.
   */
  int PAC_LIBRARY__COBOL_FORMATTING = 28;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_LIBRARY__COBOL_FOLDER = 29;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_LIBRARY__COBOL_PROJECT = 30;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_LIBRARY__SKELETON_LANGUAGE = 31;

  /**
   * The feature id for the '<em><b>Map Folder</b></em>' attribute.
   */
  int PAC_LIBRARY__MAP_FOLDER = 32;

  /**
   * The feature id for the '<em><b>Generation Projects</b></em>' reference.
   */
  int PAC_LIBRARY__GENERATION_PROJECTS = 33;

  /**
   * The number of structural features of the '<em>Library</em>' class.
   */
  int PAC_LIBRARY_FEATURE_COUNT = 34;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.GenerationProjectImpl <em>Generation Project</em>}' class.
   */
  int GENERATION_PROJECT = 32;

  /**
   * The feature id for the '<em><b>Pattern</b></em>' attribute.
   */
  int GENERATION_PROJECT__PATTERN = 0;

  /**
   * The feature id for the '<em><b>Design Type</b></em>' attribute.
   */
  int GENERATION_PROJECT__DESIGN_TYPE = 1;

  /**
   * The feature id for the '<em><b>Rank</b></em>' attribute.
   */
  int GENERATION_PROJECT__RANK = 2;

  /**
   * The feature id for the '<em><b>Project</b></em>' attribute.
   */
  int GENERATION_PROJECT__PROJECT = 3;

  /**
   * The feature id for the '<em><b>Folder</b></em>' attribute.
   */
  int GENERATION_PROJECT__FOLDER = 4;

  /**
   * The number of structural features of the '<em>Generation Project</em>' class.
   */
  int GENERATION_PROJECT_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCPLineImpl <em>CP Line</em>}' class.
   */
  int PAC_CP_LINE = 33;

  /**
   * The feature id for the '<em><b>Macro</b></em>' reference.
   */
  int PAC_CP_LINE__MACRO = 0;

  /**
   * The feature id for the '<em><b>Parameters</b></em>' reference.
   */
  int PAC_CP_LINE__PARAMETERS = 1;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_CP_LINE__LINE_NUMBER = 2;

  /**
   * The feature id for the '<em><b>Comment</b></em>' attribute.
   */
  int PAC_CP_LINE__COMMENT = 3;

  /**
   * The number of structural features of the '<em>CP Line</em>' class.
   */
  int PAC_CP_LINE_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacStructuredLanguageEntityImpl <em>Structured Language Entity</em>}' class.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY = 34;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__MODEL_VERSION = 0;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__USER_INFO = 1;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__PACKAGE = 2;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__NAME = 3;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__LABEL = 4;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__KEYWORDS = 5;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__TECHNICAL_DOCUMENTATION = 6;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__USER_DOCUMENTATION = 8;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__EXTENSIONS = 9;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__EXPORT_INFO = 10;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__FIELD = 11;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__META_ENTITY = 12;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__DESCRIPTION_TYPES = 13;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__MASTER_STATE_ID = 14;

  int PAC_STRUCTURED_LANGUAGE_ENTITY__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES = 16;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_PARAMETER = 17;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY__NAMESPACE = 18;

  /**
   * The feature id for the '<em><b>Program ID</b></em>' attribute.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY__PROGRAM_ID = 19;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES = 20;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER = 21;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES = 22;

  /**
   * The number of structural features of the '<em>Structured Language Entity</em>' class.
   */
  int PAC_STRUCTURED_LANGUAGE_ENTITY_FEATURE_COUNT = 23;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGenerationHeaderImpl <em>Generation Header</em>}' class.
   */
  int PAC_GENERATION_HEADER = 35;

  /**
   * The number of structural features of the '<em>Generation Header</em>' class.
   */
  int PAC_GENERATION_HEADER_FEATURE_COUNT = 0;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroParameterImpl <em>Macro Parameter</em>}' class.
   */
  int PAC_MACRO_PARAMETER = 36;

  /**
   * The feature id for the '<em><b>Id</b></em>' attribute.
   */
  int PAC_MACRO_PARAMETER__ID = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' attribute.
   */
  int PAC_MACRO_PARAMETER__VALUE = 1;

  /**
   * The feature id for the '<em><b>Comment</b></em>' attribute.
   */
  int PAC_MACRO_PARAMETER__COMMENT = 2;

  /**
   * The feature id for the '<em><b>Data Unit</b></em>' reference.
   */
  int PAC_MACRO_PARAMETER__DATA_UNIT = 3;

  /**
   * The feature id for the '<em><b>Data Aggregate</b></em>' reference.
   */
  int PAC_MACRO_PARAMETER__DATA_AGGREGATE = 4;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_MACRO_PARAMETER__DATA_ELEMENT = 5;

  /**
   * The feature id for the '<em><b>Calling Element</b></em>' attribute.
   */
  int PAC_MACRO_PARAMETER__CALLING_ELEMENT = 6;

  /**
   * The number of structural features of the '<em>Macro Parameter</em>' class.
   */
  int PAC_MACRO_PARAMETER_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroImpl <em>Macro</em>}' class.
   */
  int PAC_MACRO = 37;

  int PAC_MACRO__MODEL_VERSION = 0;

  int PAC_MACRO__USER_INFO = 1;

  int PAC_MACRO__PACKAGE = 2;

  int PAC_MACRO__NAME = 3;

  int PAC_MACRO__LABEL = 4;

  int PAC_MACRO__KEYWORDS = 5;

  int PAC_MACRO__TECHNICAL_DOCUMENTATION = 6;

  int PAC_MACRO__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_MACRO__USER_DOCUMENTATION = 8;

  int PAC_MACRO__EXTENSIONS = 9;

  int PAC_MACRO__EXPORT_INFO = 10;

  int PAC_MACRO__FIELD = 11;

  int PAC_MACRO__META_ENTITY = 12;

  int PAC_MACRO__DESCRIPTION_TYPES = 13;

  int PAC_MACRO__MASTER_STATE_ID = 14;

  int PAC_MACRO__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_MACRO__WLINES = 16;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_MACRO__GENERATION_PARAMETER = 17;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_MACRO__NAMESPACE = 18;

  /**
   * The feature id for the '<em><b>Program ID</b></em>' attribute.
   */
  int PAC_MACRO__PROGRAM_ID = 19;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_MACRO__GC_LINES = 20;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_MACRO__GENERATION_HEADER = 21;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_MACRO__GE_LINES = 22;

  /**
   * The feature id for the '<em><b>Source</b></em>' attribute.
   */
  int PAC_MACRO__SOURCE = 23;

  /**
   * The feature id for the '<em><b>Comments</b></em>' reference.
   */
  int PAC_MACRO__COMMENTS = 24;

  /**
   * The feature id for the '<em><b>Merge Priority</b></em>' attribute.
   */
  int PAC_MACRO__MERGE_PRIORITY = 25;

  /**
   * The number of structural features of the '<em>Macro</em>' class.
   */
  int PAC_MACRO_FEATURE_COUNT = 26;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacMacroCommentImpl <em>Macro Comment</em>}' class.
   */
  int PAC_MACRO_COMMENT = 38;

  /**
   * The feature id for the '<em><b>Comment Line</b></em>' attribute.
   */
  int PAC_MACRO_COMMENT__COMMENT_LINE = 0;

  /**
   * The number of structural features of the '<em>Macro Comment</em>' class.
   */
  int PAC_MACRO_COMMENT_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacProgramImpl <em>Program</em>}' class.
   */
  int PAC_PROGRAM = 39;

  int PAC_PROGRAM__MODEL_VERSION = 0;

  int PAC_PROGRAM__USER_INFO = 1;

  int PAC_PROGRAM__PACKAGE = 2;

  int PAC_PROGRAM__NAME = 3;

  int PAC_PROGRAM__LABEL = 4;

  int PAC_PROGRAM__KEYWORDS = 5;

  int PAC_PROGRAM__TECHNICAL_DOCUMENTATION = 6;

  int PAC_PROGRAM__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_PROGRAM__USER_DOCUMENTATION = 8;

  int PAC_PROGRAM__EXTENSIONS = 9;

  int PAC_PROGRAM__EXPORT_INFO = 10;

  int PAC_PROGRAM__FIELD = 11;

  int PAC_PROGRAM__META_ENTITY = 12;

  int PAC_PROGRAM__DESCRIPTION_TYPES = 13;

  int PAC_PROGRAM__MASTER_STATE_ID = 14;

  int PAC_PROGRAM__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_PROGRAM__WLINES = 16;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_PROGRAM__GENERATION_PARAMETER = 17;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_PROGRAM__NAMESPACE = 18;

  /**
   * The feature id for the '<em><b>Program ID</b></em>' attribute.
   */
  int PAC_PROGRAM__PROGRAM_ID = 19;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_PROGRAM__GC_LINES = 20;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_PROGRAM__GENERATION_HEADER = 21;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_PROGRAM__GE_LINES = 22;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_PROGRAM__CP_LINES = 23;

  /**
   * The feature id for the '<em><b>CD Lines</b></em>' reference.
   */
  int PAC_PROGRAM__CD_LINES = 24;

  /**
   * The feature id for the '<em><b>Variante</b></em>' attribute.
   */
  int PAC_PROGRAM__VARIANTE = 25;

  /**
   * The feature id for the '<em><b>Presentation Option</b></em>' attribute.
   */
  int PAC_PROGRAM__PRESENTATION_OPTION = 26;

  /**
   * The feature id for the '<em><b>Program Structure</b></em>' attribute.
   */
  int PAC_PROGRAM__PROGRAM_STRUCTURE = 27;

  /**
   * The feature id for the '<em><b>SQL Indicator</b></em>' attribute.
   */
  int PAC_PROGRAM__SQL_INDICATOR = 28;

  /**
   * The feature id for the '<em><b>Presence Validation</b></em>' attribute.
   */
  int PAC_PROGRAM__PRESENCE_VALIDATION = 29;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_PROGRAM__GO_LINES = 30;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_PROGRAM__COBOL_FOLDER = 31;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_PROGRAM__COBOL_PROJECT = 32;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_PROGRAM__SKELETON_LANGUAGE = 33;

  /**
   * The number of structural features of the '<em>Program</em>' class.
   */
  int PAC_PROGRAM_FEATURE_COUNT = 34;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineDataElementImpl <em>W Line Data Element</em>}' class.
   */
  int PAC_WLINE_DATA_ELEMENT = 40;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' attribute.
   */
  int PAC_WLINE_DATA_ELEMENT__COBOL_POSITION = 0;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_WLINE_DATA_ELEMENT__LINE_NUMBER = 1;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int PAC_WLINE_DATA_ELEMENT__OCCURS = 2;

  /**
   * The feature id for the '<em><b>Type</b></em>' attribute.
   */
  int PAC_WLINE_DATA_ELEMENT__TYPE = 3;

  /**
   * The feature id for the '<em><b>Text Before</b></em>' attribute.
   */
  int PAC_WLINE_DATA_ELEMENT__TEXT_BEFORE = 4;

  /**
   * The feature id for the '<em><b>Text After</b></em>' attribute.
   */
  int PAC_WLINE_DATA_ELEMENT__TEXT_AFTER = 5;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_WLINE_DATA_ELEMENT__DATA_ELEMENT = 6;

  /**
   * The feature id for the '<em><b>Native Call</b></em>' attribute.
   */
  int PAC_WLINE_DATA_ELEMENT__NATIVE_CALL = 7;

  /**
   * The number of structural features of the '<em>W Line Data Element</em>' class.
   */
  int PAC_WLINE_DATA_ELEMENT_FEATURE_COUNT = 8;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineFImpl <em>W Line F</em>}' class.
   */
  int PAC_WLINE_F = 41;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' attribute.
   */
  int PAC_WLINE_F__COBOL_POSITION = 0;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_WLINE_F__LINE_NUMBER = 1;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int PAC_WLINE_F__OCCURS = 2;

  /**
   * The feature id for the '<em><b>Common Description</b></em>' reference.
   */
  int PAC_WLINE_F__COMMON_DESCRIPTION = 3;

  /**
   * The feature id for the '<em><b>Data Structure</b></em>' reference.
   */
  int PAC_WLINE_F__DATA_STRUCTURE = 4;

  /**
   * The feature id for the '<em><b>Segment Calls</b></em>' reference.
   */
  int PAC_WLINE_F__SEGMENT_CALLS = 5;

  /**
   * The feature id for the '<em><b>Group Segments</b></em>' attribute.
   */
  int PAC_WLINE_F__GROUP_SEGMENTS = 6;

  /**
   * The feature id for the '<em><b>Native Call</b></em>' attribute.
   */
  int PAC_WLINE_F__NATIVE_CALL = 7;

  /**
   * The feature id for the '<em><b>Native Selection</b></em>' attribute.
   */
  int PAC_WLINE_F__NATIVE_SELECTION = 8;

  /**
   * The feature id for the '<em><b>Pac Block Base</b></em>' reference.
   */
  int PAC_WLINE_F__PAC_BLOCK_BASE = 9;

  /**
   * The number of structural features of the '<em>W Line F</em>' class.
   */
  int PAC_WLINE_F_FEATURE_COUNT = 10;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseImpl <em>Block Base</em>}' class.
   */
  int PAC_BLOCK_BASE = 42;

  int PAC_BLOCK_BASE__MODEL_VERSION = 0;

  int PAC_BLOCK_BASE__USER_INFO = 1;

  int PAC_BLOCK_BASE__PACKAGE = 2;

  int PAC_BLOCK_BASE__NAME = 3;

  int PAC_BLOCK_BASE__LABEL = 4;

  int PAC_BLOCK_BASE__KEYWORDS = 5;

  int PAC_BLOCK_BASE__TECHNICAL_DOCUMENTATION = 6;

  int PAC_BLOCK_BASE__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_BLOCK_BASE__USER_DOCUMENTATION = 8;

  int PAC_BLOCK_BASE__EXTENSIONS = 9;

  int PAC_BLOCK_BASE__EXPORT_INFO = 10;

  int PAC_BLOCK_BASE__FIELD = 11;

  int PAC_BLOCK_BASE__META_ENTITY = 12;

  int PAC_BLOCK_BASE__DESCRIPTION_TYPES = 13;

  int PAC_BLOCK_BASE__MASTER_STATE_ID = 14;

  int PAC_BLOCK_BASE__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_BLOCK_BASE__GC_LINES = 16;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_BLOCK_BASE__GO_LINES = 17;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__EXTERNAL_NAME = 18;

  /**
   * The feature id for the '<em><b>Schema Name</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__SCHEMA_NAME = 19;

  /**
   * The feature id for the '<em><b>Version</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__VERSION = 20;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_BLOCK_BASE__GG_LINES = 21;

  /**
   * The feature id for the '<em><b>DH Lines</b></em>' reference.
   */
  int PAC_BLOCK_BASE__DH_LINES = 22;

  /**
   * The feature id for the '<em><b>DC Lines</b></em>' reference.
   */
  int PAC_BLOCK_BASE__DC_LINES = 23;

  /**
   * The feature id for the '<em><b>DR Lines</b></em>' reference.
   */
  int PAC_BLOCK_BASE__DR_LINES = 24;

  /**
   * The feature id for the '<em><b>Block Type</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__BLOCK_TYPE = 25;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_BLOCK_BASE__GENERATION_PARAMETER = 26;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__SKELETON_LANGUAGE = 27;

  /**
   * The feature id for the '<em><b>Generate Folder</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__GENERATE_FOLDER = 28;

  /**
   * The feature id for the '<em><b>Generate Project</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__GENERATE_PROJECT = 29;

  /**
   * The feature id for the '<em><b>Generation Option</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__GENERATION_OPTION = 30;

  /**
   * The feature id for the '<em><b>Change Generated File</b></em>' attribute.
   */
  int PAC_BLOCK_BASE__CHANGE_GENERATED_FILE = 31;

  /**
   * The number of structural features of the '<em>Block Base</em>' class.
   */
  int PAC_BLOCK_BASE_FEATURE_COUNT = 32;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDHLineImpl <em>DH Line</em>}' class.
   */
  int PAC_DH_LINE = 43;

  /**
   * The feature id for the '<em><b>Key Indicator Or Option</b></em>' attribute.
   */
  int PAC_DH_LINE__KEY_INDICATOR_OR_OPTION = 0;

  /**
   * The feature id for the '<em><b>Estimated Number Of Links</b></em>' attribute.
   */
  int PAC_DH_LINE__ESTIMATED_NUMBER_OF_LINKS = 1;

  /**
   * The feature id for the '<em><b>Comment Relat Key Length</b></em>' attribute.
   */
  int PAC_DH_LINE__COMMENT_RELAT_KEY_LENGTH = 2;

  /**
   * The feature id for the '<em><b>Segment</b></em>' reference.
   */
  int PAC_DH_LINE__SEGMENT = 3;

  /**
   * The feature id for the '<em><b>Parent</b></em>' reference.
   */
  int PAC_DH_LINE__PARENT = 4;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DH_LINE__GG_LINES = 5;

  /**
   * The feature id for the '<em><b>Psb Or Pcb</b></em>' reference.
   */
  int PAC_DH_LINE__PSB_OR_PCB = 6;

  /**
   * The feature id for the '<em><b>Relation Code</b></em>' attribute.
   */
  int PAC_DH_LINE__RELATION_CODE = 7;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DH_LINE__GC_LINES = 8;

  /**
   * The number of structural features of the '<em>DH Line</em>' class.
   */
  int PAC_DH_LINE_FEATURE_COUNT = 9;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDCLineImpl <em>DC Line</em>}' class.
   */
  int PAC_DC_LINE = 44;

  /**
   * The feature id for the '<em><b>Network Record Type</b></em>' attribute.
   */
  int PAC_DC_LINE__NETWORK_RECORD_TYPE = 0;

  /**
   * The feature id for the '<em><b>Data Base Object Name</b></em>' attribute.
   */
  int PAC_DC_LINE__DATA_BASE_OBJECT_NAME = 1;

  /**
   * The feature id for the '<em><b>Method Code</b></em>' attribute.
   */
  int PAC_DC_LINE__METHOD_CODE = 2;

  /**
   * The feature id for the '<em><b>Number Occurrences Set</b></em>' attribute.
   */
  int PAC_DC_LINE__NUMBER_OCCURRENCES_SET = 3;

  /**
   * The feature id for the '<em><b>Segment</b></em>' reference.
   */
  int PAC_DC_LINE__SEGMENT = 4;

  /**
   * The feature id for the '<em><b>Child</b></em>' reference.
   */
  int PAC_DC_LINE__CHILD = 5;

  /**
   * The feature id for the '<em><b>Comment Or Name</b></em>' attribute.
   */
  int PAC_DC_LINE__COMMENT_OR_NAME = 6;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DC_LINE__GG_LINES = 7;

  /**
   * The feature id for the '<em><b>From Segment</b></em>' reference.
   */
  int PAC_DC_LINE__FROM_SEGMENT = 8;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DC_LINE__GC_LINES = 9;

  /**
   * The number of structural features of the '<em>DC Line</em>' class.
   */
  int PAC_DC_LINE_FEATURE_COUNT = 10;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDRLineImpl <em>DR Line</em>}' class.
   */
  int PAC_DR_LINE = 45;

  /**
   * The feature id for the '<em><b>Segment</b></em>' reference.
   */
  int PAC_DR_LINE__SEGMENT = 0;

  /**
   * The feature id for the '<em><b>K Lines</b></em>' reference.
   */
  int PAC_DR_LINE__KLINES = 1;

  /**
   * The feature id for the '<em><b>Sql Record Type</b></em>' attribute.
   */
  int PAC_DR_LINE__SQL_RECORD_TYPE = 2;

  /**
   * The feature id for the '<em><b>Data Base Object External Name</b></em>' attribute.
   */
  int PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME = 3;

  /**
   * The feature id for the '<em><b>Command Generation Type</b></em>' attribute.
   */
  int PAC_DR_LINE__COMMAND_GENERATION_TYPE = 4;

  /**
   * The feature id for the '<em><b>Key Type</b></em>' attribute.
   */
  int PAC_DR_LINE__KEY_TYPE = 5;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DR_LINE__GG_LINES = 6;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DR_LINE__GC_LINES = 7;

  /**
   * The feature id for the '<em><b>Referenced Table</b></em>' reference.
   */
  int PAC_DR_LINE__REFERENCED_TABLE = 8;

  /**
   * The number of structural features of the '<em>DR Line</em>' class.
   */
  int PAC_DR_LINE_FEATURE_COUNT = 9;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacKLineImpl <em>K Line</em>}' class.
   */
  int PAC_KLINE = 46;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_KLINE__DATA_ELEMENT = 0;

  /**
   * The feature id for the '<em><b>Order</b></em>' attribute.
   */
  int PAC_KLINE__ORDER = 1;

  /**
   * The feature id for the '<em><b>Data Element Description</b></em>' reference.
   */
  int PAC_KLINE__DATA_ELEMENT_DESCRIPTION = 2;

  /**
   * The number of structural features of the '<em>K Line</em>' class.
   */
  int PAC_KLINE_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacWLineTextImpl <em>W Line Text</em>}' class.
   */
  int PAC_WLINE_TEXT = 47;

  /**
   * The feature id for the '<em><b>Cobol Position</b></em>' attribute.
   */
  int PAC_WLINE_TEXT__COBOL_POSITION = 0;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_WLINE_TEXT__LINE_NUMBER = 1;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int PAC_WLINE_TEXT__OCCURS = 2;

  /**
   * The feature id for the '<em><b>Text</b></em>' attribute.
   */
  int PAC_WLINE_TEXT__TEXT = 3;

  /**
   * The number of structural features of the '<em>W Line Text</em>' class.
   */
  int PAC_WLINE_TEXT_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataAggregateImpl <em>Data Aggregate</em>}' class.
   */
  int PAC_DATA_AGGREGATE = 48;

  int PAC_DATA_AGGREGATE__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__NAMESPACE = 1;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__GENERATION_PARAMETER = 2;

  /**
   * The feature id for the '<em><b>Presence Check</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__PRESENCE_CHECK = 3;

  /**
   * The feature id for the '<em><b>Table Size</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__TABLE_SIZE = 4;

  /**
   * The feature id for the '<em><b>Structure Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__STRUCTURE_CODE = 5;

  /**
   * The feature id for the '<em><b>Action Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__ACTION_CODE = 6;

  /**
   * The feature id for the '<em><b>Creation Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__CREATION_CODE = 7;

  /**
   * The feature id for the '<em><b>Modification Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__MODIFICATION_CODE = 8;

  /**
   * The feature id for the '<em><b>Deletion Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__DELETION_CODE = 9;

  /**
   * The feature id for the '<em><b>In Type4 Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__IN_TYPE4_CODE = 10;

  /**
   * The feature id for the '<em><b>In Type5 Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__IN_TYPE5_CODE = 11;

  /**
   * The feature id for the '<em><b>In Type6 Code</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__IN_TYPE6_CODE = 12;

  /**
   * The feature id for the '<em><b>Structure Code Value</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__STRUCTURE_CODE_VALUE = 13;

  /**
   * The feature id for the '<em><b>Action Code Value</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__ACTION_CODE_VALUE = 14;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__GC_LINES = 15;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__GE_LINES = 16;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__GO_LINES = 17;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__GG_LINES = 18;

  /**
   * The feature id for the '<em><b>Pac Generation Header</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__PAC_GENERATION_HEADER = 19;

  /**
   * The feature id for the '<em><b>Logical View Attributes</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__LOGICAL_VIEW_ATTRIBUTES = 20;

  /**
   * The feature id for the '<em><b>Data Aggregate Type</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__DATA_AGGREGATE_TYPE = 21;

  /**
   * The feature id for the '<em><b>Occurences Number</b></em>' attribute.
   */
  int PAC_DATA_AGGREGATE__OCCURENCES_NUMBER = 22;

  /**
   * The feature id for the '<em><b>Table Attributes</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__TABLE_ATTRIBUTES = 23;

  /**
   * The feature id for the '<em><b>Ss Lines</b></em>' reference.
   */
  int PAC_DATA_AGGREGATE__SS_LINES = 24;

  /**
   * The number of structural features of the '<em>Data Aggregate</em>' class.
   */
  int PAC_DATA_AGGREGATE_FEATURE_COUNT = 25;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacRadicalEntityImpl <em>Radical Entity</em>}' class.
   */
  int PAC_RADICAL_ENTITY = 49;

  int PAC_RADICAL_ENTITY__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_RADICAL_ENTITY__NAMESPACE = 1;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_RADICAL_ENTITY__GENERATION_PARAMETER = 2;

  /**
   * The number of structural features of the '<em>Radical Entity</em>' class.
   */
  int PAC_RADICAL_ENTITY_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacPresenceCheckImpl <em>Presence Check</em>}' class.
   */
  int PAC_PRESENCE_CHECK = 50;

  /**
   * The feature id for the '<em><b>In Creation</b></em>' attribute.
   */
  int PAC_PRESENCE_CHECK__IN_CREATION = 0;

  /**
   * The feature id for the '<em><b>In Modification</b></em>' attribute.
   */
  int PAC_PRESENCE_CHECK__IN_MODIFICATION = 1;

  /**
   * The feature id for the '<em><b>In Deletion</b></em>' attribute.
   */
  int PAC_PRESENCE_CHECK__IN_DELETION = 2;

  /**
   * The feature id for the '<em><b>In Type4</b></em>' attribute.
   */
  int PAC_PRESENCE_CHECK__IN_TYPE4 = 3;

  /**
   * The feature id for the '<em><b>In Type5</b></em>' attribute.
   */
  int PAC_PRESENCE_CHECK__IN_TYPE5 = 4;

  /**
   * The feature id for the '<em><b>In Type6</b></em>' attribute.
   */
  int PAC_PRESENCE_CHECK__IN_TYPE6 = 5;

  /**
   * The number of structural features of the '<em>Presence Check</em>' class.
   */
  int PAC_PRESENCE_CHECK_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDALogicalViewImpl <em>DA Logical View</em>}' class.
   */
  int PAC_DA_LOGICAL_VIEW = 51;

  /**
   * The feature id for the '<em><b>Transfert Direction</b></em>' attribute.
   */
  int PAC_DA_LOGICAL_VIEW__TRANSFERT_DIRECTION = 0;

  /**
   * The number of structural features of the '<em>DA Logical View</em>' class.
   */
  int PAC_DA_LOGICAL_VIEW_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDATableImpl <em>DA Table</em>}' class.
   */
  int PAC_DA_TABLE = 52;

  /**
   * The feature id for the '<em><b>Table Number</b></em>' attribute.
   */
  int PAC_DA_TABLE__TABLE_NUMBER = 0;

  /**
   * The feature id for the '<em><b>Generate Project</b></em>' attribute.
   */
  int PAC_DA_TABLE__GENERATE_PROJECT = 1;

  /**
   * The feature id for the '<em><b>Generate Folder</b></em>' attribute.
   */
  int PAC_DA_TABLE__GENERATE_FOLDER = 2;

  /**
   * The number of structural features of the '<em>DA Table</em>' class.
   */
  int PAC_DA_TABLE_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaSubSystemDefinitionImpl <em>Sub Schema Sub System Definition</em>}' class.
   */
  int PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION = 53;

  /**
   * The feature id for the '<em><b>Table Line Type</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__TABLE_LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Number</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__NUMBER = 1;

  /**
   * The feature id for the '<em><b>Sub Schema Or System Name</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__SUB_SCHEMA_OR_SYSTEM_NAME = 2;

  /**
   * The feature id for the '<em><b>Max Occurrences Number</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION__MAX_OCCURRENCES_NUMBER = 3;

  /**
   * The number of structural features of the '<em>Sub Schema Sub System Definition</em>' class.
   */
  int PAC_SUB_SCHEMA_SUB_SYSTEM_DEFINITION_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataElementDescriptionImpl <em>Data Element Description</em>}' class.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION = 54;

  /**
   * The feature id for the '<em><b>Type</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__TYPE = 0;

  /**
   * The feature id for the '<em><b>Internal Format</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_FORMAT = 1;

  /**
   * The feature id for the '<em><b>Internal Usage</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_USAGE = 2;

  /**
   * The feature id for the '<em><b>Input Format</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__INPUT_FORMAT = 3;

  /**
   * The feature id for the '<em><b>Output Format</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_FORMAT = 4;

  /**
   * The feature id for the '<em><b>Parent</b></em>' reference.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__PARENT = 5;

  /**
   * The feature id for the '<em><b>Blk When Zero</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__BLK_WHEN_ZERO = 6;

  /**
   * The feature id for the '<em><b>Internal Timestamp</b></em>' reference.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_TIMESTAMP = 7;

  /**
   * The feature id for the '<em><b>Input Timestamp</b></em>' reference.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__INPUT_TIMESTAMP = 8;

  /**
   * The feature id for the '<em><b>Output Timestamp</b></em>' reference.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_TIMESTAMP = 9;

  /**
   * The number of structural features of the '<em>Data Element Description</em>' class.
   */
  int PAC_DATA_ELEMENT_DESCRIPTION_FEATURE_COUNT = 10;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataElementTimestampImpl <em>Data Element Timestamp</em>}' class.
   */
  int PAC_DATA_ELEMENT_TIMESTAMP = 55;

  /**
   * The feature id for the '<em><b>Fraction</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_TIMESTAMP__FRACTION = 0;

  /**
   * The feature id for the '<em><b>Timezone</b></em>' attribute.
   */
  int PAC_DATA_ELEMENT_TIMESTAMP__TIMEZONE = 1;

  /**
   * The number of structural features of the '<em>Data Element Timestamp</em>' class.
   */
  int PAC_DATA_ELEMENT_TIMESTAMP_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataElementImpl <em>Data Element</em>}' class.
   */
  int PAC_DATA_ELEMENT = 56;

  int PAC_DATA_ELEMENT__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_DATA_ELEMENT__NAMESPACE = 1;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DATA_ELEMENT__GENERATION_PARAMETER = 2;

  /**
   * The feature id for the '<em><b>D Lines</b></em>' reference.
   */
  int PAC_DATA_ELEMENT__DLINES = 3;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DATA_ELEMENT__GC_LINES = 4;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DATA_ELEMENT__GE_LINES = 5;

  /**
   * The number of structural features of the '<em>Data Element</em>' class.
   */
  int PAC_DATA_ELEMENT_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDLineImpl <em>D Line</em>}' class.
   */
  int PAC_DLINE = 57;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_DLINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>More</b></em>' attribute.
   */
  int PAC_DLINE__MORE = 1;

  /**
   * The feature id for the '<em><b>Allowed Values</b></em>' attribute.
   */
  int PAC_DLINE__ALLOWED_VALUES = 2;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_DLINE__DESCRIPTION = 3;

  /**
   * The number of structural features of the '<em>D Line</em>' class.
   */
  int PAC_DLINE_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataUnitImpl <em>Data Unit</em>}' class.
   */
  int PAC_DATA_UNIT = 58;

  int PAC_DATA_UNIT__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_DATA_UNIT__NAMESPACE = 1;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DATA_UNIT__GENERATION_PARAMETER = 2;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DATA_UNIT__GC_LINES = 3;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DATA_UNIT__GE_LINES = 4;

  /**
   * The feature id for the '<em><b>Comments</b></em>' attribute.
   */
  int PAC_DATA_UNIT__COMMENTS = 5;

  /**
   * The feature id for the '<em><b>Completed</b></em>' attribute.
   */
  int PAC_DATA_UNIT__COMPLETED = 6;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_DATA_UNIT__GENERATION_HEADER = 7;

  /**
   * The feature id for the '<em><b>Data Structure Type</b></em>' attribute.
   */
  int PAC_DATA_UNIT__DATA_STRUCTURE_TYPE = 8;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_DATA_UNIT__SKELETON_LANGUAGE = 9;

  /**
   * The number of structural features of the '<em>Data Unit</em>' class.
   */
  int PAC_DATA_UNIT_FEATURE_COUNT = 10;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataCallImpl <em>Data Call</em>}' class.
   */
  int PAC_DATA_CALL = 59;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DATA_CALL__GC_LINES = 0;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DATA_CALL__GE_LINES = 1;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DATA_CALL__GG_LINES = 2;

  /**
   * The feature id for the '<em><b>More Lines</b></em>' reference.
   */
  int PAC_DATA_CALL__MORE_LINES = 3;

  /**
   * The feature id for the '<em><b>Dbe Line</b></em>' reference.
   */
  int PAC_DATA_CALL__DBE_LINE = 4;

  /**
   * The feature id for the '<em><b>Se Line</b></em>' reference.
   */
  int PAC_DATA_CALL__SE_LINE = 5;

  /**
   * The feature id for the '<em><b>Sort Key</b></em>' attribute.
   */
  int PAC_DATA_CALL__SORT_KEY = 6;

  /**
   * The feature id for the '<em><b>Presence Check</b></em>' reference.
   */
  int PAC_DATA_CALL__PRESENCE_CHECK = 7;

  /**
   * The feature id for the '<em><b>Class Control</b></em>' attribute.
   */
  int PAC_DATA_CALL__CLASS_CONTROL = 8;

  /**
   * The feature id for the '<em><b>Sub Schema Assignment</b></em>' reference.
   */
  int PAC_DATA_CALL__SUB_SCHEMA_ASSIGNMENT = 9;

  /**
   * The number of structural features of the '<em>Data Call</em>' class.
   */
  int PAC_DATA_CALL_FEATURE_COUNT = 10;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataComponentImpl <em>Data Component</em>}' class.
   */
  int PAC_DATA_COMPONENT = 60;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DATA_COMPONENT__GC_LINES = 0;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DATA_COMPONENT__GE_LINES = 1;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DATA_COMPONENT__GG_LINES = 2;

  /**
   * The feature id for the '<em><b>More Lines</b></em>' reference.
   */
  int PAC_DATA_COMPONENT__MORE_LINES = 3;

  /**
   * The feature id for the '<em><b>Dbe Line</b></em>' reference.
   */
  int PAC_DATA_COMPONENT__DBE_LINE = 4;

  /**
   * The feature id for the '<em><b>Se Line</b></em>' reference.
   */
  int PAC_DATA_COMPONENT__SE_LINE = 5;

  /**
   * The feature id for the '<em><b>Sort Key</b></em>' attribute.
   */
  int PAC_DATA_COMPONENT__SORT_KEY = 6;

  /**
   * The number of structural features of the '<em>Data Component</em>' class.
   */
  int PAC_DATA_COMPONENT_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDataCallMoreImpl <em>Data Call More</em>}' class.
   */
  int PAC_DATA_CALL_MORE = 61;

  /**
   * The feature id for the '<em><b>Operator</b></em>' attribute.
   */
  int PAC_DATA_CALL_MORE__OPERATOR = 0;

  /**
   * The feature id for the '<em><b>Negation</b></em>' attribute.
   */
  int PAC_DATA_CALL_MORE__NEGATION = 1;

  /**
   * The feature id for the '<em><b>Control Type</b></em>' attribute.
   */
  int PAC_DATA_CALL_MORE__CONTROL_TYPE = 2;

  /**
   * The feature id for the '<em><b>Control Value</b></em>' attribute.
   */
  int PAC_DATA_CALL_MORE__CONTROL_VALUE = 3;

  /**
   * The feature id for the '<em><b>Update Target</b></em>' attribute.
   */
  int PAC_DATA_CALL_MORE__UPDATE_TARGET = 4;

  /**
   * The feature id for the '<em><b>Transfer Direction</b></em>' attribute.
   */
  int PAC_DATA_CALL_MORE__TRANSFER_DIRECTION = 5;

  /**
   * The number of structural features of the '<em>Data Call More</em>' class.
   */
  int PAC_DATA_CALL_MORE_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSQLDataBaseElementImpl <em>SQL Data Base Element</em>}' class.
   */
  int PAC_SQL_DATA_BASE_ELEMENT = 62;

  /**
   * The feature id for the '<em><b>Data Element Description</b></em>' reference.
   */
  int PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT_DESCRIPTION = 0;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT = 1;

  /**
   * The feature id for the '<em><b>Segment</b></em>' reference.
   */
  int PAC_SQL_DATA_BASE_ELEMENT__SEGMENT = 2;

  /**
   * The number of structural features of the '<em>SQL Data Base Element</em>' class.
   */
  int PAC_SQL_DATA_BASE_ELEMENT_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSocrateElementImpl <em>Socrate Element</em>}' class.
   */
  int PAC_SOCRATE_ELEMENT = 63;

  /**
   * The feature id for the '<em><b>Characteristic Type</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__CHARACTERISTIC_TYPE = 0;

  /**
   * The feature id for the '<em><b>Chain</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__CHAIN = 1;

  /**
   * The feature id for the '<em><b>Sub0 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB0_SCHEMA_AUTHORIZATION = 2;

  /**
   * The feature id for the '<em><b>Sub1 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB1_SCHEMA_AUTHORIZATION = 3;

  /**
   * The feature id for the '<em><b>Sub2 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB2_SCHEMA_AUTHORIZATION = 4;

  /**
   * The feature id for the '<em><b>Sub3 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB3_SCHEMA_AUTHORIZATION = 5;

  /**
   * The feature id for the '<em><b>Sub4 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB4_SCHEMA_AUTHORIZATION = 6;

  /**
   * The feature id for the '<em><b>Sub5 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB5_SCHEMA_AUTHORIZATION = 7;

  /**
   * The feature id for the '<em><b>Sub6 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB6_SCHEMA_AUTHORIZATION = 8;

  /**
   * The feature id for the '<em><b>Sub7 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB7_SCHEMA_AUTHORIZATION = 9;

  /**
   * The feature id for the '<em><b>Sub8 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB8_SCHEMA_AUTHORIZATION = 10;

  /**
   * The feature id for the '<em><b>Sub9 Schema Authorization</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__SUB9_SCHEMA_AUTHORIZATION = 11;

  /**
   * The feature id for the '<em><b>Referenced Characteristic</b></em>' attribute.
   */
  int PAC_SOCRATE_ELEMENT__REFERENCED_CHARACTERISTIC = 12;

  /**
   * The number of structural features of the '<em>Socrate Element</em>' class.
   */
  int PAC_SOCRATE_ELEMENT_FEATURE_COUNT = 13;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSubSchemaAssignmentImpl <em>Sub Schema Assignment</em>}' class.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT = 64;

  /**
   * The feature id for the '<em><b>Sub Schema1</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA1 = 0;

  /**
   * The feature id for the '<em><b>Sub Schema2</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA2 = 1;

  /**
   * The feature id for the '<em><b>Sub Schema3</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA3 = 2;

  /**
   * The feature id for the '<em><b>Sub Schema4</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA4 = 3;

  /**
   * The feature id for the '<em><b>Sub Schema5</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA5 = 4;

  /**
   * The feature id for the '<em><b>Sub Schema6</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA6 = 5;

  /**
   * The feature id for the '<em><b>Sub Schema7</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA7 = 6;

  /**
   * The feature id for the '<em><b>Sub Schema8</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA8 = 7;

  /**
   * The feature id for the '<em><b>Sub Schema9</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA9 = 8;

  /**
   * The feature id for the '<em><b>Sub Schema10</b></em>' attribute.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA10 = 9;

  /**
   * The number of structural features of the '<em>Sub Schema Assignment</em>' class.
   */
  int PAC_SUB_SCHEMA_ASSIGNMENT_FEATURE_COUNT = 10;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacFillerImpl <em>Filler</em>}' class.
   */
  int PAC_FILLER = 65;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_FILLER__GC_LINES = 0;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_FILLER__GE_LINES = 1;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_FILLER__GG_LINES = 2;

  /**
   * The feature id for the '<em><b>More Lines</b></em>' reference.
   */
  int PAC_FILLER__MORE_LINES = 3;

  /**
   * The feature id for the '<em><b>Dbe Line</b></em>' reference.
   */
  int PAC_FILLER__DBE_LINE = 4;

  /**
   * The feature id for the '<em><b>Se Line</b></em>' reference.
   */
  int PAC_FILLER__SE_LINE = 5;

  /**
   * The feature id for the '<em><b>Sort Key</b></em>' attribute.
   */
  int PAC_FILLER__SORT_KEY = 6;

  /**
   * The feature id for the '<em><b>Format</b></em>' attribute.
   */
  int PAC_FILLER__FORMAT = 7;

  /**
   * The feature id for the '<em><b>Usage</b></em>' attribute.
   */
  int PAC_FILLER__USAGE = 8;

  /**
   * The feature id for the '<em><b>Label</b></em>' attribute.
   */
  int PAC_FILLER__LABEL = 9;

  /**
   * The feature id for the '<em><b>Presence Check</b></em>' reference.
   */
  int PAC_FILLER__PRESENCE_CHECK = 10;

  /**
   * The number of structural features of the '<em>Filler</em>' class.
   */
  int PAC_FILLER_FEATURE_COUNT = 11;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogImpl <em>Abstract Dialog</em>}' class.
   */
  int PAC_ABSTRACT_DIALOG = 66;

  int PAC_ABSTRACT_DIALOG__MODEL_VERSION = 0;

  int PAC_ABSTRACT_DIALOG__USER_INFO = 1;

  int PAC_ABSTRACT_DIALOG__PACKAGE = 2;

  int PAC_ABSTRACT_DIALOG__NAME = 3;

  int PAC_ABSTRACT_DIALOG__LABEL = 4;

  int PAC_ABSTRACT_DIALOG__KEYWORDS = 5;

  int PAC_ABSTRACT_DIALOG__TECHNICAL_DOCUMENTATION = 6;

  int PAC_ABSTRACT_DIALOG__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_ABSTRACT_DIALOG__USER_DOCUMENTATION = 8;

  int PAC_ABSTRACT_DIALOG__EXTENSIONS = 9;

  int PAC_ABSTRACT_DIALOG__EXPORT_INFO = 10;

  int PAC_ABSTRACT_DIALOG__FIELD = 11;

  int PAC_ABSTRACT_DIALOG__META_ENTITY = 12;

  int PAC_ABSTRACT_DIALOG__DESCRIPTION_TYPES = 13;

  int PAC_ABSTRACT_DIALOG__MASTER_STATE_ID = 14;

  int PAC_ABSTRACT_DIALOG__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Dialog Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__DIALOG_TYPE = 16;

  /**
   * The feature id for the '<em><b>Program External Name</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__PROGRAM_EXTERNAL_NAME = 17;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__COBOL_TYPE = 18;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__MAP_TYPE = 19;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__TRANSACTION_CODE = 20;

  /**
   * The feature id for the '<em><b>Screen Line Number</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__SCREEN_LINE_NUMBER = 21;

  /**
   * The feature id for the '<em><b>Screen Column Number</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__SCREEN_COLUMN_NUMBER = 22;

  /**
   * The feature id for the '<em><b>Tabs</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__TABS = 23;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION = 24;

  /**
   * The feature id for the '<em><b>Initial Character</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__INITIAL_CHARACTER = 25;

  /**
   * The feature id for the '<em><b>Help Character Screen</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__HELP_CHARACTER_SCREEN = 26;

  /**
   * The feature id for the '<em><b>Help Character Element</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__HELP_CHARACTER_ELEMENT = 27;

  /**
   * The feature id for the '<em><b>Label Intensity Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__LABEL_INTENSITY_ATT = 28;

  /**
   * The feature id for the '<em><b>Display Intensity Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__DISPLAY_INTENSITY_ATT = 29;

  /**
   * The feature id for the '<em><b>Input Intensity Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__INPUT_INTENSITY_ATT = 30;

  /**
   * The feature id for the '<em><b>Err Mess Intensity Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__ERR_MESS_INTENSITY_ATT = 31;

  /**
   * The feature id for the '<em><b>Err Field Intensity Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__ERR_FIELD_INTENSITY_ATT = 32;

  /**
   * The feature id for the '<em><b>Label Presentation Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__LABEL_PRESENTATION_ATT = 33;

  /**
   * The feature id for the '<em><b>Display Presentation Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__DISPLAY_PRESENTATION_ATT = 34;

  /**
   * The feature id for the '<em><b>Input Presentation Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__INPUT_PRESENTATION_ATT = 35;

  /**
   * The feature id for the '<em><b>Err Mess Presentation Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__ERR_MESS_PRESENTATION_ATT = 36;

  /**
   * The feature id for the '<em><b>Err Field Presentation Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__ERR_FIELD_PRESENTATION_ATT = 37;

  /**
   * The feature id for the '<em><b>Label Color Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__LABEL_COLOR_ATT = 38;

  /**
   * The feature id for the '<em><b>Display Color Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__DISPLAY_COLOR_ATT = 39;

  /**
   * The feature id for the '<em><b>Input Color Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__INPUT_COLOR_ATT = 40;

  /**
   * The feature id for the '<em><b>Err Mess Color Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__ERR_MESS_COLOR_ATT = 41;

  /**
   * The feature id for the '<em><b>Err Field Color Att</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__ERR_FIELD_COLOR_ATT = 42;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__GG_LINES = 43;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__GE_LINES = 44;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__GC_LINES = 45;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__GO_LINES = 46;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__GENERATION_PARAMETER = 47;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__WLINES = 48;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__CP_LINES = 49;

  /**
   * The feature id for the '<em><b>CS Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__CS_LINES = 50;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG__GENERATION_HEADER = 51;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__COBOL_FOLDER = 52;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__COBOL_PROJECT = 53;

  /**
   * The feature id for the '<em><b>Generate With Map</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__GENERATE_WITH_MAP = 54;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__SKELETON_LANGUAGE = 55;

  /**
   * The feature id for the '<em><b>Map Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__MAP_FOLDER = 56;

  /**
   * The feature id for the '<em><b>Map Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG__MAP_PROJECT = 57;

  /**
   * The number of structural features of the '<em>Abstract Dialog</em>' class.
   */
  int PAC_ABSTRACT_DIALOG_FEATURE_COUNT = 58;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCSLineImpl <em>Abstract CS Line</em>}' class.
   */
  int PAC_ABSTRACT_CS_LINE = 67;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_ABSTRACT_CS_LINE__DATA_ELEMENT = 0;

  /**
   * The feature id for the '<em><b>Category Nature</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE = 1;

  /**
   * The feature id for the '<em><b>Segment Code</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__SEGMENT_CODE = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Generation Limit</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__GENERATION_LIMIT = 4;

  /**
   * The feature id for the '<em><b>Reception Use</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__RECEPTION_USE = 5;

  /**
   * The feature id for the '<em><b>Display Use</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__DISPLAY_USE = 6;

  /**
   * The feature id for the '<em><b>Previous Segment Code</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__PREVIOUS_SEGMENT_CODE = 7;

  /**
   * The feature id for the '<em><b>Access Key Source</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__ACCESS_KEY_SOURCE = 8;

  /**
   * The feature id for the '<em><b>Access Key</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__ACCESS_KEY = 9;

  /**
   * The feature id for the '<em><b>Control Break</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__CONTROL_BREAK = 10;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__ORGANIZATION = 11;

  /**
   * The feature id for the '<em><b>Description Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__DESCRIPTION_TYPE = 12;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__EXTERNAL_NAME = 13;

  /**
   * The feature id for the '<em><b>Sub Schema</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__SUB_SCHEMA = 14;

  /**
   * The feature id for the '<em><b>Generate Level</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL = 15;

  /**
   * The feature id for the '<em><b>Block Base</b></em>' reference.
   */
  int PAC_ABSTRACT_CS_LINE__BLOCK_BASE = 16;

  /**
   * The feature id for the '<em><b>Client Usage And Organization</b></em>' reference.
   */
  int PAC_ABSTRACT_CS_LINE__CLIENT_USAGE_AND_ORGANIZATION = 17;

  /**
   * The feature id for the '<em><b>Server Usage And Organization</b></em>' reference.
   */
  int PAC_ABSTRACT_CS_LINE__SERVER_USAGE_AND_ORGANIZATION = 18;

  /**
   * The feature id for the '<em><b>Record Type Value</b></em>' attribute.
   */
  int PAC_ABSTRACT_CS_LINE__RECORD_TYPE_VALUE = 19;

  /**
   * The number of structural features of the '<em>Abstract CS Line</em>' class.
   */
  int PAC_ABSTRACT_CS_LINE_FEATURE_COUNT = 20;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacClientUsageAndOrganizationImpl <em>Client Usage And Organization</em>}' class.
   */
  int PAC_CLIENT_USAGE_AND_ORGANIZATION = 68;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_CLIENT_USAGE_AND_ORGANIZATION__ORGANIZATION = 0;

  /**
   * The feature id for the '<em><b>Reception Use</b></em>' attribute.
   */
  int PAC_CLIENT_USAGE_AND_ORGANIZATION__RECEPTION_USE = 1;

  /**
   * The feature id for the '<em><b>Display Use</b></em>' attribute.
   */
  int PAC_CLIENT_USAGE_AND_ORGANIZATION__DISPLAY_USE = 2;

  /**
   * The number of structural features of the '<em>Client Usage And Organization</em>' class.
   */
  int PAC_CLIENT_USAGE_AND_ORGANIZATION_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacServerUsageAndOrganizationImpl <em>Server Usage And Organization</em>}' class.
   */
  int PAC_SERVER_USAGE_AND_ORGANIZATION = 69;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_SERVER_USAGE_AND_ORGANIZATION__ORGANIZATION = 0;

  /**
   * The feature id for the '<em><b>Reception Use</b></em>' attribute.
   */
  int PAC_SERVER_USAGE_AND_ORGANIZATION__RECEPTION_USE = 1;

  /**
   * The feature id for the '<em><b>Display Use</b></em>' attribute.
   */
  int PAC_SERVER_USAGE_AND_ORGANIZATION__DISPLAY_USE = 2;

  /**
   * The number of structural features of the '<em>Server Usage And Organization</em>' class.
   */
  int PAC_SERVER_USAGE_AND_ORGANIZATION_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacScreenImpl <em>Screen</em>}' class.
   */
  int PAC_SCREEN = 70;

  int PAC_SCREEN__MODEL_VERSION = 0;

  int PAC_SCREEN__USER_INFO = 1;

  int PAC_SCREEN__PACKAGE = 2;

  int PAC_SCREEN__NAME = 3;

  int PAC_SCREEN__LABEL = 4;

  int PAC_SCREEN__KEYWORDS = 5;

  int PAC_SCREEN__TECHNICAL_DOCUMENTATION = 6;

  int PAC_SCREEN__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_SCREEN__USER_DOCUMENTATION = 8;

  int PAC_SCREEN__EXTENSIONS = 9;

  int PAC_SCREEN__EXPORT_INFO = 10;

  int PAC_SCREEN__FIELD = 11;

  int PAC_SCREEN__META_ENTITY = 12;

  int PAC_SCREEN__DESCRIPTION_TYPES = 13;

  int PAC_SCREEN__MASTER_STATE_ID = 14;

  int PAC_SCREEN__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Dialog Type</b></em>' attribute.
   */
  int PAC_SCREEN__DIALOG_TYPE = 16;

  /**
   * The feature id for the '<em><b>Program External Name</b></em>' attribute.
   */
  int PAC_SCREEN__PROGRAM_EXTERNAL_NAME = 17;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_SCREEN__COBOL_TYPE = 18;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_SCREEN__MAP_TYPE = 19;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_SCREEN__TRANSACTION_CODE = 20;

  /**
   * The feature id for the '<em><b>Screen Line Number</b></em>' attribute.
   */
  int PAC_SCREEN__SCREEN_LINE_NUMBER = 21;

  /**
   * The feature id for the '<em><b>Screen Column Number</b></em>' attribute.
   */
  int PAC_SCREEN__SCREEN_COLUMN_NUMBER = 22;

  /**
   * The feature id for the '<em><b>Tabs</b></em>' attribute.
   */
  int PAC_SCREEN__TABS = 23;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_SCREEN__LABEL_PRESENTATION = 24;

  /**
   * The feature id for the '<em><b>Initial Character</b></em>' attribute.
   */
  int PAC_SCREEN__INITIAL_CHARACTER = 25;

  /**
   * The feature id for the '<em><b>Help Character Screen</b></em>' attribute.
   */
  int PAC_SCREEN__HELP_CHARACTER_SCREEN = 26;

  /**
   * The feature id for the '<em><b>Help Character Element</b></em>' attribute.
   */
  int PAC_SCREEN__HELP_CHARACTER_ELEMENT = 27;

  /**
   * The feature id for the '<em><b>Label Intensity Att</b></em>' attribute.
   */
  int PAC_SCREEN__LABEL_INTENSITY_ATT = 28;

  /**
   * The feature id for the '<em><b>Display Intensity Att</b></em>' attribute.
   */
  int PAC_SCREEN__DISPLAY_INTENSITY_ATT = 29;

  /**
   * The feature id for the '<em><b>Input Intensity Att</b></em>' attribute.
   */
  int PAC_SCREEN__INPUT_INTENSITY_ATT = 30;

  /**
   * The feature id for the '<em><b>Err Mess Intensity Att</b></em>' attribute.
   */
  int PAC_SCREEN__ERR_MESS_INTENSITY_ATT = 31;

  /**
   * The feature id for the '<em><b>Err Field Intensity Att</b></em>' attribute.
   */
  int PAC_SCREEN__ERR_FIELD_INTENSITY_ATT = 32;

  /**
   * The feature id for the '<em><b>Label Presentation Att</b></em>' attribute.
   */
  int PAC_SCREEN__LABEL_PRESENTATION_ATT = 33;

  /**
   * The feature id for the '<em><b>Display Presentation Att</b></em>' attribute.
   */
  int PAC_SCREEN__DISPLAY_PRESENTATION_ATT = 34;

  /**
   * The feature id for the '<em><b>Input Presentation Att</b></em>' attribute.
   */
  int PAC_SCREEN__INPUT_PRESENTATION_ATT = 35;

  /**
   * The feature id for the '<em><b>Err Mess Presentation Att</b></em>' attribute.
   */
  int PAC_SCREEN__ERR_MESS_PRESENTATION_ATT = 36;

  /**
   * The feature id for the '<em><b>Err Field Presentation Att</b></em>' attribute.
   */
  int PAC_SCREEN__ERR_FIELD_PRESENTATION_ATT = 37;

  /**
   * The feature id for the '<em><b>Label Color Att</b></em>' attribute.
   */
  int PAC_SCREEN__LABEL_COLOR_ATT = 38;

  /**
   * The feature id for the '<em><b>Display Color Att</b></em>' attribute.
   */
  int PAC_SCREEN__DISPLAY_COLOR_ATT = 39;

  /**
   * The feature id for the '<em><b>Input Color Att</b></em>' attribute.
   */
  int PAC_SCREEN__INPUT_COLOR_ATT = 40;

  /**
   * The feature id for the '<em><b>Err Mess Color Att</b></em>' attribute.
   */
  int PAC_SCREEN__ERR_MESS_COLOR_ATT = 41;

  /**
   * The feature id for the '<em><b>Err Field Color Att</b></em>' attribute.
   */
  int PAC_SCREEN__ERR_FIELD_COLOR_ATT = 42;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_SCREEN__GG_LINES = 43;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_SCREEN__GE_LINES = 44;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_SCREEN__GC_LINES = 45;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_SCREEN__GO_LINES = 46;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_SCREEN__GENERATION_PARAMETER = 47;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_SCREEN__WLINES = 48;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_SCREEN__CP_LINES = 49;

  /**
   * The feature id for the '<em><b>CS Lines</b></em>' reference.
   */
  int PAC_SCREEN__CS_LINES = 50;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_SCREEN__GENERATION_HEADER = 51;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_SCREEN__COBOL_FOLDER = 52;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_SCREEN__COBOL_PROJECT = 53;

  /**
   * The feature id for the '<em><b>Generate With Map</b></em>' attribute.
   */
  int PAC_SCREEN__GENERATE_WITH_MAP = 54;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_SCREEN__SKELETON_LANGUAGE = 55;

  /**
   * The feature id for the '<em><b>Map Folder</b></em>' attribute.
   */
  int PAC_SCREEN__MAP_FOLDER = 56;

  /**
   * The feature id for the '<em><b>Map Project</b></em>' attribute.
   */
  int PAC_SCREEN__MAP_PROJECT = 57;

  /**
   * The feature id for the '<em><b>CE Lines</b></em>' reference.
   */
  int PAC_SCREEN__CE_LINES = 58;

  /**
   * The feature id for the '<em><b>Screen External Name</b></em>' attribute.
   */
  int PAC_SCREEN__SCREEN_EXTERNAL_NAME = 59;

  /**
   * The feature id for the '<em><b>Dialog</b></em>' reference.
   */
  int PAC_SCREEN__DIALOG = 60;

  /**
   * The number of structural features of the '<em>Screen</em>' class.
   */
  int PAC_SCREEN_FEATURE_COUNT = 61;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractCELineImpl <em>Abstract CE Line</em>}' class.
   */
  int PAC_ABSTRACT_CE_LINE = 71;

  /**
   * The feature id for the '<em><b>Position Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_CE_LINE__POSITION_TYPE = 0;

  /**
   * The feature id for the '<em><b>Line Position</b></em>' attribute.
   */
  int PAC_ABSTRACT_CE_LINE__LINE_POSITION = 1;

  /**
   * The feature id for the '<em><b>Column Position</b></em>' attribute.
   */
  int PAC_ABSTRACT_CE_LINE__COLUMN_POSITION = 2;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_ABSTRACT_CE_LINE__LABEL_PRESENTATION = 3;

  /**
   * The number of structural features of the '<em>Abstract CE Line</em>' class.
   */
  int PAC_ABSTRACT_CE_LINE_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogImpl <em>Dialog</em>}' class.
   */
  int PAC_DIALOG = 72;

  int PAC_DIALOG__MODEL_VERSION = 0;

  int PAC_DIALOG__USER_INFO = 1;

  int PAC_DIALOG__PACKAGE = 2;

  int PAC_DIALOG__NAME = 3;

  int PAC_DIALOG__LABEL = 4;

  int PAC_DIALOG__KEYWORDS = 5;

  int PAC_DIALOG__TECHNICAL_DOCUMENTATION = 6;

  int PAC_DIALOG__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_DIALOG__USER_DOCUMENTATION = 8;

  int PAC_DIALOG__EXTENSIONS = 9;

  int PAC_DIALOG__EXPORT_INFO = 10;

  int PAC_DIALOG__FIELD = 11;

  int PAC_DIALOG__META_ENTITY = 12;

  int PAC_DIALOG__DESCRIPTION_TYPES = 13;

  int PAC_DIALOG__MASTER_STATE_ID = 14;

  int PAC_DIALOG__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Dialog Type</b></em>' attribute.
   */
  int PAC_DIALOG__DIALOG_TYPE = 16;

  /**
   * The feature id for the '<em><b>Program External Name</b></em>' attribute.
   */
  int PAC_DIALOG__PROGRAM_EXTERNAL_NAME = 17;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_DIALOG__COBOL_TYPE = 18;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_DIALOG__MAP_TYPE = 19;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_DIALOG__TRANSACTION_CODE = 20;

  /**
   * The feature id for the '<em><b>Screen Line Number</b></em>' attribute.
   */
  int PAC_DIALOG__SCREEN_LINE_NUMBER = 21;

  /**
   * The feature id for the '<em><b>Screen Column Number</b></em>' attribute.
   */
  int PAC_DIALOG__SCREEN_COLUMN_NUMBER = 22;

  /**
   * The feature id for the '<em><b>Tabs</b></em>' attribute.
   */
  int PAC_DIALOG__TABS = 23;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_DIALOG__LABEL_PRESENTATION = 24;

  /**
   * The feature id for the '<em><b>Initial Character</b></em>' attribute.
   */
  int PAC_DIALOG__INITIAL_CHARACTER = 25;

  /**
   * The feature id for the '<em><b>Help Character Screen</b></em>' attribute.
   */
  int PAC_DIALOG__HELP_CHARACTER_SCREEN = 26;

  /**
   * The feature id for the '<em><b>Help Character Element</b></em>' attribute.
   */
  int PAC_DIALOG__HELP_CHARACTER_ELEMENT = 27;

  /**
   * The feature id for the '<em><b>Label Intensity Att</b></em>' attribute.
   */
  int PAC_DIALOG__LABEL_INTENSITY_ATT = 28;

  /**
   * The feature id for the '<em><b>Display Intensity Att</b></em>' attribute.
   */
  int PAC_DIALOG__DISPLAY_INTENSITY_ATT = 29;

  /**
   * The feature id for the '<em><b>Input Intensity Att</b></em>' attribute.
   */
  int PAC_DIALOG__INPUT_INTENSITY_ATT = 30;

  /**
   * The feature id for the '<em><b>Err Mess Intensity Att</b></em>' attribute.
   */
  int PAC_DIALOG__ERR_MESS_INTENSITY_ATT = 31;

  /**
   * The feature id for the '<em><b>Err Field Intensity Att</b></em>' attribute.
   */
  int PAC_DIALOG__ERR_FIELD_INTENSITY_ATT = 32;

  /**
   * The feature id for the '<em><b>Label Presentation Att</b></em>' attribute.
   */
  int PAC_DIALOG__LABEL_PRESENTATION_ATT = 33;

  /**
   * The feature id for the '<em><b>Display Presentation Att</b></em>' attribute.
   */
  int PAC_DIALOG__DISPLAY_PRESENTATION_ATT = 34;

  /**
   * The feature id for the '<em><b>Input Presentation Att</b></em>' attribute.
   */
  int PAC_DIALOG__INPUT_PRESENTATION_ATT = 35;

  /**
   * The feature id for the '<em><b>Err Mess Presentation Att</b></em>' attribute.
   */
  int PAC_DIALOG__ERR_MESS_PRESENTATION_ATT = 36;

  /**
   * The feature id for the '<em><b>Err Field Presentation Att</b></em>' attribute.
   */
  int PAC_DIALOG__ERR_FIELD_PRESENTATION_ATT = 37;

  /**
   * The feature id for the '<em><b>Label Color Att</b></em>' attribute.
   */
  int PAC_DIALOG__LABEL_COLOR_ATT = 38;

  /**
   * The feature id for the '<em><b>Display Color Att</b></em>' attribute.
   */
  int PAC_DIALOG__DISPLAY_COLOR_ATT = 39;

  /**
   * The feature id for the '<em><b>Input Color Att</b></em>' attribute.
   */
  int PAC_DIALOG__INPUT_COLOR_ATT = 40;

  /**
   * The feature id for the '<em><b>Err Mess Color Att</b></em>' attribute.
   */
  int PAC_DIALOG__ERR_MESS_COLOR_ATT = 41;

  /**
   * The feature id for the '<em><b>Err Field Color Att</b></em>' attribute.
   */
  int PAC_DIALOG__ERR_FIELD_COLOR_ATT = 42;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DIALOG__GG_LINES = 43;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DIALOG__GE_LINES = 44;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DIALOG__GC_LINES = 45;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_DIALOG__GO_LINES = 46;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DIALOG__GENERATION_PARAMETER = 47;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_DIALOG__WLINES = 48;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_DIALOG__CP_LINES = 49;

  /**
   * The feature id for the '<em><b>CS Lines</b></em>' reference.
   */
  int PAC_DIALOG__CS_LINES = 50;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_DIALOG__GENERATION_HEADER = 51;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_DIALOG__COBOL_FOLDER = 52;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_DIALOG__COBOL_PROJECT = 53;

  /**
   * The feature id for the '<em><b>Generate With Map</b></em>' attribute.
   */
  int PAC_DIALOG__GENERATE_WITH_MAP = 54;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_DIALOG__SKELETON_LANGUAGE = 55;

  /**
   * The feature id for the '<em><b>Map Folder</b></em>' attribute.
   */
  int PAC_DIALOG__MAP_FOLDER = 56;

  /**
   * The feature id for the '<em><b>Map Project</b></em>' attribute.
   */
  int PAC_DIALOG__MAP_PROJECT = 57;

  /**
   * The feature id for the '<em><b>Options</b></em>' attribute.
   */
  int PAC_DIALOG__OPTIONS = 58;

  /**
   * The feature id for the '<em><b>First Screen Code</b></em>' attribute.
   */
  int PAC_DIALOG__FIRST_SCREEN_CODE = 59;

  /**
   * The feature id for the '<em><b>Error Message File Organization</b></em>' attribute.
   */
  int PAC_DIALOG__ERROR_MESSAGE_FILE_ORGANIZATION = 60;

  /**
   * The feature id for the '<em><b>Error Message File External Name</b></em>' attribute.
   */
  int PAC_DIALOG__ERROR_MESSAGE_FILE_EXTERNAL_NAME = 61;

  /**
   * The feature id for the '<em><b>Complement Common Area Length</b></em>' attribute.
   */
  int PAC_DIALOG__COMPLEMENT_COMMON_AREA_LENGTH = 62;

  /**
   * The feature id for the '<em><b>Common Area</b></em>' reference.
   */
  int PAC_DIALOG__COMMON_AREA = 63;

  /**
   * The feature id for the '<em><b>Pac Block Base</b></em>' reference.
   */
  int PAC_DIALOG__PAC_BLOCK_BASE = 64;

  /**
   * The feature id for the '<em><b>Error Message File Client Organization</b></em>' attribute.
   */
  int PAC_DIALOG__ERROR_MESSAGE_FILE_CLIENT_ORGANIZATION = 65;

  /**
   * The feature id for the '<em><b>Monitors</b></em>' reference.
   */
  int PAC_DIALOG__MONITORS = 66;

  /**
   * The number of structural features of the '<em>Dialog</em>' class.
   */
  int PAC_DIALOG_FEATURE_COUNT = 67;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogMonitorImpl <em>Dialog Monitor</em>}' class.
   */
  int PAC_DIALOG_MONITOR = 73;

  /**
   * The feature id for the '<em><b>Monitor</b></em>' reference.
   */
  int PAC_DIALOG_MONITOR__MONITOR = 0;

  /**
   * The feature id for the '<em><b>Pac Screens Called</b></em>' reference.
   */
  int PAC_DIALOG_MONITOR__PAC_SCREENS_CALLED = 1;

  /**
   * The number of structural features of the '<em>Dialog Monitor</em>' class.
   */
  int PAC_DIALOG_MONITOR_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacScreenCalledMonitorImpl <em>Screen Called Monitor</em>}' class.
   */
  int PAC_SCREEN_CALLED_MONITOR = 74;

  /**
   * The feature id for the '<em><b>Pac Screen</b></em>' reference.
   */
  int PAC_SCREEN_CALLED_MONITOR__PAC_SCREEN = 0;

  /**
   * The feature id for the '<em><b>Call Type</b></em>' attribute.
   */
  int PAC_SCREEN_CALLED_MONITOR__CALL_TYPE = 1;

  /**
   * The number of structural features of the '<em>Screen Called Monitor</em>' class.
   */
  int PAC_SCREEN_CALLED_MONITOR_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineLabelImpl <em>CE Line Label</em>}' class.
   */
  int PAC_CE_LINE_LABEL = 75;

  /**
   * The feature id for the '<em><b>Position Type</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__POSITION_TYPE = 0;

  /**
   * The feature id for the '<em><b>Line Position</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__LINE_POSITION = 1;

  /**
   * The feature id for the '<em><b>Column Position</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__COLUMN_POSITION = 2;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__LABEL_PRESENTATION = 3;

  /**
   * The feature id for the '<em><b>Screen</b></em>' reference.
   */
  int PAC_CE_LINE_LABEL__SCREEN = 4;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_CE_LINE_LABEL__DATA_ELEMENT = 5;

  /**
   * The feature id for the '<em><b>Label Nature</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__LABEL_NATURE = 6;

  /**
   * The feature id for the '<em><b>Label</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__LABEL = 7;

  /**
   * The feature id for the '<em><b>Intensity Att</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__INTENSITY_ATT = 8;

  /**
   * The feature id for the '<em><b>Presentation Att</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__PRESENTATION_ATT = 9;

  /**
   * The feature id for the '<em><b>Color Att</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__COLOR_ATT = 10;

  /**
   * The feature id for the '<em><b>Repetition</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__REPETITION = 11;

  /**
   * The feature id for the '<em><b>Repeated Character</b></em>' attribute.
   */
  int PAC_CE_LINE_LABEL__REPEATED_CHARACTER = 12;

  /**
   * The number of structural features of the '<em>CE Line Label</em>' class.
   */
  int PAC_CE_LINE_LABEL_FEATURE_COUNT = 13;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineCategoryImpl <em>CE Line Category</em>}' class.
   */
  int PAC_CE_LINE_CATEGORY = 76;

  /**
   * The feature id for the '<em><b>Position Type</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__POSITION_TYPE = 0;

  /**
   * The feature id for the '<em><b>Line Position</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__LINE_POSITION = 1;

  /**
   * The feature id for the '<em><b>Column Position</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__COLUMN_POSITION = 2;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__LABEL_PRESENTATION = 3;

  /**
   * The feature id for the '<em><b>Category Nature</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__CATEGORY_NATURE = 4;

  /**
   * The feature id for the '<em><b>Category Name</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__CATEGORY_NAME = 5;

  /**
   * The feature id for the '<em><b>Vertical Repetition</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__VERTICAL_REPETITION = 6;

  /**
   * The feature id for the '<em><b>Horizontal Repetition</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__HORIZONTAL_REPETITION = 7;

  /**
   * The feature id for the '<em><b>Field Intensity Att</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__FIELD_INTENSITY_ATT = 8;

  /**
   * The feature id for the '<em><b>Field Presentation Att</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__FIELD_PRESENTATION_ATT = 9;

  /**
   * The feature id for the '<em><b>Field Color Att</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__FIELD_COLOR_ATT = 10;

  /**
   * The feature id for the '<em><b>Label Intensity Att</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__LABEL_INTENSITY_ATT = 11;

  /**
   * The feature id for the '<em><b>Label Presentation Att</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__LABEL_PRESENTATION_ATT = 12;

  /**
   * The feature id for the '<em><b>Label Color Att</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__LABEL_COLOR_ATT = 13;

  /**
   * The feature id for the '<em><b>Initial Value</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__INITIAL_VALUE = 14;

  /**
   * The feature id for the '<em><b>Simulation Value</b></em>' attribute.
   */
  int PAC_CE_LINE_CATEGORY__SIMULATION_VALUE = 15;

  /**
   * The number of structural features of the '<em>CE Line Category</em>' class.
   */
  int PAC_CE_LINE_CATEGORY_FEATURE_COUNT = 16;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineScreenCallImpl <em>CE Line Screen Call</em>}' class.
   */
  int PAC_CE_LINE_SCREEN_CALL = 77;

  /**
   * The feature id for the '<em><b>Position Type</b></em>' attribute.
   */
  int PAC_CE_LINE_SCREEN_CALL__POSITION_TYPE = 0;

  /**
   * The feature id for the '<em><b>Line Position</b></em>' attribute.
   */
  int PAC_CE_LINE_SCREEN_CALL__LINE_POSITION = 1;

  /**
   * The feature id for the '<em><b>Column Position</b></em>' attribute.
   */
  int PAC_CE_LINE_SCREEN_CALL__COLUMN_POSITION = 2;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_CE_LINE_SCREEN_CALL__LABEL_PRESENTATION = 3;

  /**
   * The feature id for the '<em><b>Screen</b></em>' reference.
   */
  int PAC_CE_LINE_SCREEN_CALL__SCREEN = 4;

  /**
   * The number of structural features of the '<em>CE Line Screen Call</em>' class.
   */
  int PAC_CE_LINE_SCREEN_CALL_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldImpl <em>CE Line Field</em>}' class.
   */
  int PAC_CE_LINE_FIELD = 78;

  /**
   * The feature id for the '<em><b>Position Type</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__POSITION_TYPE = 0;

  /**
   * The feature id for the '<em><b>Line Position</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__LINE_POSITION = 1;

  /**
   * The feature id for the '<em><b>Column Position</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__COLUMN_POSITION = 2;

  /**
   * The feature id for the '<em><b>Label Presentation</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__LABEL_PRESENTATION = 3;

  /**
   * The feature id for the '<em><b>Field Type</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__FIELD_TYPE = 4;

  /**
   * The feature id for the '<em><b>Field Nature</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__FIELD_NATURE = 5;

  /**
   * The feature id for the '<em><b>Cursor</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__CURSOR = 6;

  /**
   * The feature id for the '<em><b>Horizontal Repetition</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__HORIZONTAL_REPETITION = 7;

  /**
   * The feature id for the '<em><b>Vertical Repetition</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__VERTICAL_REPETITION = 8;

  /**
   * The feature id for the '<em><b>Field Intensity Att</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__FIELD_INTENSITY_ATT = 9;

  /**
   * The feature id for the '<em><b>Field Presentation Att</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__FIELD_PRESENTATION_ATT = 10;

  /**
   * The feature id for the '<em><b>Field Color Att</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__FIELD_COLOR_ATT = 11;

  /**
   * The feature id for the '<em><b>Label Intensity Att</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__LABEL_INTENSITY_ATT = 12;

  /**
   * The feature id for the '<em><b>Label Presentation Att</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__LABEL_PRESENTATION_ATT = 13;

  /**
   * The feature id for the '<em><b>Label Color Att</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__LABEL_COLOR_ATT = 14;

  /**
   * The feature id for the '<em><b>Initial Value</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__INITIAL_VALUE = 15;

  /**
   * The feature id for the '<em><b>Simulation Value</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__SIMULATION_VALUE = 16;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_CE_LINE_FIELD__DATA_ELEMENT = 17;

  /**
   * The feature id for the '<em><b>Complements</b></em>' reference.
   */
  int PAC_CE_LINE_FIELD__COMPLEMENTS = 18;

  /**
   * The feature id for the '<em><b>Ind Attribute Position</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD__IND_ATTRIBUTE_POSITION = 19;

  /**
   * The feature id for the '<em><b>Indicators</b></em>' reference.
   */
  int PAC_CE_LINE_FIELD__INDICATORS = 20;

  /**
   * The number of structural features of the '<em>CE Line Field</em>' class.
   */
  int PAC_CE_LINE_FIELD_FEATURE_COUNT = 21;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldComplementImpl <em>CE Line Field Complement</em>}' class.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT = 79;

  /**
   * The feature id for the '<em><b>Presence Check</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__PRESENCE_CHECK = 0;

  /**
   * The feature id for the '<em><b>Action Code</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__ACTION_CODE = 1;

  /**
   * The feature id for the '<em><b>Update Option</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_OPTION = 2;

  /**
   * The feature id for the '<em><b>Update Segment Code</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_SEGMENT_CODE = 3;

  /**
   * The feature id for the '<em><b>Source Type</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__SOURCE_TYPE = 4;

  /**
   * The feature id for the '<em><b>Display Segment Code</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__DISPLAY_SEGMENT_CODE = 5;

  /**
   * The feature id for the '<em><b>Generate Level</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__GENERATE_LEVEL = 6;

  /**
   * The feature id for the '<em><b>Screen</b></em>' reference.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT__SCREEN = 7;

  /**
   * The number of structural features of the '<em>CE Line Field Complement</em>' class.
   */
  int PAC_CE_LINE_FIELD_COMPLEMENT_FEATURE_COUNT = 8;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCELineFieldIndicatorImpl <em>CE Line Field Indicator</em>}' class.
   */
  int PAC_CE_LINE_FIELD_INDICATOR = 80;

  /**
   * The feature id for the '<em><b>Indicator Number</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_INDICATOR__INDICATOR_NUMBER = 0;

  /**
   * The feature id for the '<em><b>Switch Indicator</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_INDICATOR__SWITCH_INDICATOR = 1;

  /**
   * The feature id for the '<em><b>Attribute Type</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_INDICATOR__ATTRIBUTE_TYPE = 2;

  /**
   * The feature id for the '<em><b>Field Attribute</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_INDICATOR__FIELD_ATTRIBUTE = 3;

  /**
   * The feature id for the '<em><b>Data Attribute</b></em>' attribute.
   */
  int PAC_CE_LINE_FIELD_INDICATOR__DATA_ATTRIBUTE = 4;

  /**
   * The number of structural features of the '<em>CE Line Field Indicator</em>' class.
   */
  int PAC_CE_LINE_FIELD_INDICATOR_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCSLineSegmentCallImpl <em>CS Line Segment Call</em>}' class.
   */
  int PAC_CS_LINE_SEGMENT_CALL = 81;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_CS_LINE_SEGMENT_CALL__DATA_ELEMENT = 0;

  /**
   * The feature id for the '<em><b>Category Nature</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__CATEGORY_NATURE = 1;

  /**
   * The feature id for the '<em><b>Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__SEGMENT_CODE = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Generation Limit</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__GENERATION_LIMIT = 4;

  /**
   * The feature id for the '<em><b>Reception Use</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__RECEPTION_USE = 5;

  /**
   * The feature id for the '<em><b>Display Use</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__DISPLAY_USE = 6;

  /**
   * The feature id for the '<em><b>Previous Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__PREVIOUS_SEGMENT_CODE = 7;

  /**
   * The feature id for the '<em><b>Access Key Source</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__ACCESS_KEY_SOURCE = 8;

  /**
   * The feature id for the '<em><b>Access Key</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__ACCESS_KEY = 9;

  /**
   * The feature id for the '<em><b>Control Break</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__CONTROL_BREAK = 10;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__ORGANIZATION = 11;

  /**
   * The feature id for the '<em><b>Description Type</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__DESCRIPTION_TYPE = 12;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__EXTERNAL_NAME = 13;

  /**
   * The feature id for the '<em><b>Sub Schema</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__SUB_SCHEMA = 14;

  /**
   * The feature id for the '<em><b>Generate Level</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__GENERATE_LEVEL = 15;

  /**
   * The feature id for the '<em><b>Block Base</b></em>' reference.
   */
  int PAC_CS_LINE_SEGMENT_CALL__BLOCK_BASE = 16;

  /**
   * The feature id for the '<em><b>Client Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_SEGMENT_CALL__CLIENT_USAGE_AND_ORGANIZATION = 17;

  /**
   * The feature id for the '<em><b>Server Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_SEGMENT_CALL__SERVER_USAGE_AND_ORGANIZATION = 18;

  /**
   * The feature id for the '<em><b>Record Type Value</b></em>' attribute.
   */
  int PAC_CS_LINE_SEGMENT_CALL__RECORD_TYPE_VALUE = 19;

  /**
   * The feature id for the '<em><b>Segment</b></em>' reference.
   */
  int PAC_CS_LINE_SEGMENT_CALL__SEGMENT = 20;

  /**
   * The number of structural features of the '<em>CS Line Segment Call</em>' class.
   */
  int PAC_CS_LINE_SEGMENT_CALL_FEATURE_COUNT = 21;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCSLineDataElementCallImpl <em>CS Line Data Element Call</em>}' class.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL = 82;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__DATA_ELEMENT = 0;

  /**
   * The feature id for the '<em><b>Category Nature</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__CATEGORY_NATURE = 1;

  /**
   * The feature id for the '<em><b>Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__SEGMENT_CODE = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Generation Limit</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__GENERATION_LIMIT = 4;

  /**
   * The feature id for the '<em><b>Reception Use</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__RECEPTION_USE = 5;

  /**
   * The feature id for the '<em><b>Display Use</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__DISPLAY_USE = 6;

  /**
   * The feature id for the '<em><b>Previous Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__PREVIOUS_SEGMENT_CODE = 7;

  /**
   * The feature id for the '<em><b>Access Key Source</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__ACCESS_KEY_SOURCE = 8;

  /**
   * The feature id for the '<em><b>Access Key</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__ACCESS_KEY = 9;

  /**
   * The feature id for the '<em><b>Control Break</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__CONTROL_BREAK = 10;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__ORGANIZATION = 11;

  /**
   * The feature id for the '<em><b>Description Type</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__DESCRIPTION_TYPE = 12;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__EXTERNAL_NAME = 13;

  /**
   * The feature id for the '<em><b>Sub Schema</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__SUB_SCHEMA = 14;

  /**
   * The feature id for the '<em><b>Generate Level</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__GENERATE_LEVEL = 15;

  /**
   * The feature id for the '<em><b>Block Base</b></em>' reference.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__BLOCK_BASE = 16;

  /**
   * The feature id for the '<em><b>Client Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__CLIENT_USAGE_AND_ORGANIZATION = 17;

  /**
   * The feature id for the '<em><b>Server Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__SERVER_USAGE_AND_ORGANIZATION = 18;

  /**
   * The feature id for the '<em><b>Record Type Value</b></em>' attribute.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL__RECORD_TYPE_VALUE = 19;

  /**
   * The number of structural features of the '<em>CS Line Data Element Call</em>' class.
   */
  int PAC_CS_LINE_DATA_ELEMENT_CALL_FEATURE_COUNT = 20;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacTextImpl <em>Text</em>}' class.
   */
  int PAC_TEXT = 83;

  int PAC_TEXT__MODEL_VERSION = 0;

  int PAC_TEXT__USER_INFO = 1;

  int PAC_TEXT__PACKAGE = 2;

  int PAC_TEXT__NAME = 3;

  int PAC_TEXT__LABEL = 4;

  int PAC_TEXT__KEYWORDS = 5;

  int PAC_TEXT__TECHNICAL_DOCUMENTATION = 6;

  int PAC_TEXT__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_TEXT__USER_DOCUMENTATION = 8;

  int PAC_TEXT__EXTENSIONS = 9;

  int PAC_TEXT__EXPORT_INFO = 10;

  int PAC_TEXT__FIELD = 11;

  int PAC_TEXT__META_ENTITY = 12;

  int PAC_TEXT__DESCRIPTION_TYPES = 13;

  int PAC_TEXT__MASTER_STATE_ID = 14;

  int PAC_TEXT__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Text Type</b></em>' attribute.
   */
  int PAC_TEXT__TEXT_TYPE = 16;

  /**
   * The feature id for the '<em><b>Section Type</b></em>' attribute.
   */
  int PAC_TEXT__SECTION_TYPE = 17;

  /**
   * The feature id for the '<em><b>Sections</b></em>' reference.
   */
  int PAC_TEXT__SECTIONS = 18;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_TEXT__GC_LINES = 19;

  /**
   * The number of structural features of the '<em>Text</em>' class.
   */
  int PAC_TEXT_FEATURE_COUNT = 20;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacTextSectionImpl <em>Text Section</em>}' class.
   */
  int PAC_TEXT_SECTION = 84;

  /**
   * The feature id for the '<em><b>Section Code</b></em>' attribute.
   */
  int PAC_TEXT_SECTION__SECTION_CODE = 0;

  /**
   * The feature id for the '<em><b>Lines</b></em>' reference.
   */
  int PAC_TEXT_SECTION__LINES = 1;

  /**
   * The feature id for the '<em><b>Source</b></em>' attribute.
   */
  int PAC_TEXT_SECTION__SOURCE = 2;

  /**
   * The number of structural features of the '<em>Text Section</em>' class.
   */
  int PAC_TEXT_SECTION_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstracttextLineImpl <em>Abstracttext Line</em>}' class.
   */
  int PAC_ABSTRACTTEXT_LINE = 85;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_ABSTRACTTEXT_LINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Data Definition</b></em>' reference.
   */
  int PAC_ABSTRACTTEXT_LINE__DATA_DEFINITION = 1;

  /**
   * The feature id for the '<em><b>Data Description</b></em>' reference.
   */
  int PAC_ABSTRACTTEXT_LINE__DATA_DESCRIPTION = 2;

  /**
   * The number of structural features of the '<em>Abstracttext Line</em>' class.
   */
  int PAC_ABSTRACTTEXT_LINE_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacTextLineImpl <em>Text Line</em>}' class.
   */
  int PAC_TEXT_LINE = 86;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_TEXT_LINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Data Definition</b></em>' reference.
   */
  int PAC_TEXT_LINE__DATA_DEFINITION = 1;

  /**
   * The feature id for the '<em><b>Data Description</b></em>' reference.
   */
  int PAC_TEXT_LINE__DATA_DESCRIPTION = 2;

  /**
   * The feature id for the '<em><b>Line Text</b></em>' attribute.
   */
  int PAC_TEXT_LINE__LINE_TEXT = 3;

  /**
   * The number of structural features of the '<em>Text Line</em>' class.
   */
  int PAC_TEXT_LINE_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentLineImpl <em>Text Assignment Line</em>}' class.
   */
  int PAC_TEXT_ASSIGNMENT_LINE = 87;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_TEXT_ASSIGNMENT_LINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Data Definition</b></em>' reference.
   */
  int PAC_TEXT_ASSIGNMENT_LINE__DATA_DEFINITION = 1;

  /**
   * The feature id for the '<em><b>Data Description</b></em>' reference.
   */
  int PAC_TEXT_ASSIGNMENT_LINE__DATA_DESCRIPTION = 2;

  /**
   * The feature id for the '<em><b>Unknown Entities</b></em>' attribute.
   */
  int PAC_TEXT_ASSIGNMENT_LINE__UNKNOWN_ENTITIES = 3;

  /**
   * The feature id for the '<em><b>Assignment Calls</b></em>' reference.
   */
  int PAC_TEXT_ASSIGNMENT_LINE__ASSIGNMENT_CALLS = 4;

  /**
   * The feature id for the '<em><b>End Assignment Calls</b></em>' reference.
   */
  int PAC_TEXT_ASSIGNMENT_LINE__END_ASSIGNMENT_CALLS = 5;

  /**
   * The number of structural features of the '<em>Text Assignment Line</em>' class.
   */
  int PAC_TEXT_ASSIGNMENT_LINE_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.AssignmentCallImpl <em>Assignment Call</em>}' class.
   */
  int ASSIGNMENT_CALL = 88;

  /**
   * The feature id for the '<em><b>Radical Entity</b></em>' reference.
   */
  int ASSIGNMENT_CALL__RADICAL_ENTITY = 0;

  /**
   * The number of structural features of the '<em>Assignment Call</em>' class.
   */
  int ASSIGNMENT_CALL_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacTextAssignmentTextImpl <em>Text Assignment Text</em>}' class.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT = 89;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Data Definition</b></em>' reference.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT__DATA_DEFINITION = 1;

  /**
   * The feature id for the '<em><b>Data Description</b></em>' reference.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT__DATA_DESCRIPTION = 2;

  /**
   * The feature id for the '<em><b>Referenced Text</b></em>' reference.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT__REFERENCED_TEXT = 3;

  /**
   * The feature id for the '<em><b>Section Code</b></em>' attribute.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT__SECTION_CODE = 4;

  /**
   * The feature id for the '<em><b>Unknown Text</b></em>' attribute.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT__UNKNOWN_TEXT = 5;

  /**
   * The number of structural features of the '<em>Text Assignment Text</em>' class.
   */
  int PAC_TEXT_ASSIGNMENT_TEXT_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacLibrarySubstitutionGenerationHeaderImpl <em>Library Substitution Generation Header</em>}' class.
   */
  int PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER = 90;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER__GENERATION_PARAMETER = 0;

  /**
   * The feature id for the '<em><b>Generated Radical Entity</b></em>' reference.
   */
  int PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER__GENERATED_RADICAL_ENTITY = 1;

  /**
   * The number of structural features of the '<em>Library Substitution Generation Header</em>' class.
   */
  int PAC_LIBRARY_SUBSTITUTION_GENERATION_HEADER_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractGenerationElementImpl <em>Abstract Generation Element</em>}' class.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT = 91;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT__SUB_LINE_NUMBER = 4;

  /**
   * The number of structural features of the '<em>Abstract Generation Element</em>' class.
   */
  int PAC_ABSTRACT_GENERATION_ELEMENT_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacBlockBaseGenerationElementImpl <em>Block Base Generation Element</em>}' class.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT = 92;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT__SUB_LINE_NUMBER = 4;

  /**
   * The number of structural features of the '<em>Block Base Generation Element</em>' class.
   */
  int PAC_BLOCK_BASE_GENERATION_ELEMENT_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementGuideImpl <em>Generation Element Guide</em>}' class.
   */
  int PAC_GENERATION_ELEMENT_GUIDE = 93;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_GUIDE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_GUIDE__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_GENERATION_ELEMENT_GUIDE__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_GUIDE__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_GUIDE__SUB_LINE_NUMBER = 4;

  /**
   * The number of structural features of the '<em>Generation Element Guide</em>' class.
   */
  int PAC_GENERATION_ELEMENT_GUIDE_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementVirtualImpl <em>Generation Element Virtual</em>}' class.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL = 94;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL__SUB_LINE_NUMBER = 4;

  /**
   * The number of structural features of the '<em>Generation Element Virtual</em>' class.
   */
  int PAC_GENERATION_ELEMENT_VIRTUAL_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromGuideImpl <em>Generation Element From Guide</em>}' class.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE = 95;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE__SUB_LINE_NUMBER = 4;

  /**
   * The number of structural features of the '<em>Generation Element From Guide</em>' class.
   */
  int PAC_GENERATION_ELEMENT_FROM_GUIDE_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGenerationElementFromVirtualImpl <em>Generation Element From Virtual</em>}' class.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL = 96;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL__SUB_LINE_NUMBER = 4;

  /**
   * The number of structural features of the '<em>Generation Element From Virtual</em>' class.
   */
  int PAC_GENERATION_ELEMENT_FROM_VIRTUAL_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacSourceInheritanceGenerationHeaderImpl <em>Source Inheritance Generation Header</em>}' class.
   */
  int PAC_SOURCE_INHERITANCE_GENERATION_HEADER = 97;

  /**
   * The feature id for the '<em><b>Generated Radical Entity</b></em>' reference.
   */
  int PAC_SOURCE_INHERITANCE_GENERATION_HEADER__GENERATED_RADICAL_ENTITY = 0;

  /**
   * The number of structural features of the '<em>Source Inheritance Generation Header</em>' class.
   */
  int PAC_SOURCE_INHERITANCE_GENERATION_HEADER_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacLogicalViewCallImpl <em>Logical View Call</em>}' class.
   */
  int PAC_LOGICAL_VIEW_CALL = 98;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_LOGICAL_VIEW_CALL__GC_LINES = 0;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_LOGICAL_VIEW_CALL__GE_LINES = 1;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_LOGICAL_VIEW_CALL__GG_LINES = 2;

  /**
   * The feature id for the '<em><b>More Lines</b></em>' reference.
   */
  int PAC_LOGICAL_VIEW_CALL__MORE_LINES = 3;

  /**
   * The feature id for the '<em><b>Dbe Line</b></em>' reference.
   */
  int PAC_LOGICAL_VIEW_CALL__DBE_LINE = 4;

  /**
   * The feature id for the '<em><b>Se Line</b></em>' reference.
   */
  int PAC_LOGICAL_VIEW_CALL__SE_LINE = 5;

  /**
   * The feature id for the '<em><b>Sort Key</b></em>' attribute.
   */
  int PAC_LOGICAL_VIEW_CALL__SORT_KEY = 6;

  /**
   * The feature id for the '<em><b>Data Type</b></em>' attribute.
   */
  int PAC_LOGICAL_VIEW_CALL__DATA_TYPE = 7;

  /**
   * The feature id for the '<em><b>Presence</b></em>' attribute.
   */
  int PAC_LOGICAL_VIEW_CALL__PRESENCE = 8;

  /**
   * The feature id for the '<em><b>Sub Schema Assignment</b></em>' reference.
   */
  int PAC_LOGICAL_VIEW_CALL__SUB_SCHEMA_ASSIGNMENT = 9;

  /**
   * The number of structural features of the '<em>Logical View Call</em>' class.
   */
  int PAC_LOGICAL_VIEW_CALL_FEATURE_COUNT = 10;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl <em>Dialog Server</em>}' class.
   */
  int PAC_DIALOG_SERVER = 99;

  int PAC_DIALOG_SERVER__MODEL_VERSION = 0;

  int PAC_DIALOG_SERVER__USER_INFO = 1;

  int PAC_DIALOG_SERVER__PACKAGE = 2;

  int PAC_DIALOG_SERVER__NAME = 3;

  int PAC_DIALOG_SERVER__LABEL = 4;

  int PAC_DIALOG_SERVER__KEYWORDS = 5;

  int PAC_DIALOG_SERVER__TECHNICAL_DOCUMENTATION = 6;

  int PAC_DIALOG_SERVER__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_DIALOG_SERVER__USER_DOCUMENTATION = 8;

  int PAC_DIALOG_SERVER__EXTENSIONS = 9;

  int PAC_DIALOG_SERVER__EXPORT_INFO = 10;

  int PAC_DIALOG_SERVER__FIELD = 11;

  int PAC_DIALOG_SERVER__META_ENTITY = 12;

  int PAC_DIALOG_SERVER__DESCRIPTION_TYPES = 13;

  int PAC_DIALOG_SERVER__MASTER_STATE_ID = 14;

  int PAC_DIALOG_SERVER__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Dialog Type</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__DIALOG_TYPE = 16;

  /**
   * The feature id for the '<em><b>Program External Name</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__PROGRAM_EXTERNAL_NAME = 17;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__COBOL_TYPE = 18;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__MAP_TYPE = 19;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__TRANSACTION_CODE = 20;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__GG_LINES = 21;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__GE_LINES = 22;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__GC_LINES = 23;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__GO_LINES = 24;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__GENERATION_PARAMETER = 25;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__WLINES = 26;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__CP_LINES = 27;

  /**
   * The feature id for the '<em><b>CS Lines</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__CS_LINES = 28;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__GENERATION_HEADER = 29;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__COBOL_FOLDER = 30;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__COBOL_PROJECT = 31;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__SKELETON_LANGUAGE = 32;

  /**
   * The feature id for the '<em><b>Proxy Project</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__PROXY_PROJECT = 33;

  /**
   * The feature id for the '<em><b>Proxy Folder</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__PROXY_FOLDER = 34;

  /**
   * The feature id for the '<em><b>Service Project</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__SERVICE_PROJECT = 35;

  /**
   * The feature id for the '<em><b>Service Folder</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__SERVICE_FOLDER = 36;

  /**
   * The feature id for the '<em><b>Options</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__OPTIONS = 37;

  /**
   * The feature id for the '<em><b>Error Message File Organization</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_ORGANIZATION = 38;

  /**
   * The feature id for the '<em><b>Error Message File External Name</b></em>' attribute.
   */
  int PAC_DIALOG_SERVER__ERROR_MESSAGE_FILE_EXTERNAL_NAME = 39;

  /**
   * The feature id for the '<em><b>Common Area</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__COMMON_AREA = 40;

  /**
   * The feature id for the '<em><b>Pac Block Base</b></em>' reference.
   */
  int PAC_DIALOG_SERVER__PAC_BLOCK_BASE = 41;

  /**
   * The number of structural features of the '<em>Dialog Server</em>' class.
   */
  int PAC_DIALOG_SERVER_FEATURE_COUNT = 42;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogServerImpl <em>Abstract Dialog Server</em>}' class.
   */
  int PAC_ABSTRACT_DIALOG_SERVER = 100;

  int PAC_ABSTRACT_DIALOG_SERVER__MODEL_VERSION = 0;

  int PAC_ABSTRACT_DIALOG_SERVER__USER_INFO = 1;

  int PAC_ABSTRACT_DIALOG_SERVER__PACKAGE = 2;

  int PAC_ABSTRACT_DIALOG_SERVER__NAME = 3;

  int PAC_ABSTRACT_DIALOG_SERVER__LABEL = 4;

  int PAC_ABSTRACT_DIALOG_SERVER__KEYWORDS = 5;

  int PAC_ABSTRACT_DIALOG_SERVER__TECHNICAL_DOCUMENTATION = 6;

  int PAC_ABSTRACT_DIALOG_SERVER__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_ABSTRACT_DIALOG_SERVER__USER_DOCUMENTATION = 8;

  int PAC_ABSTRACT_DIALOG_SERVER__EXTENSIONS = 9;

  int PAC_ABSTRACT_DIALOG_SERVER__EXPORT_INFO = 10;

  int PAC_ABSTRACT_DIALOG_SERVER__FIELD = 11;

  int PAC_ABSTRACT_DIALOG_SERVER__META_ENTITY = 12;

  int PAC_ABSTRACT_DIALOG_SERVER__DESCRIPTION_TYPES = 13;

  int PAC_ABSTRACT_DIALOG_SERVER__MASTER_STATE_ID = 14;

  int PAC_ABSTRACT_DIALOG_SERVER__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Dialog Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__DIALOG_TYPE = 16;

  /**
   * The feature id for the '<em><b>Program External Name</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__PROGRAM_EXTERNAL_NAME = 17;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__COBOL_TYPE = 18;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__MAP_TYPE = 19;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__TRANSACTION_CODE = 20;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__GG_LINES = 21;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__GE_LINES = 22;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__GC_LINES = 23;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__GO_LINES = 24;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__GENERATION_PARAMETER = 25;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__WLINES = 26;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__CP_LINES = 27;

  /**
   * The feature id for the '<em><b>CS Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__CS_LINES = 28;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER = 29;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__COBOL_FOLDER = 30;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__COBOL_PROJECT = 31;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__SKELETON_LANGUAGE = 32;

  /**
   * The feature id for the '<em><b>Proxy Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__PROXY_PROJECT = 33;

  /**
   * The feature id for the '<em><b>Proxy Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__PROXY_FOLDER = 34;

  /**
   * The feature id for the '<em><b>Service Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__SERVICE_PROJECT = 35;

  /**
   * The feature id for the '<em><b>Service Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_SERVER__SERVICE_FOLDER = 36;

  /**
   * The number of structural features of the '<em>Abstract Dialog Server</em>' class.
   */
  int PAC_ABSTRACT_DIALOG_SERVER_FEATURE_COUNT = 37;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacServerImpl <em>Server</em>}' class.
   */
  int PAC_SERVER = 101;

  int PAC_SERVER__MODEL_VERSION = 0;

  int PAC_SERVER__USER_INFO = 1;

  int PAC_SERVER__PACKAGE = 2;

  int PAC_SERVER__NAME = 3;

  int PAC_SERVER__LABEL = 4;

  int PAC_SERVER__KEYWORDS = 5;

  int PAC_SERVER__TECHNICAL_DOCUMENTATION = 6;

  int PAC_SERVER__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_SERVER__USER_DOCUMENTATION = 8;

  int PAC_SERVER__EXTENSIONS = 9;

  int PAC_SERVER__EXPORT_INFO = 10;

  int PAC_SERVER__FIELD = 11;

  int PAC_SERVER__META_ENTITY = 12;

  int PAC_SERVER__DESCRIPTION_TYPES = 13;

  int PAC_SERVER__MASTER_STATE_ID = 14;

  int PAC_SERVER__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Dialog Type</b></em>' attribute.
   */
  int PAC_SERVER__DIALOG_TYPE = 16;

  /**
   * The feature id for the '<em><b>Program External Name</b></em>' attribute.
   */
  int PAC_SERVER__PROGRAM_EXTERNAL_NAME = 17;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_SERVER__COBOL_TYPE = 18;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_SERVER__MAP_TYPE = 19;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_SERVER__TRANSACTION_CODE = 20;

  /**
   * The feature id for the '<em><b>GG Lines</b></em>' reference.
   */
  int PAC_SERVER__GG_LINES = 21;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_SERVER__GE_LINES = 22;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_SERVER__GC_LINES = 23;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_SERVER__GO_LINES = 24;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_SERVER__GENERATION_PARAMETER = 25;

  /**
   * The feature id for the '<em><b>W Lines</b></em>' reference.
   */
  int PAC_SERVER__WLINES = 26;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_SERVER__CP_LINES = 27;

  /**
   * The feature id for the '<em><b>CS Lines</b></em>' reference.
   */
  int PAC_SERVER__CS_LINES = 28;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_SERVER__GENERATION_HEADER = 29;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_SERVER__COBOL_FOLDER = 30;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_SERVER__COBOL_PROJECT = 31;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_SERVER__SKELETON_LANGUAGE = 32;

  /**
   * The feature id for the '<em><b>Proxy Project</b></em>' attribute.
   */
  int PAC_SERVER__PROXY_PROJECT = 33;

  /**
   * The feature id for the '<em><b>Proxy Folder</b></em>' attribute.
   */
  int PAC_SERVER__PROXY_FOLDER = 34;

  /**
   * The feature id for the '<em><b>Service Project</b></em>' attribute.
   */
  int PAC_SERVER__SERVICE_PROJECT = 35;

  /**
   * The feature id for the '<em><b>Service Folder</b></em>' attribute.
   */
  int PAC_SERVER__SERVICE_FOLDER = 36;

  /**
   * The feature id for the '<em><b>Server External Name</b></em>' attribute.
   */
  int PAC_SERVER__SERVER_EXTERNAL_NAME = 37;

  /**
   * The feature id for the '<em><b>Dialog</b></em>' reference.
   */
  int PAC_SERVER__DIALOG = 38;

  /**
   * The number of structural features of the '<em>Server</em>' class.
   */
  int PAC_SERVER_FEATURE_COUNT = 39;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCSLineServerCallImpl <em>CS Line Server Call</em>}' class.
   */
  int PAC_CS_LINE_SERVER_CALL = 102;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_CS_LINE_SERVER_CALL__DATA_ELEMENT = 0;

  /**
   * The feature id for the '<em><b>Category Nature</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__CATEGORY_NATURE = 1;

  /**
   * The feature id for the '<em><b>Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__SEGMENT_CODE = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Generation Limit</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__GENERATION_LIMIT = 4;

  /**
   * The feature id for the '<em><b>Reception Use</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__RECEPTION_USE = 5;

  /**
   * The feature id for the '<em><b>Display Use</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__DISPLAY_USE = 6;

  /**
   * The feature id for the '<em><b>Previous Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__PREVIOUS_SEGMENT_CODE = 7;

  /**
   * The feature id for the '<em><b>Access Key Source</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__ACCESS_KEY_SOURCE = 8;

  /**
   * The feature id for the '<em><b>Access Key</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__ACCESS_KEY = 9;

  /**
   * The feature id for the '<em><b>Control Break</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__CONTROL_BREAK = 10;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__ORGANIZATION = 11;

  /**
   * The feature id for the '<em><b>Description Type</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__DESCRIPTION_TYPE = 12;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__EXTERNAL_NAME = 13;

  /**
   * The feature id for the '<em><b>Sub Schema</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__SUB_SCHEMA = 14;

  /**
   * The feature id for the '<em><b>Generate Level</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__GENERATE_LEVEL = 15;

  /**
   * The feature id for the '<em><b>Block Base</b></em>' reference.
   */
  int PAC_CS_LINE_SERVER_CALL__BLOCK_BASE = 16;

  /**
   * The feature id for the '<em><b>Client Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_SERVER_CALL__CLIENT_USAGE_AND_ORGANIZATION = 17;

  /**
   * The feature id for the '<em><b>Server Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_SERVER_CALL__SERVER_USAGE_AND_ORGANIZATION = 18;

  /**
   * The feature id for the '<em><b>Record Type Value</b></em>' attribute.
   */
  int PAC_CS_LINE_SERVER_CALL__RECORD_TYPE_VALUE = 19;

  /**
   * The feature id for the '<em><b>Server</b></em>' reference.
   */
  int PAC_CS_LINE_SERVER_CALL__SERVER = 20;

  /**
   * The feature id for the '<em><b>Segment</b></em>' reference.
   */
  int PAC_CS_LINE_SERVER_CALL__SEGMENT = 21;

  /**
   * The number of structural features of the '<em>CS Line Server Call</em>' class.
   */
  int PAC_CS_LINE_SERVER_CALL_FEATURE_COUNT = 22;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCSLineLogicalViewCallImpl <em>CS Line Logical View Call</em>}' class.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL = 103;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__DATA_ELEMENT = 0;

  /**
   * The feature id for the '<em><b>Category Nature</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__CATEGORY_NATURE = 1;

  /**
   * The feature id for the '<em><b>Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__SEGMENT_CODE = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Generation Limit</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__GENERATION_LIMIT = 4;

  /**
   * The feature id for the '<em><b>Reception Use</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__RECEPTION_USE = 5;

  /**
   * The feature id for the '<em><b>Display Use</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__DISPLAY_USE = 6;

  /**
   * The feature id for the '<em><b>Previous Segment Code</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__PREVIOUS_SEGMENT_CODE = 7;

  /**
   * The feature id for the '<em><b>Access Key Source</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__ACCESS_KEY_SOURCE = 8;

  /**
   * The feature id for the '<em><b>Access Key</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__ACCESS_KEY = 9;

  /**
   * The feature id for the '<em><b>Control Break</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__CONTROL_BREAK = 10;

  /**
   * The feature id for the '<em><b>Organization</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__ORGANIZATION = 11;

  /**
   * The feature id for the '<em><b>Description Type</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__DESCRIPTION_TYPE = 12;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__EXTERNAL_NAME = 13;

  /**
   * The feature id for the '<em><b>Sub Schema</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__SUB_SCHEMA = 14;

  /**
   * The feature id for the '<em><b>Generate Level</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__GENERATE_LEVEL = 15;

  /**
   * The feature id for the '<em><b>Block Base</b></em>' reference.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__BLOCK_BASE = 16;

  /**
   * The feature id for the '<em><b>Client Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__CLIENT_USAGE_AND_ORGANIZATION = 17;

  /**
   * The feature id for the '<em><b>Server Usage And Organization</b></em>' reference.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__SERVER_USAGE_AND_ORGANIZATION = 18;

  /**
   * The feature id for the '<em><b>Record Type Value</b></em>' attribute.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__RECORD_TYPE_VALUE = 19;

  /**
   * The feature id for the '<em><b>Logical View</b></em>' reference.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW = 20;

  /**
   * The number of structural features of the '<em>CS Line Logical View Call</em>' class.
   */
  int PAC_CS_LINE_LOGICAL_VIEW_CALL_FEATURE_COUNT = 21;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacReferenceTypeImpl <em>Reference Type</em>}' class.
   */
  int PAC_REFERENCE_TYPE = 104;

  /**
   * The feature id for the '<em><b>Reference Constraints</b></em>' reference.
   */
  int PAC_REFERENCE_TYPE__REFERENCE_CONSTRAINTS = 0;

  /**
   * The number of structural features of the '<em>Reference Type</em>' class.
   */
  int PAC_REFERENCE_TYPE_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacReferenceConstraintImpl <em>Reference Constraint</em>}' class.
   */
  int PAC_REFERENCE_CONSTRAINT = 105;

  /**
   * The feature id for the '<em><b>Reference Type</b></em>' attribute.
   */
  int PAC_REFERENCE_CONSTRAINT__REFERENCE_TYPE = 0;

  /**
   * The number of structural features of the '<em>Reference Constraint</em>' class.
   */
  int PAC_REFERENCE_CONSTRAINT_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacUserEntityImpl <em>User Entity</em>}' class.
   */
  int PAC_USER_ENTITY = 106;

  int PAC_USER_ENTITY__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_USER_ENTITY__NAMESPACE = 1;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_USER_ENTITY__GENERATION_PARAMETER = 2;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_USER_ENTITY__GC_LINES = 3;

  /**
   * The number of structural features of the '<em>User Entity</em>' class.
   */
  int PAC_USER_ENTITY_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacInputAidImpl <em>Input Aid</em>}' class.
   */
  int PAC_INPUT_AID = 107;

  int PAC_INPUT_AID__MODEL_VERSION = 0;

  int PAC_INPUT_AID__USER_INFO = 1;

  int PAC_INPUT_AID__PACKAGE = 2;

  int PAC_INPUT_AID__NAME = 3;

  int PAC_INPUT_AID__LABEL = 4;

  int PAC_INPUT_AID__KEYWORDS = 5;

  int PAC_INPUT_AID__TECHNICAL_DOCUMENTATION = 6;

  int PAC_INPUT_AID__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_INPUT_AID__USER_DOCUMENTATION = 8;

  int PAC_INPUT_AID__EXTENSIONS = 9;

  int PAC_INPUT_AID__EXPORT_INFO = 10;

  int PAC_INPUT_AID__FIELD = 11;

  int PAC_INPUT_AID__META_ENTITY = 12;

  int PAC_INPUT_AID__DESCRIPTION_TYPES = 13;

  int PAC_INPUT_AID__MASTER_STATE_ID = 14;

  int PAC_INPUT_AID__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Type</b></em>' attribute.
   */
  int PAC_INPUT_AID__TYPE = 16;

  /**
   * The feature id for the '<em><b>Symbolic Value Lines</b></em>' reference.
   */
  int PAC_INPUT_AID__SYMBOLIC_VALUE_LINES = 17;

  /**
   * The feature id for the '<em><b>Description Lines</b></em>' reference.
   */
  int PAC_INPUT_AID__DESCRIPTION_LINES = 18;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_INPUT_AID__GC_LINES = 19;

  /**
   * The number of structural features of the '<em>Input Aid</em>' class.
   */
  int PAC_INPUT_AID_FEATURE_COUNT = 20;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacInputAidSymbolicValueLineImpl <em>Input Aid Symbolic Value Line</em>}' class.
   */
  int PAC_INPUT_AID_SYMBOLIC_VALUE_LINE = 108;

  /**
   * The feature id for the '<em><b>Parameter</b></em>' attribute.
   */
  int PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__PARAMETER = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' attribute.
   */
  int PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__VALUE = 1;

  /**
   * The number of structural features of the '<em>Input Aid Symbolic Value Line</em>' class.
   */
  int PAC_INPUT_AID_SYMBOLIC_VALUE_LINE_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacInputAidDescriptionLineImpl <em>Input Aid Description Line</em>}' class.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE = 109;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Fixed Label</b></em>' attribute.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE__FIXED_LABEL = 1;

  /**
   * The feature id for the '<em><b>Variable Label</b></em>' attribute.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE__VARIABLE_LABEL = 2;

  /**
   * The feature id for the '<em><b>Length</b></em>' attribute.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE__LENGTH = 3;

  /**
   * The feature id for the '<em><b>Call Type Line</b></em>' attribute.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE__CALL_TYPE_LINE = 4;

  /**
   * The feature id for the '<em><b>X Ref Key</b></em>' attribute.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE__XREF_KEY = 5;

  /**
   * The feature id for the '<em><b>Symbolic Parameter</b></em>' attribute.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE__SYMBOLIC_PARAMETER = 6;

  /**
   * The number of structural features of the '<em>Input Aid Description Line</em>' class.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacInputAidGLineImpl <em>Input Aid G Line</em>}' class.
   */
  int PAC_INPUT_AID_GLINE = 110;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_INPUT_AID_GLINE__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_INPUT_AID_GLINE__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_INPUT_AID_GLINE__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   */
  int PAC_INPUT_AID_GLINE__DATA = 3;

  /**
   * The feature id for the '<em><b>Pac Input Aid</b></em>' reference.
   */
  int PAC_INPUT_AID_GLINE__PAC_INPUT_AID = 4;

  /**
   * The number of structural features of the '<em>Input Aid G Line</em>' class.
   */
  int PAC_INPUT_AID_GLINE_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromGuideInputAidImpl <em>Gen Elem From Guide Input Aid</em>}' class.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID = 111;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__SUB_LINE_NUMBER = 4;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__DATA = 5;

  /**
   * The feature id for the '<em><b>Pac Input Aid</b></em>' reference.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__PAC_INPUT_AID = 6;

  /**
   * The number of structural features of the '<em>Gen Elem From Guide Input Aid</em>' class.
   */
  int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacGenElemFromVirtualInputAidImpl <em>Gen Elem From Virtual Input Aid</em>}' class.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID = 112;

  /**
   * The feature id for the '<em><b>Line Type</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__LINE_TYPE = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Linked Entity</b></em>' reference.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__LINKED_ENTITY = 2;

  /**
   * The feature id for the '<em><b>Line Number</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__LINE_NUMBER = 3;

  /**
   * The feature id for the '<em><b>Sub Line Number</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__SUB_LINE_NUMBER = 4;

  /**
   * The feature id for the '<em><b>Data</b></em>' attribute.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DATA = 5;

  /**
   * The feature id for the '<em><b>Pac Input Aid</b></em>' reference.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__PAC_INPUT_AID = 6;

  /**
   * The number of structural features of the '<em>Gen Elem From Virtual Input Aid</em>' class.
   */
  int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelImpl <em>Error Label</em>}' class.
   */
  int PAC_ERROR_LABEL = 113;

  int PAC_ERROR_LABEL__MODEL_VERSION = 0;

  int PAC_ERROR_LABEL__USER_INFO = 1;

  int PAC_ERROR_LABEL__PACKAGE = 2;

  int PAC_ERROR_LABEL__NAME = 3;

  int PAC_ERROR_LABEL__LABEL = 4;

  int PAC_ERROR_LABEL__KEYWORDS = 5;

  int PAC_ERROR_LABEL__TECHNICAL_DOCUMENTATION = 6;

  int PAC_ERROR_LABEL__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_ERROR_LABEL__USER_DOCUMENTATION = 8;

  int PAC_ERROR_LABEL__EXTENSIONS = 9;

  int PAC_ERROR_LABEL__EXPORT_INFO = 10;

  int PAC_ERROR_LABEL__FIELD = 11;

  int PAC_ERROR_LABEL__META_ENTITY = 12;

  int PAC_ERROR_LABEL__DESCRIPTION_TYPES = 13;

  int PAC_ERROR_LABEL__MASTER_STATE_ID = 14;

  int PAC_ERROR_LABEL__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Generation Type</b></em>' attribute.
   */
  int PAC_ERROR_LABEL__GENERATION_TYPE = 16;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_ERROR_LABEL__GENERATION_PARAMETER = 17;

  /**
   * The feature id for the '<em><b>Generated Language</b></em>' attribute.
   */
  int PAC_ERROR_LABEL__GENERATED_LANGUAGE = 18;

  /**
   * The feature id for the '<em><b>Data Structure</b></em>' reference.
   */
  int PAC_ERROR_LABEL__DATA_STRUCTURE = 19;

  /**
   * The feature id for the '<em><b>Pac Dialog</b></em>' reference.
   */
  int PAC_ERROR_LABEL__PAC_DIALOG = 20;

  /**
   * The feature id for the '<em><b>Pac Dialog Server</b></em>' reference.
   */
  int PAC_ERROR_LABEL__PAC_DIALOG_SERVER = 21;

  /**
   * The feature id for the '<em><b>Generation Option</b></em>' attribute.
   */
  int PAC_ERROR_LABEL__GENERATION_OPTION = 22;

  /**
   * The feature id for the '<em><b>Selected Entities</b></em>' reference.
   */
  int PAC_ERROR_LABEL__SELECTED_ENTITIES = 23;

  /**
   * The feature id for the '<em><b>Destination Project</b></em>' attribute.
   */
  int PAC_ERROR_LABEL__DESTINATION_PROJECT = 24;

  /**
   * The feature id for the '<em><b>Destination Folder</b></em>' attribute.
   */
  int PAC_ERROR_LABEL__DESTINATION_FOLDER = 25;

  /**
   * The feature id for the '<em><b>Specific Error Label File</b></em>' attribute.
   */
  int PAC_ERROR_LABEL__SPECIFIC_ERROR_LABEL_FILE = 26;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_ERROR_LABEL__EXTERNAL_NAME = 27;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_ERROR_LABEL__GENERATION_HEADER = 28;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_ERROR_LABEL__GC_LINES = 29;

  /**
   * The number of structural features of the '<em>Error Label</em>' class.
   */
  int PAC_ERROR_LABEL_FEATURE_COUNT = 30;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacErrorLabelEntitiesSelectedImpl <em>Error Label Entities Selected</em>}' class.
   */
  int PAC_ERROR_LABEL_ENTITIES_SELECTED = 114;

  /**
   * The feature id for the '<em><b>Radical Entity</b></em>' reference.
   */
  int PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY = 0;

  /**
   * The number of structural features of the '<em>Error Label Entities Selected</em>' class.
   */
  int PAC_ERROR_LABEL_ENTITIES_SELECTED_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookImpl <em>Copybook</em>}' class.
   */
  int PAC_COPYBOOK = 115;

  int PAC_COPYBOOK__MODEL_VERSION = 0;

  int PAC_COPYBOOK__USER_INFO = 1;

  int PAC_COPYBOOK__PACKAGE = 2;

  int PAC_COPYBOOK__NAME = 3;

  int PAC_COPYBOOK__LABEL = 4;

  int PAC_COPYBOOK__KEYWORDS = 5;

  int PAC_COPYBOOK__TECHNICAL_DOCUMENTATION = 6;

  int PAC_COPYBOOK__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_COPYBOOK__USER_DOCUMENTATION = 8;

  int PAC_COPYBOOK__EXTENSIONS = 9;

  int PAC_COPYBOOK__EXPORT_INFO = 10;

  int PAC_COPYBOOK__FIELD = 11;

  int PAC_COPYBOOK__META_ENTITY = 12;

  int PAC_COPYBOOK__DESCRIPTION_TYPES = 13;

  int PAC_COPYBOOK__MASTER_STATE_ID = 14;

  int PAC_COPYBOOK__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_COPYBOOK__GENERATION_PARAMETER = 16;

  /**
   * The feature id for the '<em><b>Data Structure</b></em>' reference.
   */
  int PAC_COPYBOOK__DATA_STRUCTURE = 17;

  /**
   * The feature id for the '<em><b>Pac Block Base</b></em>' reference.
   */
  int PAC_COPYBOOK__PAC_BLOCK_BASE = 18;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_COPYBOOK__COBOL_PROJECT = 19;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_COPYBOOK__COBOL_FOLDER = 20;

  /**
   * The feature id for the '<em><b>Generation Type</b></em>' attribute.
   */
  int PAC_COPYBOOK__GENERATION_TYPE = 21;

  /**
   * The feature id for the '<em><b>DS Code Type</b></em>' attribute.
   */
  int PAC_COPYBOOK__DS_CODE_TYPE = 22;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_COPYBOOK__EXTERNAL_NAME = 23;

  /**
   * The feature id for the '<em><b>Cobol Location Code</b></em>' attribute.
   */
  int PAC_COPYBOOK__COBOL_LOCATION_CODE = 24;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_COPYBOOK__COBOL_TYPE = 25;

  /**
   * The feature id for the '<em><b>Format Type</b></em>' attribute.
   */
  int PAC_COPYBOOK__FORMAT_TYPE = 26;

  /**
   * The feature id for the '<em><b>Record Type</b></em>' attribute.
   */
  int PAC_COPYBOOK__RECORD_TYPE = 27;

  /**
   * The feature id for the '<em><b>Record Level</b></em>' attribute.
   */
  int PAC_COPYBOOK__RECORD_LEVEL = 28;

  /**
   * The feature id for the '<em><b>Pres Indicator</b></em>' attribute.
   */
  int PAC_COPYBOOK__PRES_INDICATOR = 29;

  /**
   * The feature id for the '<em><b>Entities Selected</b></em>' reference.
   */
  int PAC_COPYBOOK__ENTITIES_SELECTED = 30;

  /**
   * The feature id for the '<em><b>Datastructure Code</b></em>' attribute.
   */
  int PAC_COPYBOOK__DATASTRUCTURE_CODE = 31;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_COPYBOOK__GENERATION_HEADER = 32;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_COPYBOOK__GC_LINES = 33;

  /**
   * The feature id for the '<em><b>Input Aid Parameter</b></em>' attribute.
   */
  int PAC_COPYBOOK__INPUT_AID_PARAMETER = 34;

  /**
   * The number of structural features of the '<em>Copybook</em>' class.
   */
  int PAC_COPYBOOK_FEATURE_COUNT = 35;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCopybookEntitiesSelectedImpl <em>Copybook Entities Selected</em>}' class.
   */
  int PAC_COPYBOOK_ENTITIES_SELECTED = 116;

  /**
   * The feature id for the '<em><b>Data Aggregate</b></em>' reference.
   */
  int PAC_COPYBOOK_ENTITIES_SELECTED__DATA_AGGREGATE = 0;

  /**
   * The number of structural features of the '<em>Copybook Entities Selected</em>' class.
   */
  int PAC_COPYBOOK_ENTITIES_SELECTED_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacReferenceTypeExtensionImpl <em>Reference Type Extension</em>}' class.
   */
  int PAC_REFERENCE_TYPE_EXTENSION = 117;

  /**
   * The feature id for the '<em><b>Data Element</b></em>' reference.
   */
  int PAC_REFERENCE_TYPE_EXTENSION__DATA_ELEMENT = 0;

  /**
   * The number of structural features of the '<em>Reference Type Extension</em>' class.
   */
  int PAC_REFERENCE_TYPE_EXTENSION_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderImpl <em>Abstract Dialog Folder</em>}' class.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER = 118;

  int PAC_ABSTRACT_DIALOG_FOLDER__MODEL_VERSION = 0;

  int PAC_ABSTRACT_DIALOG_FOLDER__USER_INFO = 1;

  int PAC_ABSTRACT_DIALOG_FOLDER__PACKAGE = 2;

  int PAC_ABSTRACT_DIALOG_FOLDER__NAME = 3;

  int PAC_ABSTRACT_DIALOG_FOLDER__LABEL = 4;

  int PAC_ABSTRACT_DIALOG_FOLDER__KEYWORDS = 5;

  int PAC_ABSTRACT_DIALOG_FOLDER__TECHNICAL_DOCUMENTATION = 6;

  int PAC_ABSTRACT_DIALOG_FOLDER__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_ABSTRACT_DIALOG_FOLDER__USER_DOCUMENTATION = 8;

  int PAC_ABSTRACT_DIALOG_FOLDER__EXTENSIONS = 9;

  int PAC_ABSTRACT_DIALOG_FOLDER__EXPORT_INFO = 10;

  int PAC_ABSTRACT_DIALOG_FOLDER__FIELD = 11;

  int PAC_ABSTRACT_DIALOG_FOLDER__META_ENTITY = 12;

  int PAC_ABSTRACT_DIALOG_FOLDER__DESCRIPTION_TYPES = 13;

  int PAC_ABSTRACT_DIALOG_FOLDER__MASTER_STATE_ID = 14;

  int PAC_ABSTRACT_DIALOG_FOLDER__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE = 16;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE = 17;

  /**
   * The feature id for the '<em><b>Lock Option</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION = 18;

  /**
   * The feature id for the '<em><b>Pagination Mode</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE = 19;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME = 20;

  /**
   * The feature id for the '<em><b>Error Server</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER = 21;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER = 22;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT = 23;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER = 24;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES = 25;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES = 26;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER = 27;

  /**
   * The feature id for the '<em><b>Pac Root Node</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__PAC_ROOT_NODE = 28;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES = 29;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE = 30;

  /**
   * The feature id for the '<em><b>Destination Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT = 31;

  /**
   * The feature id for the '<em><b>Destination Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER = 32;

  /**
   * The number of structural features of the '<em>Abstract Dialog Folder</em>' class.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT = 33;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogFolderImpl <em>Dialog Folder</em>}' class.
   */
  int PAC_DIALOG_FOLDER = 119;

  int PAC_DIALOG_FOLDER__MODEL_VERSION = 0;

  int PAC_DIALOG_FOLDER__USER_INFO = 1;

  int PAC_DIALOG_FOLDER__PACKAGE = 2;

  int PAC_DIALOG_FOLDER__NAME = 3;

  int PAC_DIALOG_FOLDER__LABEL = 4;

  int PAC_DIALOG_FOLDER__KEYWORDS = 5;

  int PAC_DIALOG_FOLDER__TECHNICAL_DOCUMENTATION = 6;

  int PAC_DIALOG_FOLDER__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_DIALOG_FOLDER__USER_DOCUMENTATION = 8;

  int PAC_DIALOG_FOLDER__EXTENSIONS = 9;

  int PAC_DIALOG_FOLDER__EXPORT_INFO = 10;

  int PAC_DIALOG_FOLDER__FIELD = 11;

  int PAC_DIALOG_FOLDER__META_ENTITY = 12;

  int PAC_DIALOG_FOLDER__DESCRIPTION_TYPES = 13;

  int PAC_DIALOG_FOLDER__MASTER_STATE_ID = 14;

  int PAC_DIALOG_FOLDER__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__COBOL_TYPE = 16;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__MAP_TYPE = 17;

  /**
   * The feature id for the '<em><b>Lock Option</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__LOCK_OPTION = 18;

  /**
   * The feature id for the '<em><b>Pagination Mode</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__PAGINATION_MODE = 19;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__EXTERNAL_NAME = 20;

  /**
   * The feature id for the '<em><b>Error Server</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__ERROR_SERVER = 21;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__GENERATION_PARAMETER = 22;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__COBOL_PROJECT = 23;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__COBOL_FOLDER = 24;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__GC_LINES = 25;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__GO_LINES = 26;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__GENERATION_HEADER = 27;

  /**
   * The feature id for the '<em><b>Pac Root Node</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__PAC_ROOT_NODE = 28;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__CP_LINES = 29;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__SKELETON_LANGUAGE = 30;

  /**
   * The feature id for the '<em><b>Destination Project</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__DESTINATION_PROJECT = 31;

  /**
   * The feature id for the '<em><b>Destination Folder</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__DESTINATION_FOLDER = 32;

  /**
   * The feature id for the '<em><b>Buffer Code In Folder</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__BUFFER_CODE_IN_FOLDER = 33;

  /**
   * The feature id for the '<em><b>Buffer Description Type</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__BUFFER_DESCRIPTION_TYPE = 34;

  /**
   * The feature id for the '<em><b>Buffer External Name</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER__BUFFER_EXTERNAL_NAME = 35;

  /**
   * The feature id for the '<em><b>Buffer</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER__BUFFER = 36;

  /**
   * The number of structural features of the '<em>Dialog Folder</em>' class.
   */
  int PAC_DIALOG_FOLDER_FEATURE_COUNT = 37;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacFolderImpl <em>Folder</em>}' class.
   */
  int PAC_FOLDER = 120;

  int PAC_FOLDER__MODEL_VERSION = 0;

  int PAC_FOLDER__USER_INFO = 1;

  int PAC_FOLDER__PACKAGE = 2;

  int PAC_FOLDER__NAME = 3;

  int PAC_FOLDER__LABEL = 4;

  int PAC_FOLDER__KEYWORDS = 5;

  int PAC_FOLDER__TECHNICAL_DOCUMENTATION = 6;

  int PAC_FOLDER__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_FOLDER__USER_DOCUMENTATION = 8;

  int PAC_FOLDER__EXTENSIONS = 9;

  int PAC_FOLDER__EXPORT_INFO = 10;

  int PAC_FOLDER__FIELD = 11;

  int PAC_FOLDER__META_ENTITY = 12;

  int PAC_FOLDER__DESCRIPTION_TYPES = 13;

  int PAC_FOLDER__MASTER_STATE_ID = 14;

  int PAC_FOLDER__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_FOLDER__COBOL_TYPE = 16;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_FOLDER__MAP_TYPE = 17;

  /**
   * The feature id for the '<em><b>Lock Option</b></em>' attribute.
   */
  int PAC_FOLDER__LOCK_OPTION = 18;

  /**
   * The feature id for the '<em><b>Pagination Mode</b></em>' attribute.
   */
  int PAC_FOLDER__PAGINATION_MODE = 19;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_FOLDER__EXTERNAL_NAME = 20;

  /**
   * The feature id for the '<em><b>Error Server</b></em>' reference.
   */
  int PAC_FOLDER__ERROR_SERVER = 21;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_FOLDER__GENERATION_PARAMETER = 22;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_FOLDER__COBOL_PROJECT = 23;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_FOLDER__COBOL_FOLDER = 24;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_FOLDER__GC_LINES = 25;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_FOLDER__GO_LINES = 26;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_FOLDER__GENERATION_HEADER = 27;

  /**
   * The feature id for the '<em><b>Pac Root Node</b></em>' reference.
   */
  int PAC_FOLDER__PAC_ROOT_NODE = 28;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_FOLDER__CP_LINES = 29;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_FOLDER__SKELETON_LANGUAGE = 30;

  /**
   * The feature id for the '<em><b>Destination Project</b></em>' attribute.
   */
  int PAC_FOLDER__DESTINATION_PROJECT = 31;

  /**
   * The feature id for the '<em><b>Destination Folder</b></em>' attribute.
   */
  int PAC_FOLDER__DESTINATION_FOLDER = 32;

  /**
   * The feature id for the '<em><b>Pac Dialog Folder</b></em>' reference.
   */
  int PAC_FOLDER__PAC_DIALOG_FOLDER = 33;

  /**
   * The number of structural features of the '<em>Folder</em>' class.
   */
  int PAC_FOLDER_FEATURE_COUNT = 34;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacRootNodeImpl <em>Root Node</em>}' class.
   */
  int PAC_ROOT_NODE = 121;

  /**
   * The feature id for the '<em><b>Pac Server</b></em>' reference.
   */
  int PAC_ROOT_NODE__PAC_SERVER = 0;

  /**
   * The feature id for the '<em><b>Logical View</b></em>' reference.
   */
  int PAC_ROOT_NODE__LOGICAL_VIEW = 1;

  /**
   * The feature id for the '<em><b>Node Code</b></em>' attribute.
   */
  int PAC_ROOT_NODE__NODE_CODE = 2;

  /**
   * The feature id for the '<em><b>Child Nodes</b></em>' reference.
   */
  int PAC_ROOT_NODE__CHILD_NODES = 3;

  /**
   * The number of structural features of the '<em>Root Node</em>' class.
   */
  int PAC_ROOT_NODE_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractNodeImpl <em>Abstract Node</em>}' class.
   */
  int PAC_ABSTRACT_NODE = 122;

  /**
   * The feature id for the '<em><b>Pac Server</b></em>' reference.
   */
  int PAC_ABSTRACT_NODE__PAC_SERVER = 0;

  /**
   * The feature id for the '<em><b>Logical View</b></em>' reference.
   */
  int PAC_ABSTRACT_NODE__LOGICAL_VIEW = 1;

  /**
   * The feature id for the '<em><b>Node Code</b></em>' attribute.
   */
  int PAC_ABSTRACT_NODE__NODE_CODE = 2;

  /**
   * The number of structural features of the '<em>Abstract Node</em>' class.
   */
  int PAC_ABSTRACT_NODE_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacChildNodeImpl <em>Child Node</em>}' class.
   */
  int PAC_CHILD_NODE = 123;

  /**
   * The feature id for the '<em><b>Pac Server</b></em>' reference.
   */
  int PAC_CHILD_NODE__PAC_SERVER = 0;

  /**
   * The feature id for the '<em><b>Logical View</b></em>' reference.
   */
  int PAC_CHILD_NODE__LOGICAL_VIEW = 1;

  /**
   * The feature id for the '<em><b>Node Code</b></em>' attribute.
   */
  int PAC_CHILD_NODE__NODE_CODE = 2;

  /**
   * The feature id for the '<em><b>Type Node</b></em>' attribute.
   */
  int PAC_CHILD_NODE__TYPE_NODE = 3;

  /**
   * The feature id for the '<em><b>Cardinality</b></em>' attribute.
   */
  int PAC_CHILD_NODE__CARDINALITY = 4;

  /**
   * The feature id for the '<em><b>Display Keys</b></em>' reference.
   */
  int PAC_CHILD_NODE__DISPLAY_KEYS = 5;

  /**
   * The feature id for the '<em><b>Subschema</b></em>' attribute.
   */
  int PAC_CHILD_NODE__SUBSCHEMA = 6;

  /**
   * The feature id for the '<em><b>Child Nodes</b></em>' reference.
   */
  int PAC_CHILD_NODE__CHILD_NODES = 7;

  /**
   * The number of structural features of the '<em>Child Node</em>' class.
   */
  int PAC_CHILD_NODE_FEATURE_COUNT = 8;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacNodeDisplayKeyImpl <em>Node Display Key</em>}' class.
   */
  int PAC_NODE_DISPLAY_KEY = 124;

  /**
   * The feature id for the '<em><b>Data Element Key</b></em>' reference.
   */
  int PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_KEY = 0;

  /**
   * The feature id for the '<em><b>Data Element Source</b></em>' reference.
   */
  int PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_SOURCE = 1;

  /**
   * The number of structural features of the '<em>Node Display Key</em>' class.
   */
  int PAC_NODE_DISPLAY_KEY_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogCommunicationMonitorImpl <em>Abstract Dialog Communication Monitor</em>}' class.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR = 125;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MODEL_VERSION = 0;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__USER_INFO = 1;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__PACKAGE = 2;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__NAME = 3;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__LABEL = 4;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__KEYWORDS = 5;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__TECHNICAL_DOCUMENTATION = 6;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__USER_DOCUMENTATION = 8;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXTENSIONS = 9;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXPORT_INFO = 10;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__FIELD = 11;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__META_ENTITY = 12;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__DESCRIPTION_TYPES = 13;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MASTER_STATE_ID = 14;

  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Pac Dialog Server</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER = 16;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_PARAMETER = 17;

  /**
   * The feature id for the '<em><b>Message Size</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MESSAGE_SIZE = 18;

  /**
   * The feature id for the '<em><b>Error Message Sent</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__ERROR_MESSAGE_SENT = 19;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_TYPE = 20;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MAP_TYPE = 21;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXTERNAL_NAME = 22;

  /**
   * The feature id for the '<em><b>Communication Type</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COMMUNICATION_TYPE = 23;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__TRANSACTION_CODE = 24;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_FOLDER = 25;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_PROJECT = 26;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__CP_LINES = 27;

  /**
   * The feature id for the '<em><b>Working File Organization</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_ORGANIZATION = 28;

  /**
   * The feature id for the '<em><b>Working File External Name</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_EXTERNAL_NAME = 29;

  /**
   * The feature id for the '<em><b>Working Pac Block Base</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_PAC_BLOCK_BASE = 30;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GC_LINES = 31;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GE_LINES = 32;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GO_LINES = 33;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_HEADER = 34;

  /**
   * The feature id for the '<em><b>Working File</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE = 35;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__SKELETON_LANGUAGE = 36;

  /**
   * The number of structural features of the '<em>Abstract Dialog Communication Monitor</em>' class.
   */
  int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR_FEATURE_COUNT = 37;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogCommunicationMonitorImpl <em>Dialog Communication Monitor</em>}' class.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR = 126;

  int PAC_DIALOG_COMMUNICATION_MONITOR__MODEL_VERSION = 0;

  int PAC_DIALOG_COMMUNICATION_MONITOR__USER_INFO = 1;

  int PAC_DIALOG_COMMUNICATION_MONITOR__PACKAGE = 2;

  int PAC_DIALOG_COMMUNICATION_MONITOR__NAME = 3;

  int PAC_DIALOG_COMMUNICATION_MONITOR__LABEL = 4;

  int PAC_DIALOG_COMMUNICATION_MONITOR__KEYWORDS = 5;

  int PAC_DIALOG_COMMUNICATION_MONITOR__TECHNICAL_DOCUMENTATION = 6;

  int PAC_DIALOG_COMMUNICATION_MONITOR__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_DIALOG_COMMUNICATION_MONITOR__USER_DOCUMENTATION = 8;

  int PAC_DIALOG_COMMUNICATION_MONITOR__EXTENSIONS = 9;

  int PAC_DIALOG_COMMUNICATION_MONITOR__EXPORT_INFO = 10;

  int PAC_DIALOG_COMMUNICATION_MONITOR__FIELD = 11;

  int PAC_DIALOG_COMMUNICATION_MONITOR__META_ENTITY = 12;

  int PAC_DIALOG_COMMUNICATION_MONITOR__DESCRIPTION_TYPES = 13;

  int PAC_DIALOG_COMMUNICATION_MONITOR__MASTER_STATE_ID = 14;

  int PAC_DIALOG_COMMUNICATION_MONITOR__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Pac Dialog Server</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER = 16;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__GENERATION_PARAMETER = 17;

  /**
   * The feature id for the '<em><b>Message Size</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__MESSAGE_SIZE = 18;

  /**
   * The feature id for the '<em><b>Error Message Sent</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__ERROR_MESSAGE_SENT = 19;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__COBOL_TYPE = 20;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__MAP_TYPE = 21;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__EXTERNAL_NAME = 22;

  /**
   * The feature id for the '<em><b>Communication Type</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__COMMUNICATION_TYPE = 23;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__TRANSACTION_CODE = 24;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__COBOL_FOLDER = 25;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__COBOL_PROJECT = 26;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__CP_LINES = 27;

  /**
   * The feature id for the '<em><b>Working File Organization</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_ORGANIZATION = 28;

  /**
   * The feature id for the '<em><b>Working File External Name</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_EXTERNAL_NAME = 29;

  /**
   * The feature id for the '<em><b>Working Pac Block Base</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__WORKING_PAC_BLOCK_BASE = 30;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__GC_LINES = 31;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__GE_LINES = 32;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__GO_LINES = 33;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__GENERATION_HEADER = 34;

  /**
   * The feature id for the '<em><b>Working File</b></em>' reference.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE = 35;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR__SKELETON_LANGUAGE = 36;

  /**
   * The number of structural features of the '<em>Dialog Communication Monitor</em>' class.
   */
  int PAC_DIALOG_COMMUNICATION_MONITOR_FEATURE_COUNT = 37;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacCommunicationMonitorImpl <em>Communication Monitor</em>}' class.
   */
  int PAC_COMMUNICATION_MONITOR = 127;

  int PAC_COMMUNICATION_MONITOR__MODEL_VERSION = 0;

  int PAC_COMMUNICATION_MONITOR__USER_INFO = 1;

  int PAC_COMMUNICATION_MONITOR__PACKAGE = 2;

  int PAC_COMMUNICATION_MONITOR__NAME = 3;

  int PAC_COMMUNICATION_MONITOR__LABEL = 4;

  int PAC_COMMUNICATION_MONITOR__KEYWORDS = 5;

  int PAC_COMMUNICATION_MONITOR__TECHNICAL_DOCUMENTATION = 6;

  int PAC_COMMUNICATION_MONITOR__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_COMMUNICATION_MONITOR__USER_DOCUMENTATION = 8;

  int PAC_COMMUNICATION_MONITOR__EXTENSIONS = 9;

  int PAC_COMMUNICATION_MONITOR__EXPORT_INFO = 10;

  int PAC_COMMUNICATION_MONITOR__FIELD = 11;

  int PAC_COMMUNICATION_MONITOR__META_ENTITY = 12;

  int PAC_COMMUNICATION_MONITOR__DESCRIPTION_TYPES = 13;

  int PAC_COMMUNICATION_MONITOR__MASTER_STATE_ID = 14;

  int PAC_COMMUNICATION_MONITOR__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Pac Dialog Server</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER = 16;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__GENERATION_PARAMETER = 17;

  /**
   * The feature id for the '<em><b>Message Size</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__MESSAGE_SIZE = 18;

  /**
   * The feature id for the '<em><b>Error Message Sent</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__ERROR_MESSAGE_SENT = 19;

  /**
   * The feature id for the '<em><b>Cobol Type</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__COBOL_TYPE = 20;

  /**
   * The feature id for the '<em><b>Map Type</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__MAP_TYPE = 21;

  /**
   * The feature id for the '<em><b>External Name</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__EXTERNAL_NAME = 22;

  /**
   * The feature id for the '<em><b>Communication Type</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__COMMUNICATION_TYPE = 23;

  /**
   * The feature id for the '<em><b>Transaction Code</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__TRANSACTION_CODE = 24;

  /**
   * The feature id for the '<em><b>Cobol Folder</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__COBOL_FOLDER = 25;

  /**
   * The feature id for the '<em><b>Cobol Project</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__COBOL_PROJECT = 26;

  /**
   * The feature id for the '<em><b>CP Lines</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__CP_LINES = 27;

  /**
   * The feature id for the '<em><b>Working File Organization</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__WORKING_FILE_ORGANIZATION = 28;

  /**
   * The feature id for the '<em><b>Working File External Name</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__WORKING_FILE_EXTERNAL_NAME = 29;

  /**
   * The feature id for the '<em><b>Working Pac Block Base</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__WORKING_PAC_BLOCK_BASE = 30;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__GC_LINES = 31;

  /**
   * The feature id for the '<em><b>GE Lines</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__GE_LINES = 32;

  /**
   * The feature id for the '<em><b>GO Lines</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__GO_LINES = 33;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__GENERATION_HEADER = 34;

  /**
   * The feature id for the '<em><b>Working File</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__WORKING_FILE = 35;

  /**
   * The feature id for the '<em><b>Skeleton Language</b></em>' attribute.
   */
  int PAC_COMMUNICATION_MONITOR__SKELETON_LANGUAGE = 36;

  /**
   * The feature id for the '<em><b>Pac Dialog Communication Monitor</b></em>' reference.
   */
  int PAC_COMMUNICATION_MONITOR__PAC_DIALOG_COMMUNICATION_MONITOR = 37;

  /**
   * The number of structural features of the '<em>Communication Monitor</em>' class.
   */
  int PAC_COMMUNICATION_MONITOR_FEATURE_COUNT = 38;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstractDialogFolderViewImpl <em>Abstract Dialog Folder View</em>}' class.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW = 128;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__MODEL_VERSION = 0;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__USER_INFO = 1;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__PACKAGE = 2;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__NAME = 3;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__LABEL = 4;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__KEYWORDS = 5;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__TECHNICAL_DOCUMENTATION = 6;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__USER_DOCUMENTATION = 8;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__EXTENSIONS = 9;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__EXPORT_INFO = 10;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__FIELD = 11;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__META_ENTITY = 12;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESCRIPTION_TYPES = 13;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__MASTER_STATE_ID = 14;

  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_PARAMETER = 16;

  /**
   * The feature id for the '<em><b>Folder</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__FOLDER = 17;

  /**
   * The feature id for the '<em><b>Composition</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__COMPOSITION = 18;

  /**
   * The feature id for the '<em><b>Prefix Class</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__PREFIX_CLASS = 19;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GENERATION_HEADER = 20;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__GC_LINES = 21;

  /**
   * The feature id for the '<em><b>Destination Project</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_PROJECT = 22;

  /**
   * The feature id for the '<em><b>Destination Folder</b></em>' attribute.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW__DESTINATION_FOLDER = 23;

  /**
   * The number of structural features of the '<em>Abstract Dialog Folder View</em>' class.
   */
  int PAC_ABSTRACT_DIALOG_FOLDER_VIEW_FEATURE_COUNT = 24;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogFolderViewImpl <em>Dialog Folder View</em>}' class.
   */
  int PAC_DIALOG_FOLDER_VIEW = 129;

  int PAC_DIALOG_FOLDER_VIEW__MODEL_VERSION = 0;

  int PAC_DIALOG_FOLDER_VIEW__USER_INFO = 1;

  int PAC_DIALOG_FOLDER_VIEW__PACKAGE = 2;

  int PAC_DIALOG_FOLDER_VIEW__NAME = 3;

  int PAC_DIALOG_FOLDER_VIEW__LABEL = 4;

  int PAC_DIALOG_FOLDER_VIEW__KEYWORDS = 5;

  int PAC_DIALOG_FOLDER_VIEW__TECHNICAL_DOCUMENTATION = 6;

  int PAC_DIALOG_FOLDER_VIEW__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_DIALOG_FOLDER_VIEW__USER_DOCUMENTATION = 8;

  int PAC_DIALOG_FOLDER_VIEW__EXTENSIONS = 9;

  int PAC_DIALOG_FOLDER_VIEW__EXPORT_INFO = 10;

  int PAC_DIALOG_FOLDER_VIEW__FIELD = 11;

  int PAC_DIALOG_FOLDER_VIEW__META_ENTITY = 12;

  int PAC_DIALOG_FOLDER_VIEW__DESCRIPTION_TYPES = 13;

  int PAC_DIALOG_FOLDER_VIEW__MASTER_STATE_ID = 14;

  int PAC_DIALOG_FOLDER_VIEW__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER_VIEW__GENERATION_PARAMETER = 16;

  /**
   * The feature id for the '<em><b>Folder</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER_VIEW__FOLDER = 17;

  /**
   * The feature id for the '<em><b>Composition</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER_VIEW__COMPOSITION = 18;

  /**
   * The feature id for the '<em><b>Prefix Class</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER_VIEW__PREFIX_CLASS = 19;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER_VIEW__GENERATION_HEADER = 20;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_DIALOG_FOLDER_VIEW__GC_LINES = 21;

  /**
   * The feature id for the '<em><b>Destination Project</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER_VIEW__DESTINATION_PROJECT = 22;

  /**
   * The feature id for the '<em><b>Destination Folder</b></em>' attribute.
   */
  int PAC_DIALOG_FOLDER_VIEW__DESTINATION_FOLDER = 23;

  /**
   * The number of structural features of the '<em>Dialog Folder View</em>' class.
   */
  int PAC_DIALOG_FOLDER_VIEW_FEATURE_COUNT = 24;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacFolderViewImpl <em>Folder View</em>}' class.
   */
  int PAC_FOLDER_VIEW = 130;

  int PAC_FOLDER_VIEW__MODEL_VERSION = 0;

  int PAC_FOLDER_VIEW__USER_INFO = 1;

  int PAC_FOLDER_VIEW__PACKAGE = 2;

  int PAC_FOLDER_VIEW__NAME = 3;

  int PAC_FOLDER_VIEW__LABEL = 4;

  int PAC_FOLDER_VIEW__KEYWORDS = 5;

  int PAC_FOLDER_VIEW__TECHNICAL_DOCUMENTATION = 6;

  int PAC_FOLDER_VIEW__FUNCTIONAL_DOCUMENTATION = 7;

  int PAC_FOLDER_VIEW__USER_DOCUMENTATION = 8;

  int PAC_FOLDER_VIEW__EXTENSIONS = 9;

  int PAC_FOLDER_VIEW__EXPORT_INFO = 10;

  int PAC_FOLDER_VIEW__FIELD = 11;

  int PAC_FOLDER_VIEW__META_ENTITY = 12;

  int PAC_FOLDER_VIEW__DESCRIPTION_TYPES = 13;

  int PAC_FOLDER_VIEW__MASTER_STATE_ID = 14;

  int PAC_FOLDER_VIEW__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_FOLDER_VIEW__GENERATION_PARAMETER = 16;

  /**
   * The feature id for the '<em><b>Folder</b></em>' reference.
   */
  int PAC_FOLDER_VIEW__FOLDER = 17;

  /**
   * The feature id for the '<em><b>Composition</b></em>' attribute.
   */
  int PAC_FOLDER_VIEW__COMPOSITION = 18;

  /**
   * The feature id for the '<em><b>Prefix Class</b></em>' attribute.
   */
  int PAC_FOLDER_VIEW__PREFIX_CLASS = 19;

  /**
   * The feature id for the '<em><b>Generation Header</b></em>' reference.
   */
  int PAC_FOLDER_VIEW__GENERATION_HEADER = 20;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_FOLDER_VIEW__GC_LINES = 21;

  /**
   * The feature id for the '<em><b>Destination Project</b></em>' attribute.
   */
  int PAC_FOLDER_VIEW__DESTINATION_PROJECT = 22;

  /**
   * The feature id for the '<em><b>Destination Folder</b></em>' attribute.
   */
  int PAC_FOLDER_VIEW__DESTINATION_FOLDER = 23;

  /**
   * The feature id for the '<em><b>Pac Dialog Folder View</b></em>' reference.
   */
  int PAC_FOLDER_VIEW__PAC_DIALOG_FOLDER_VIEW = 24;

  /**
   * The number of structural features of the '<em>Folder View</em>' class.
   */
  int PAC_FOLDER_VIEW_FEATURE_COUNT = 25;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacMetaEntityImpl <em>Meta Entity</em>}' class.
   */
  int PAC_META_ENTITY = 131;

  int PAC_META_ENTITY__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Namespace</b></em>' reference.
   */
  int PAC_META_ENTITY__NAMESPACE = 1;

  /**
   * The feature id for the '<em><b>Generation Parameter</b></em>' reference.
   */
  int PAC_META_ENTITY__GENERATION_PARAMETER = 2;

  /**
   * The feature id for the '<em><b>GC Lines</b></em>' reference.
   */
  int PAC_META_ENTITY__GC_LINES = 3;

  /**
   * The number of structural features of the '<em>Meta Entity</em>' class.
   */
  int PAC_META_ENTITY_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacOptionLineImpl <em>Option Line</em>}' class.
   */
  int PAC_OPTION_LINE = 132;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' attribute.
   */
  int PAC_OPTION_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' attribute.
   */
  int PAC_OPTION_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' attribute.
   */
  int PAC_OPTION_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' attribute.
   */
  int PAC_OPTION_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' attribute.
   */
  int PAC_OPTION_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Options</b></em>' attribute.
   */
  int PAC_OPTION_LINE__OPTIONS = 5;

  /**
   * The number of structural features of the '<em>Option Line</em>' class.
   */
  int PAC_OPTION_LINE_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.impl.PacAssignedTextLineImpl <em>Assigned Text Line</em>}' class.
   */
  int PAC_ASSIGNED_TEXT_LINE = 133;

  /**
   * The feature id for the '<em><b>Appendix</b></em>' attribute.
   */
  int PAC_ASSIGNED_TEXT_LINE__APPENDIX = 0;

  /**
   * The feature id for the '<em><b>Page Break</b></em>' attribute.
   */
  int PAC_ASSIGNED_TEXT_LINE__PAGE_BREAK = 1;

  /**
   * The feature id for the '<em><b>Nb Line Break</b></em>' attribute.
   */
  int PAC_ASSIGNED_TEXT_LINE__NB_LINE_BREAK = 2;

  /**
   * The feature id for the '<em><b>Chapter</b></em>' attribute.
   */
  int PAC_ASSIGNED_TEXT_LINE__CHAPTER = 3;

  /**
   * The feature id for the '<em><b>Sub Chapter</b></em>' attribute.
   */
  int PAC_ASSIGNED_TEXT_LINE__SUB_CHAPTER = 4;

  /**
   * The feature id for the '<em><b>Assigned From</b></em>' reference.
   */
  int PAC_ASSIGNED_TEXT_LINE__ASSIGNED_FROM = 5;

  /**
   * The number of structural features of the '<em>Assigned Text Line</em>' class.
   */
  int PAC_ASSIGNED_TEXT_LINE_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDirectionValues <em>Direction Values</em>}' enum.
   */
  int PAC_DIRECTION_VALUES = 134;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacLimitToValues <em>Limit To Values</em>}' enum.
   */
  int PAC_LIMIT_TO_VALUES = 135;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacVisionValues <em>Vision Values</em>}' enum.
   */
  int PAC_VISION_VALUES = 136;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacAccessModeValues <em>Access Mode Values</em>}' enum.
   */
  int PAC_ACCESS_MODE_VALUES = 137;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacIOModeValues <em>IO Mode Values</em>}' enum.
   */
  int PAC_IO_MODE_VALUES = 138;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacUnitTypeValues <em>Unit Type Values</em>}' enum.
   */
  int PAC_UNIT_TYPE_VALUES = 139;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacUsageValues <em>Usage Values</em>}' enum.
   */
  int PAC_USAGE_VALUES = 140;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacOrganizationValues <em>Organization Values</em>}' enum.
   */
  int PAC_ORGANIZATION_VALUES = 141;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacFormatTypeValues <em>Format Type Values</em>}' enum.
   */
  int PAC_FORMAT_TYPE_VALUES = 142;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues <em>Generated Description Type Values</em>}' enum.
   */
  int PAC_GENERATED_DESCRIPTION_TYPE_VALUES = 143;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues <em>Cobol Record Level Values</em>}' enum.
   */
  int PAC_COBOL_RECORD_LEVEL_VALUES = 144;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacBlockModeValues <em>Block Mode Values</em>}' enum.
   */
  int PAC_BLOCK_MODE_VALUES = 145;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues <em>Physical Unit Type Complement Values</em>}' enum.
   */
  int PAC_PHYSICAL_UNIT_TYPE_COMPLEMENT_VALUES = 146;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacBlockTypeValues <em>Block Type Values</em>}' enum.
   */
  int PAC_BLOCK_TYPE_VALUES = 147;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacReportTypeValues <em>Report Type Values</em>}' enum.
   */
  int PAC_REPORT_TYPE_VALUES = 148;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacReportNatureValues <em>Report Nature Values</em>}' enum.
   */
  int PAC_REPORT_NATURE_VALUES = 149;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacWriteOptionValues <em>Write Option Values</em>}' enum.
   */
  int PAC_WRITE_OPTION_VALUES = 150;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues <em>Edition Line Jump Type Values</em>}' enum.
   */
  int PAC_EDITION_LINE_JUMP_TYPE_VALUES = 151;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues <em>Edition Line Totalisation Type Values</em>}' enum.
   */
  int PAC_EDITION_LINE_TOTALISATION_TYPE_VALUES = 152;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCategoryTypeValues <em>Category Type Values</em>}' enum.
   */
  int PAC_CATEGORY_TYPE_VALUES = 153;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacLabelJumpTypeValues <em>Label Jump Type Values</em>}' enum.
   */
  int PAC_LABEL_JUMP_TYPE_VALUES = 154;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacProgramVariantValues <em>Program Variant Values</em>}' enum.
   */
  int PAC_PROGRAM_VARIANT_VALUES = 155;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues <em>Generated Language Values</em>}' enum.
   */
  int PAC_GENERATED_LANGUAGE_VALUES = 156;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacMapTypeValues <em>Map Type Values</em>}' enum.
   */
  int PAC_MAP_TYPE_VALUES = 157;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues <em>Century System Date Values</em>}' enum.
   */
  int PAC_CENTURY_SYSTEM_DATE_VALUES = 158;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues <em>Generated Date Format Values</em>}' enum.
   */
  int PAC_GENERATED_DATE_FORMAT_VALUES = 159;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues <em>Comments Insertion Option Values</em>}' enum.
   */
  int PAC_COMMENTS_INSERTION_OPTION_VALUES = 160;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues <em>Generated Skeleton Language Values</em>}' enum.
   */
  int PAC_GENERATED_SKELETON_LANGUAGE_VALUES = 161;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacMergePriorityValues <em>Merge Priority Values</em>}' enum.
   */
  int PAC_MERGE_PRIORITY_VALUES = 162;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues <em>Presentation Option Values</em>}' enum.
   */
  int PAC_PRESENTATION_OPTION_VALUES = 163;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacProgramStructureValues <em>Program Structure Values</em>}' enum.
   */
  int PAC_PROGRAM_STRUCTURE_VALUES = 164;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues <em>Presence Validation Values</em>}' enum.
   */
  int PAC_PRESENCE_VALIDATION_VALUES = 165;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacWLineTypeValues <em>W Line Type Values</em>}' enum.
   */
  int PAC_WLINE_TYPE_VALUES = 166;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues <em>Codasyl Record Type Values</em>}' enum.
   */
  int PAC_CODASYL_RECORD_TYPE_VALUES = 167;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacKLineOrderValues <em>K Line Order Values</em>}' enum.
   */
  int PAC_KLINE_ORDER_VALUES = 168;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues <em>SQL Record Type Values</em>}' enum.
   */
  int PAC_SQL_RECORD_TYPE_VALUES = 169;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues <em>Generated Transaction Type Values</em>}' enum.
   */
  int PAC_GENERATED_TRANSACTION_TYPE_VALUES = 170;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacKeyTypeValues <em>Key Type Values</em>}' enum.
   */
  int PAC_KEY_TYPE_VALUES = 171;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues <em>Block Base Type Values</em>}' enum.
   */
  int PAC_BLOCK_BASE_TYPE_VALUES = 172;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues <em>Block Base Generation Option Values</em>}' enum.
   */
  int PAC_BLOCK_BASE_GENERATION_OPTION_VALUES = 173;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues <em>Presence Check Values</em>}' enum.
   */
  int PAC_PRESENCE_CHECK_VALUES = 174;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues <em>Transfer Direction Values</em>}' enum.
   */
  int PAC_TRANSFER_DIRECTION_VALUES = 175;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues <em>Data Aggregate Type Values</em>}' enum.
   */
  int PAC_DATA_AGGREGATE_TYPE_VALUES = 176;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues <em>Table Line Type Values</em>}' enum.
   */
  int PAC_TABLE_LINE_TYPE_VALUES = 177;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues <em>Data Element Type Values</em>}' enum.
   */
  int PAC_DATA_ELEMENT_TYPE_VALUES = 178;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues <em>Data Element Internal Usage Values</em>}' enum.
   */
  int PAC_DATA_ELEMENT_INTERNAL_USAGE_VALUES = 179;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues <em>Blank When Zero Values</em>}' enum.
   */
  int PAC_BLANK_WHEN_ZERO_VALUES = 180;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues <em>Data Unit Type Values</em>}' enum.
   */
  int PAC_DATA_UNIT_TYPE_VALUES = 181;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues <em>Socrate Characteristic Type Values</em>}' enum.
   */
  int PAC_SOCRATE_CHARACTERISTIC_TYPE_VALUES = 182;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues <em>Socrate Authorization Values</em>}' enum.
   */
  int PAC_SOCRATE_AUTHORIZATION_VALUES = 183;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacClassControlValues <em>Class Control Values</em>}' enum.
   */
  int PAC_CLASS_CONTROL_VALUES = 184;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDialogTypeValues <em>Dialog Type Values</em>}' enum.
   */
  int PAC_DIALOG_TYPE_VALUES = 185;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues <em>Intensity Attribute Values</em>}' enum.
   */
  int PAC_INTENSITY_ATTRIBUTE_VALUES = 186;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues <em>Presentation Attribute Values</em>}' enum.
   */
  int PAC_PRESENTATION_ATTRIBUTE_VALUES = 187;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacColorAttributeValues <em>Color Attribute Values</em>}' enum.
   */
  int PAC_COLOR_ATTRIBUTE_VALUES = 188;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues <em>Label Presentation Values</em>}' enum.
   */
  int PAC_LABEL_PRESENTATION_VALUES = 189;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCobolTypeValues <em>Cobol Type Values</em>}' enum.
   */
  int PAC_COBOL_TYPE_VALUES = 190;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues <em>Screen Category Nature Values</em>}' enum.
   */
  int PAC_SCREEN_CATEGORY_NATURE_VALUES = 191;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues <em>Screen Generation Limit Values</em>}' enum.
   */
  int PAC_SCREEN_GENERATION_LIMIT_VALUES = 192;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues <em>Screen Reception Use Values</em>}' enum.
   */
  int PAC_SCREEN_RECEPTION_USE_VALUES = 193;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues <em>Screen Display Use Values</em>}' enum.
   */
  int PAC_SCREEN_DISPLAY_USE_VALUES = 194;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues <em>Screen Control Break Values</em>}' enum.
   */
  int PAC_SCREEN_CONTROL_BREAK_VALUES = 195;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues <em>Screen Organization Values</em>}' enum.
   */
  int PAC_SCREEN_ORGANIZATION_VALUES = 196;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues <em>Screen Description Type Values</em>}' enum.
   */
  int PAC_SCREEN_DESCRIPTION_TYPE_VALUES = 197;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues <em>Screen Sub Schema Values</em>}' enum.
   */
  int PAC_SCREEN_SUB_SCHEMA_VALUES = 198;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues <em>Client Organization Values</em>}' enum.
   */
  int PAC_CLIENT_ORGANIZATION_VALUES = 199;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues <em>Client Reception Use Values</em>}' enum.
   */
  int PAC_CLIENT_RECEPTION_USE_VALUES = 200;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues <em>Client Display Use Values</em>}' enum.
   */
  int PAC_CLIENT_DISPLAY_USE_VALUES = 201;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues <em>Server Organization Values</em>}' enum.
   */
  int PAC_SERVER_ORGANIZATION_VALUES = 202;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues <em>Server Reception Use Values</em>}' enum.
   */
  int PAC_SERVER_RECEPTION_USE_VALUES = 203;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues <em>Server Display Use Values</em>}' enum.
   */
  int PAC_SERVER_DISPLAY_USE_VALUES = 204;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues <em>Screen Record Type Values</em>}' enum.
   */
  int PAC_SCREEN_RECORD_TYPE_VALUES = 205;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues <em>Screen Position Type Values</em>}' enum.
   */
  int PAC_SCREEN_POSITION_TYPE_VALUES = 206;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues <em>Error File Organization Values</em>}' enum.
   */
  int PAC_ERROR_FILE_ORGANIZATION_VALUES = 207;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues <em>Error File Organization Server Values</em>}' enum.
   */
  int PAC_ERROR_FILE_ORGANIZATION_SERVER_VALUES = 208;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues <em>Dialog Monitor Call Type Values</em>}' enum.
   */
  int PAC_DIALOG_MONITOR_CALL_TYPE_VALUES = 209;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues <em>Screen Label Nature Values</em>}' enum.
   */
  int PAC_SCREEN_LABEL_NATURE_VALUES = 210;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues <em>Screen CE Category Nature Values</em>}' enum.
   */
  int PAC_SCREEN_CE_CATEGORY_NATURE_VALUES = 211;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues <em>Screen Field Type Values</em>}' enum.
   */
  int PAC_SCREEN_FIELD_TYPE_VALUES = 212;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues <em>Screen Field Nature Values</em>}' enum.
   */
  int PAC_SCREEN_FIELD_NATURE_VALUES = 213;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues <em>Screen Presence Check Values</em>}' enum.
   */
  int PAC_SCREEN_PRESENCE_CHECK_VALUES = 214;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues <em>Screen Action Code Values</em>}' enum.
   */
  int PAC_SCREEN_ACTION_CODE_VALUES = 215;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues <em>Screen Update Option Values</em>}' enum.
   */
  int PAC_SCREEN_UPDATE_OPTION_VALUES = 216;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues <em>Screen Source Type Values</em>}' enum.
   */
  int PAC_SCREEN_SOURCE_TYPE_VALUES = 217;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues <em>Dialog Generated Language Values</em>}' enum.
   */
  int PAC_DIALOG_GENERATED_LANGUAGE_VALUES = 218;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues <em>Text Line Type Values</em>}' enum.
   */
  int PAC_TEXT_LINE_TYPE_VALUES = 219;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseFamilyValues <em>Block Base Family Values</em>}' enum.
   */
  int PAC_BLOCK_BASE_FAMILY_VALUES = 220;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues <em>Logical View Data Type Values</em>}' enum.
   */
  int PAC_LOGICAL_VIEW_DATA_TYPE_VALUES = 221;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues <em>LV Presence Check Values</em>}' enum.
   */
  int PAC_LV_PRESENCE_CHECK_VALUES = 222;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues <em>Dialog Server Type Values</em>}' enum.
   */
  int PAC_DIALOG_SERVER_TYPE_VALUES = 223;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues <em>Reference Type Values</em>}' enum.
   */
  int PAC_REFERENCE_TYPE_VALUES = 224;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues <em>Input Aid Type Values</em>}' enum.
   */
  int PAC_INPUT_AID_TYPE_VALUES = 225;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues <em>Input Aid Description Line Type Values</em>}' enum.
   */
  int PAC_INPUT_AID_DESCRIPTION_LINE_TYPE_VALUES = 226;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues <em>Input Aid Call Type Line Values</em>}' enum.
   */
  int PAC_INPUT_AID_CALL_TYPE_LINE_VALUES = 227;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacFreeReferenceTypeValues <em>Free Reference Type Values</em>}' enum.
   */
  int PAC_FREE_REFERENCE_TYPE_VALUES = 228;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues <em>Error Label Generation Type Values</em>}' enum.
   */
  int PAC_ERROR_LABEL_GENERATION_TYPE_VALUES = 229;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues <em>Error Label Generation Option Values</em>}' enum.
   */
  int PAC_ERROR_LABEL_GENERATION_OPTION_VALUES = 230;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues <em>Copybook Generation Type Values</em>}' enum.
   */
  int PAC_COPYBOOK_GENERATION_TYPE_VALUES = 231;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues <em>Copybook DS Code Type Values</em>}' enum.
   */
  int PAC_COPYBOOK_DS_CODE_TYPE_VALUES = 232;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues <em>Copybook Cobol Location Code Values</em>}' enum.
   */
  int PAC_COPYBOOK_COBOL_LOCATION_CODE_VALUES = 233;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues <em>Copybook Pres Indicator Values</em>}' enum.
   */
  int PAC_COPYBOOK_PRES_INDICATOR_VALUES = 234;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacLockOptionValues <em>Lock Option Values</em>}' enum.
   */
  int PAC_LOCK_OPTION_VALUES = 235;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacPaginationModeValues <em>Pagination Mode Values</em>}' enum.
   */
  int PAC_PAGINATION_MODE_VALUES = 236;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacTypeNodeValues <em>Type Node Values</em>}' enum.
   */
  int PAC_TYPE_NODE_VALUES = 237;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCardinalityValues <em>Cardinality Values</em>}' enum.
   */
  int PAC_CARDINALITY_VALUES = 238;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues <em>Error Message Sent Values</em>}' enum.
   */
  int PAC_ERROR_MESSAGE_SENT_VALUES = 239;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues <em>Communication Type Values</em>}' enum.
   */
  int PAC_COMMUNICATION_TYPE_VALUES = 240;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacWorkingFileOrganizationValues <em>Working File Organization Values</em>}' enum.
   */
  int PAC_WORKING_FILE_ORGANIZATION_VALUES = 241;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues <em>Timestamp Fraction Values</em>}' enum.
   */
  int PAC_TIMESTAMP_FRACTION_VALUES = 242;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacTimezoneValues <em>Timezone Values</em>}' enum.
   */
  int PAC_TIMEZONE_VALUES = 243;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues <em>Switch Indicator Values</em>}' enum.
   */
  int PAC_SWITCH_INDICATOR_VALUES = 244;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues <em>Attribute Indicator Type Values</em>}' enum.
   */
  int PAC_ATTRIBUTE_INDICATOR_TYPE_VALUES = 245;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues <em>Attribute Indicator Values</em>}' enum.
   */
  int PAC_ATTRIBUTE_INDICATOR_VALUES = 246;

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCallLine <em>Call Line</em>}'.
   */
  EClass getPacCallLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCallLine#getFilter <em>Filter</em>}'.
   */
  EReference getPacCallLine_Filter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCallLine#getCalledInstance <em>Called Instance</em>}'.
   */
  EReference getPacCallLine_CalledInstance();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCallLine#getDescription <em>Description</em>}'.
   */
  EAttribute getPacCallLine_Description();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCallLine#getWhereFields <em>Where Fields</em>}'.
   */
  EReference getPacCallLine_WhereFields();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine <em>Volume Line</em>}'.
   */
  EClass getPacVolumeLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isAppendix <em>Appendix</em>}'.
   */
  EAttribute getPacVolumeLine_Appendix();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isPageBreak <em>Page Break</em>}'.
   */
  EAttribute getPacVolumeLine_PageBreak();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#getNbLineBreak <em>Nb Line Break</em>}'.
   */
  EAttribute getPacVolumeLine_NbLineBreak();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isChapter <em>Chapter</em>}'.
   */
  EAttribute getPacVolumeLine_Chapter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacVolumeLine#isSubChapter <em>Sub Chapter</em>}'.
   */
  EAttribute getPacVolumeLine_SubChapter();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacFilter <em>Filter</em>}'.
   */
  EClass getPacFilter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacFilter#getClasses <em>Classes</em>}'.
   */
  EAttribute getPacFilter_Classes();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacFilter#getRetainedClasses <em>Retained Classes</em>}'.
   */
  EReference getPacFilter_RetainedClasses();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacClass <em>Class</em>}'.
   */
  EClass getPacClass();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacClass#getName <em>Name</em>}'.
   */
  EAttribute getPacClass_Name();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacClass#getRetainedFeatures <em>Retained Features</em>}'.
   */
  EReference getPacClass_RetainedFeatures();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacFeature <em>Feature</em>}'.
   */
  EClass getPacFeature();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacFeature#getName <em>Name</em>}'.
   */
  EAttribute getPacFeature_Name();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacField <em>Field</em>}'.
   */
  EClass getPacField();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacField#getName <em>Name</em>}'.
   */
  EAttribute getPacField_Name();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacField#getValue <em>Value</em>}'.
   */
  EAttribute getPacField_Value();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest <em>Reference Request</em>}'.
   */
  EClass getPacReferenceRequest();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest#getFromInstance <em>From Instance</em>}'.
   */
  EReference getPacReferenceRequest_FromInstance();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest#isRecursive <em>Recursive</em>}'.
   */
  EAttribute getPacReferenceRequest_Recursive();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReferenceRequest#getDirection <em>Direction</em>}'.
   */
  EAttribute getPacReferenceRequest_Direction();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacRequest <em>Request</em>}'.
   */
  EClass getPacRequest();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacRequestLine <em>Request Line</em>}'.
   */
  EClass getPacRequestLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacRequestLine#getRequest <em>Request</em>}'.
   */
  EReference getPacRequestLine_Request();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacRequestLine#getFilter <em>Filter</em>}'.
   */
  EReference getPacRequestLine_Filter();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest <em>Search Request</em>}'.
   */
  EClass getPacSearchRequest();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getExpression <em>Expression</em>}'.
   */
  EAttribute getPacSearchRequest_Expression();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#isCaseSensitive <em>Case Sensitive</em>}'.
   */
  EAttribute getPacSearchRequest_CaseSensitive();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getSearchFor <em>Search For</em>}'.
   */
  EAttribute getPacSearchRequest_SearchFor();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getLimitTo <em>Limit To</em>}'.
   */
  EAttribute getPacSearchRequest_LimitTo();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getContext <em>Context</em>}'.
   */
  EAttribute getPacSearchRequest_Context();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSearchRequest#getVision <em>Vision</em>}'.
   */
  EAttribute getPacSearchRequest_Vision();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacTitleLine <em>Title Line</em>}'.
   */
  EClass getPacTitleLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTitleLine#getLevel <em>Level</em>}'.
   */
  EAttribute getPacTitleLine_Level();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTitleLine#getText <em>Text</em>}'.
   */
  EAttribute getPacTitleLine_Text();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacVolume <em>Volume</em>}'.
   */
  EClass getPacVolume();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacVolume#getDLines <em>D Lines</em>}'.
   */
  EReference getPacVolume_DLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacVolume#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacVolume_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGLine <em>G Line</em>}'.
   */
  EClass getPacGLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacGLine#getLineType <em>Line Type</em>}'.
   */
  EAttribute getPacGLine_LineType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacGLine#getDescription <em>Description</em>}'.
   */
  EAttribute getPacGLine_Description();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacGLine#getLinkedEntity <em>Linked Entity</em>}'.
   */
  EReference getPacGLine_LinkedEntity();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractWLine <em>Abstract W Line</em>}'.
   */
  EClass getPacAbstractWLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractWLine#getCobolPosition <em>Cobol Position</em>}'.
   */
  EAttribute getPacAbstractWLine_CobolPosition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractWLine#getLineNumber <em>Line Number</em>}'.
   */
  EAttribute getPacAbstractWLine_LineNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractWLine#getOccurs <em>Occurs</em>}'.
   */
  EAttribute getPacAbstractWLine_Occurs();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine <em>Abstract CD Line</em>}'.
   */
  EClass getPacAbstractCDLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getExternalName <em>External Name</em>}'.
   */
  EAttribute getPacAbstractCDLine_ExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getAccessMode <em>Access Mode</em>}'.
   */
  EAttribute getPacAbstractCDLine_AccessMode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getIOMode <em>IO Mode</em>}'.
   */
  EAttribute getPacAbstractCDLine_IOMode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getUnitType <em>Unit Type</em>}'.
   */
  EAttribute getPacAbstractCDLine_UnitType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getUsage <em>Usage</em>}'.
   */
  EAttribute getPacAbstractCDLine_Usage();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getCommonDescription <em>Common Description</em>}'.
   */
  EReference getPacAbstractCDLine_CommonDescription();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getPhysicalUnitType <em>Physical Unit Type</em>}'.
   */
  EAttribute getPacAbstractCDLine_PhysicalUnitType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getPhysicalUnitTypeComplement <em>Physical Unit Type Complement</em>}'.
   */
  EAttribute getPacAbstractCDLine_PhysicalUnitTypeComplement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getAccessKeyDataElementCode <em>Access Key Data Element Code</em>}'.
   */
  EAttribute getPacAbstractCDLine_AccessKeyDataElementCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getBlockFactor <em>Block Factor</em>}'.
   */
  EAttribute getPacAbstractCDLine_BlockFactor();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCDLine#getBlockType <em>Block Type</em>}'.
   */
  EAttribute getPacAbstractCDLine_BlockType();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription <em>Common Line Description</em>}'.
   */
  EClass getPacCommonLineDescription();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getCodeInProgram <em>Code In Program</em>}'.
   */
  EAttribute getPacCommonLineDescription_CodeInProgram();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getOrganization <em>Organization</em>}'.
   */
  EAttribute getPacCommonLineDescription_Organization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getFormatType <em>Format Type</em>}'.
   */
  EAttribute getPacCommonLineDescription_FormatType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getSubScheme <em>Sub Scheme</em>}'.
   */
  EAttribute getPacCommonLineDescription_SubScheme();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getGeneratedDescriptionType <em>Generated Description Type</em>}'.
   */
  EAttribute getPacCommonLineDescription_GeneratedDescriptionType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getCobolRecordLevel <em>Cobol Record Level</em>}'.
   */
  EAttribute getPacCommonLineDescription_CobolRecordLevel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCommonLineDescription#getBlockMode <em>Block Mode</em>}'.
   */
  EAttribute getPacCommonLineDescription_BlockMode();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure <em>CD Line Data Structure</em>}'.
   */
  EClass getPacCDLineDataStructure();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getBreakLevel <em>Break Level</em>}'.
   */
  EAttribute getPacCDLineDataStructure_BreakLevel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getSyncLevel <em>Sync Level</em>}'.
   */
  EAttribute getPacCDLineDataStructure_SyncLevel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getSortKeys <em>Sort Keys</em>}'.
   */
  EAttribute getPacCDLineDataStructure_SortKeys();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getResultDataStructureCode <em>Result Data Structure Code</em>}'.
   */
  EAttribute getPacCDLineDataStructure_ResultDataStructureCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getSourceDataStructureCode <em>Source Data Structure Code</em>}'.
   */
  EAttribute getPacCDLineDataStructure_SourceDataStructureCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getTransactionBreakLevel <em>Transaction Break Level</em>}'.
   */
  EAttribute getPacCDLineDataStructure_TransactionBreakLevel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getFileStatus <em>File Status</em>}'.
   */
  EAttribute getPacCDLineDataStructure_FileStatus();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getRecordTypeDataElementCode <em>Record Type Data Element Code</em>}'.
   */
  EAttribute getPacCDLineDataStructure_RecordTypeDataElementCode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCDLineDataStructure#getDataStructureCalls <em>Data Structure Calls</em>}'.
   */
  EReference getPacCDLineDataStructure_DataStructureCalls();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataStructureCall <em>Data Structure Call</em>}'.
   */
  EClass getPacDataStructureCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataStructureCall#getSegmentCalls <em>Segment Calls</em>}'.
   */
  EReference getPacDataStructureCall_SegmentCalls();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataStructureCall#getDataStructure <em>Data Structure</em>}'.
   */
  EReference getPacDataStructureCall_DataStructure();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCall <em>Abstract Call</em>}'.
   */
  EClass getPacAbstractCall();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCall#getCobolPosition <em>Cobol Position</em>}'.
   */
  EAttribute getPacAbstractCall_CobolPosition();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSegmentCall <em>Segment Call</em>}'.
   */
  EClass getPacSegmentCall();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSegmentCall#getCodeInProgram <em>Code In Program</em>}'.
   */
  EAttribute getPacSegmentCall_CodeInProgram();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacSegmentCall#getSegment <em>Segment</em>}'.
   */
  EReference getPacSegmentCall_Segment();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCDLineReport <em>CD Line Report</em>}'.
   */
  EClass getPacCDLineReport();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCDLineReport#getReportCalls <em>Report Calls</em>}'.
   */
  EReference getPacCDLineReport_ReportCalls();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacReportCall <em>Report Call</em>}'.
   */
  EClass getPacReportCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReportCall#getReport <em>Report</em>}'.
   */
  EReference getPacReportCall_Report();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReportCall#getSuffixInProgram <em>Suffix In Program</em>}'.
   */
  EAttribute getPacReportCall_SuffixInProgram();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacReport <em>Report</em>}'.
   */
  EClass getPacReport();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getReportType <em>Report Type</em>}'.
   */
  EAttribute getPacReport_ReportType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getReportNature <em>Report Nature</em>}'.
   */
  EAttribute getPacReport_ReportNature();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getLabelLength <em>Label Length</em>}'.
   */
  EAttribute getPacReport_LabelLength();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getIntegerPartLength <em>Integer Part Length</em>}'.
   */
  EAttribute getPacReport_IntegerPartLength();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getDecimalPartLength <em>Decimal Part Length</em>}'.
   */
  EAttribute getPacReport_DecimalPartLength();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getReportComment <em>Report Comment</em>}'.
   */
  EAttribute getPacReport_ReportComment();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getLineLength <em>Line Length</em>}'.
   */
  EAttribute getPacReport_LineLength();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getLinesPerPage <em>Lines Per Page</em>}'.
   */
  EAttribute getPacReport_LinesPerPage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getTableSize <em>Table Size</em>}'.
   */
  EAttribute getPacReport_TableSize();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getWriteOption <em>Write Option</em>}'.
   */
  EAttribute getPacReport_WriteOption();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getSectionPriority <em>Section Priority</em>}'.
   */
  EAttribute getPacReport_SectionPriority();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getEditionComment <em>Edition Comment</em>}'.
   */
  EAttribute getPacReport_EditionComment();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReport#getEditionCondition <em>Edition Condition</em>}'.
   */
  EAttribute getPacReport_EditionCondition();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReport#getNamespace <em>Namespace</em>}'.
   */
  EReference getPacReport_Namespace();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReport#getCELines <em>CE Lines</em>}'.
   */
  EReference getPacReport_CELines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReport#getSpoolStructure <em>Spool Structure</em>}'.
   */
  EReference getPacReport_SpoolStructure();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReport#getDLines <em>D Lines</em>}'.
   */
  EReference getPacReport_DLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReport#getLLines <em>L Lines</em>}'.
   */
  EReference getPacReport_LLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReport#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacReport_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReport#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacReport_GenerationParameter();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacNamespace <em>Namespace</em>}'.
   */
  EClass getPacNamespace();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getBase <em>Base</em>}'.
   */
  EAttribute getPacNamespace_Base();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getSession <em>Session</em>}'.
   */
  EAttribute getPacNamespace_Session();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getTimestamp <em>Timestamp</em>}'.
   */
  EAttribute getPacNamespace_Timestamp();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getLibraryName <em>Library Name</em>}'.
   */
  EAttribute getPacNamespace_LibraryName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacNamespace#getLibraryNames <em>Library Names</em>}'.
   */
  EAttribute getPacNamespace_LibraryNames();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacStructure <em>Structure</em>}'.
   */
  EClass getPacStructure();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacStructure#getStructureID <em>Structure ID</em>}'.
   */
  EAttribute getPacStructure_StructureID();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacStructure#getTargets <em>Targets</em>}'.
   */
  EReference getPacStructure_Targets();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacTarget <em>Target</em>}'.
   */
  EClass getPacTarget();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacTarget#getDataDefinition <em>Data Definition</em>}'.
   */
  EReference getPacTarget_DataDefinition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTarget#getColumn <em>Column</em>}'.
   */
  EAttribute getPacTarget_Column();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacTarget#getSourceLines <em>Source Lines</em>}'.
   */
  EReference getPacTarget_SourceLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacTarget#getDataDescription <em>Data Description</em>}'.
   */
  EReference getPacTarget_DataDescription();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine <em>Source Line</em>}'.
   */
  EClass getPacSourceLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getContinued <em>Continued</em>}'.
   */
  EAttribute getPacSourceLine_Continued();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getOperation <em>Operation</em>}'.
   */
  EAttribute getPacSourceLine_Operation();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getWsPrefix <em>Ws Prefix</em>}'.
   */
  EAttribute getPacSourceLine_WsPrefix();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getSource <em>Source</em>}'.
   */
  EAttribute getPacSourceLine_Source();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSourceLine#getCondition <em>Condition</em>}'.
   */
  EAttribute getPacSourceLine_Condition();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSpoolStructure <em>Spool Structure</em>}'.
   */
  EClass getPacSpoolStructure();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCategory <em>Category</em>}'.
   */
  EClass getPacCategory();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCategory#getEditionLines <em>Edition Lines</em>}'.
   */
  EReference getPacCategory_EditionLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCategory#getCategoryID <em>Category ID</em>}'.
   */
  EAttribute getPacCategory_CategoryID();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCategory#getCategoryType <em>Category Type</em>}'.
   */
  EAttribute getPacCategory_CategoryType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCategory#getComment <em>Comment</em>}'.
   */
  EAttribute getPacCategory_Comment();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCategory#getRepetition <em>Repetition</em>}'.
   */
  EAttribute getPacCategory_Repetition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCategory#getCategoryCondition <em>Category Condition</em>}'.
   */
  EAttribute getPacCategory_CategoryCondition();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine <em>Edition Line</em>}'.
   */
  EClass getPacEditionLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getJump <em>Jump</em>}'.
   */
  EAttribute getPacEditionLine_Jump();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getJumpType <em>Jump Type</em>}'.
   */
  EAttribute getPacEditionLine_JumpType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getTotalisationType <em>Totalisation Type</em>}'.
   */
  EAttribute getPacEditionLine_TotalisationType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getFunctionToPerform <em>Function To Perform</em>}'.
   */
  EAttribute getPacEditionLine_FunctionToPerform();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getForeignTotalStructure <em>Foreign Total Structure</em>}'.
   */
  EAttribute getPacEditionLine_ForeignTotalStructure();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getComment <em>Comment</em>}'.
   */
  EAttribute getPacEditionLine_Comment();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getLabelID <em>Label ID</em>}'.
   */
  EAttribute getPacEditionLine_LabelID();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacEditionLine#getStructureID <em>Structure ID</em>}'.
   */
  EAttribute getPacEditionLine_StructureID();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacLabel <em>Label</em>}'.
   */
  EClass getPacLabel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLabel#getLabelID <em>Label ID</em>}'.
   */
  EAttribute getPacLabel_LabelID();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLabel#getJumpType <em>Jump Type</em>}'.
   */
  EAttribute getPacLabel_JumpType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLabel#getFontCode <em>Font Code</em>}'.
   */
  EAttribute getPacLabel_FontCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLabel#getLabel <em>Label</em>}'.
   */
  EAttribute getPacLabel_Label();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacLibrary <em>Library</em>}'.
   */
  EClass getPacLibrary();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCobolType <em>Cobol Type</em>}'.
   */
  EAttribute getPacLibrary_CobolType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getGeneratedLanguage <em>Generated Language</em>}'.
   */
  EAttribute getPacLibrary_GeneratedLanguage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getMapType <em>Map Type</em>}'.
   */
  EAttribute getPacLibrary_MapType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getAlphanumericDelimiter <em>Alphanumeric Delimiter</em>}'.
   */
  EAttribute getPacLibrary_AlphanumericDelimiter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getDecimalPointDelimiter <em>Decimal Point Delimiter</em>}'.
   */
  EAttribute getPacLibrary_DecimalPointDelimiter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCenturySystemDate <em>Century System Date</em>}'.
   */
  EAttribute getPacLibrary_CenturySystemDate();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCenturyReferenceYear <em>Century Reference Year</em>}'.
   */
  EAttribute getPacLibrary_CenturyReferenceYear();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getGeneratedDateFormat <em>Generated Date Format</em>}'.
   */
  EAttribute getPacLibrary_GeneratedDateFormat();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCommentsInsertionOption <em>Comments Insertion Option</em>}'.
   */
  EAttribute getPacLibrary_CommentsInsertionOption();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getNamespace <em>Namespace</em>}'.
   */
  EReference getPacLibrary_Namespace();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacLibrary_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacLibrary_GOLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#isCobolFormatting <em>Cobol Formatting</em>}'.
   */
  EAttribute getPacLibrary_CobolFormatting();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCobolFolder <em>Cobol Folder</em>}'.
   */
  EAttribute getPacLibrary_CobolFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getCobolProject <em>Cobol Project</em>}'.
   */
  EAttribute getPacLibrary_CobolProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacLibrary_SkeletonLanguage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getMapFolder <em>Map Folder</em>}'.
   */
  EAttribute getPacLibrary_MapFolder();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacLibrary#getGenerationProjects <em>Generation Projects</em>}'.
   */
  EReference getPacLibrary_GenerationProjects();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.GenerationProject <em>Generation Project</em>}'.
   */
  EClass getGenerationProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.GenerationProject#getPattern <em>Pattern</em>}'.
   */
  EAttribute getGenerationProject_Pattern();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.GenerationProject#getDesignType <em>Design Type</em>}'.
   */
  EAttribute getGenerationProject_DesignType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.GenerationProject#getRank <em>Rank</em>}'.
   */
  EAttribute getGenerationProject_Rank();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.GenerationProject#getProject <em>Project</em>}'.
   */
  EAttribute getGenerationProject_Project();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.GenerationProject#getFolder <em>Folder</em>}'.
   */
  EAttribute getGenerationProject_Folder();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCPLine <em>CP Line</em>}'.
   */
  EClass getPacCPLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCPLine#getMacro <em>Macro</em>}'.
   */
  EReference getPacCPLine_Macro();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCPLine#getParameters <em>Parameters</em>}'.
   */
  EReference getPacCPLine_Parameters();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCPLine#getLineNumber <em>Line Number</em>}'.
   */
  EAttribute getPacCPLine_LineNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCPLine#getComment <em>Comment</em>}'.
   */
  EAttribute getPacCPLine_Comment();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity <em>Structured Language Entity</em>}'.
   */
  EClass getPacStructuredLanguageEntity();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity#getWLines <em>W Lines</em>}'.
   */
  EReference getPacStructuredLanguageEntity_WLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacStructuredLanguageEntity_GenerationParameter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity#getNamespace <em>Namespace</em>}'.
   */
  EReference getPacStructuredLanguageEntity_Namespace();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity#getProgramID <em>Program ID</em>}'.
   */
  EAttribute getPacStructuredLanguageEntity_ProgramID();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacStructuredLanguageEntity_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacStructuredLanguageEntity_GenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacStructuredLanguageEntity_GELines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationHeader <em>Generation Header</em>}'.
   */
  EClass getPacGenerationHeader();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter <em>Macro Parameter</em>}'.
   */
  EClass getPacMacroParameter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getId <em>Id</em>}'.
   */
  EAttribute getPacMacroParameter_Id();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getValue <em>Value</em>}'.
   */
  EAttribute getPacMacroParameter_Value();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getComment <em>Comment</em>}'.
   */
  EAttribute getPacMacroParameter_Comment();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getDataUnit <em>Data Unit</em>}'.
   */
  EReference getPacMacroParameter_DataUnit();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getDataAggregate <em>Data Aggregate</em>}'.
   */
  EReference getPacMacroParameter_DataAggregate();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacMacroParameter_DataElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacMacroParameter#isCallingElement <em>Calling Element</em>}'.
   */
  EAttribute getPacMacroParameter_CallingElement();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacMacro <em>Macro</em>}'.
   */
  EClass getPacMacro();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacMacro#getSource <em>Source</em>}'.
   */
  EAttribute getPacMacro_Source();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacMacro#getComments <em>Comments</em>}'.
   */
  EReference getPacMacro_Comments();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacMacro#getMergePriority <em>Merge Priority</em>}'.
   */
  EAttribute getPacMacro_MergePriority();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacMacroComment <em>Macro Comment</em>}'.
   */
  EClass getPacMacroComment();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacMacroComment#getCommentLine <em>Comment Line</em>}'.
   */
  EAttribute getPacMacroComment_CommentLine();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacProgram <em>Program</em>}'.
   */
  EClass getPacProgram();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getCPLines <em>CP Lines</em>}'.
   */
  EReference getPacProgram_CPLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getCDLines <em>CD Lines</em>}'.
   */
  EReference getPacProgram_CDLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getVariante <em>Variante</em>}'.
   */
  EAttribute getPacProgram_Variante();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getPresentationOption <em>Presentation Option</em>}'.
   */
  EAttribute getPacProgram_PresentationOption();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getProgramStructure <em>Program Structure</em>}'.
   */
  EAttribute getPacProgram_ProgramStructure();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#isSQLIndicator <em>SQL Indicator</em>}'.
   */
  EAttribute getPacProgram_SQLIndicator();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getPresenceValidation <em>Presence Validation</em>}'.
   */
  EAttribute getPacProgram_PresenceValidation();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacProgram_GOLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getCobolFolder <em>Cobol Folder</em>}'.
   */
  EAttribute getPacProgram_CobolFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getCobolProject <em>Cobol Project</em>}'.
   */
  EAttribute getPacProgram_CobolProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacProgram#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacProgram_SkeletonLanguage();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement <em>W Line Data Element</em>}'.
   */
  EClass getPacWLineDataElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getType <em>Type</em>}'.
   */
  EAttribute getPacWLineDataElement_Type();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getTextBefore <em>Text Before</em>}'.
   */
  EAttribute getPacWLineDataElement_TextBefore();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getTextAfter <em>Text After</em>}'.
   */
  EAttribute getPacWLineDataElement_TextAfter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacWLineDataElement_DataElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineDataElement#getNativeCall <em>Native Call</em>}'.
   */
  EAttribute getPacWLineDataElement_NativeCall();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacWLineF <em>W Line F</em>}'.
   */
  EClass getPacWLineF();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getCommonDescription <em>Common Description</em>}'.
   */
  EReference getPacWLineF_CommonDescription();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getDataStructure <em>Data Structure</em>}'.
   */
  EReference getPacWLineF_DataStructure();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getSegmentCalls <em>Segment Calls</em>}'.
   */
  EReference getPacWLineF_SegmentCalls();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#isGroupSegments <em>Group Segments</em>}'.
   */
  EAttribute getPacWLineF_GroupSegments();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getNativeCall <em>Native Call</em>}'.
   */
  EAttribute getPacWLineF_NativeCall();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getNativeSelection <em>Native Selection</em>}'.
   */
  EAttribute getPacWLineF_NativeSelection();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacWLineF#getPacBlockBase <em>Pac Block Base</em>}'.
   */
  EReference getPacWLineF_PacBlockBase();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase <em>Block Base</em>}'.
   */
  EClass getPacBlockBase();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacBlockBase_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacBlockBase_GOLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getExternalName <em>External Name</em>}'.
   */
  EAttribute getPacBlockBase_ExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getSchemaName <em>Schema Name</em>}'.
   */
  EAttribute getPacBlockBase_SchemaName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getVersion <em>Version</em>}'.
   */
  EAttribute getPacBlockBase_Version();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacBlockBase_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getDHLines <em>DH Lines</em>}'.
   */
  EReference getPacBlockBase_DHLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getDCLines <em>DC Lines</em>}'.
   */
  EReference getPacBlockBase_DCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getDRLines <em>DR Lines</em>}'.
   */
  EReference getPacBlockBase_DRLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getBlockType <em>Block Type</em>}'.
   */
  EAttribute getPacBlockBase_BlockType();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacBlockBase_GenerationParameter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacBlockBase_SkeletonLanguage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerateFolder <em>Generate Folder</em>}'.
   */
  EAttribute getPacBlockBase_GenerateFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerateProject <em>Generate Project</em>}'.
   */
  EAttribute getPacBlockBase_GenerateProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#getGenerationOption <em>Generation Option</em>}'.
   */
  EAttribute getPacBlockBase_GenerationOption();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBase#isChangeGeneratedFile <em>Change Generated File</em>}'.
   */
  EAttribute getPacBlockBase_ChangeGeneratedFile();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDHLine <em>DH Line</em>}'.
   */
  EClass getPacDHLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getKeyIndicatorOrOption <em>Key Indicator Or Option</em>}'.
   */
  EAttribute getPacDHLine_KeyIndicatorOrOption();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getEstimatedNumberOfLinks <em>Estimated Number Of Links</em>}'.
   */
  EAttribute getPacDHLine_EstimatedNumberOfLinks();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getCommentRelatKeyLength <em>Comment Relat Key Length</em>}'.
   */
  EAttribute getPacDHLine_CommentRelatKeyLength();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getSegment <em>Segment</em>}'.
   */
  EReference getPacDHLine_Segment();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getParent <em>Parent</em>}'.
   */
  EReference getPacDHLine_Parent();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacDHLine_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getPsbOrPcb <em>Psb Or Pcb</em>}'.
   */
  EReference getPacDHLine_PsbOrPcb();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getRelationCode <em>Relation Code</em>}'.
   */
  EAttribute getPacDHLine_RelationCode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDHLine#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacDHLine_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDCLine <em>DC Line</em>}'.
   */
  EClass getPacDCLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getNetworkRecordType <em>Network Record Type</em>}'.
   */
  EAttribute getPacDCLine_NetworkRecordType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getDataBaseObjectName <em>Data Base Object Name</em>}'.
   */
  EAttribute getPacDCLine_DataBaseObjectName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getMethodCode <em>Method Code</em>}'.
   */
  EAttribute getPacDCLine_MethodCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getNumberOccurrencesSet <em>Number Occurrences Set</em>}'.
   */
  EAttribute getPacDCLine_NumberOccurrencesSet();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getSegment <em>Segment</em>}'.
   */
  EReference getPacDCLine_Segment();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getChild <em>Child</em>}'.
   */
  EReference getPacDCLine_Child();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getCommentOrName <em>Comment Or Name</em>}'.
   */
  EAttribute getPacDCLine_CommentOrName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacDCLine_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getFromSegment <em>From Segment</em>}'.
   */
  EReference getPacDCLine_FromSegment();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDCLine#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacDCLine_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDRLine <em>DR Line</em>}'.
   */
  EClass getPacDRLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getSegment <em>Segment</em>}'.
   */
  EReference getPacDRLine_Segment();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getKLines <em>K Lines</em>}'.
   */
  EReference getPacDRLine_KLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getSqlRecordType <em>Sql Record Type</em>}'.
   */
  EAttribute getPacDRLine_SqlRecordType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getDataBaseObjectExternalName <em>Data Base Object External Name</em>}'.
   */
  EAttribute getPacDRLine_DataBaseObjectExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getCommandGenerationType <em>Command Generation Type</em>}'.
   */
  EAttribute getPacDRLine_CommandGenerationType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getKeyType <em>Key Type</em>}'.
   */
  EAttribute getPacDRLine_KeyType();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacDRLine_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacDRLine_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDRLine#getReferencedTable <em>Referenced Table</em>}'.
   */
  EReference getPacDRLine_ReferencedTable();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacKLine <em>K Line</em>}'.
   */
  EClass getPacKLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacKLine#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacKLine_DataElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacKLine#getOrder <em>Order</em>}'.
   */
  EAttribute getPacKLine_Order();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacKLine#getDataElementDescription <em>Data Element Description</em>}'.
   */
  EReference getPacKLine_DataElementDescription();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacWLineText <em>W Line Text</em>}'.
   */
  EClass getPacWLineText();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacWLineText#getText <em>Text</em>}'.
   */
  EAttribute getPacWLineText_Text();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate <em>Data Aggregate</em>}'.
   */
  EClass getPacDataAggregate();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getPresenceCheck <em>Presence Check</em>}'.
   */
  EReference getPacDataAggregate_PresenceCheck();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getTableSize <em>Table Size</em>}'.
   */
  EAttribute getPacDataAggregate_TableSize();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getStructureCode <em>Structure Code</em>}'.
   */
  EAttribute getPacDataAggregate_StructureCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getActionCode <em>Action Code</em>}'.
   */
  EAttribute getPacDataAggregate_ActionCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getCreationCode <em>Creation Code</em>}'.
   */
  EAttribute getPacDataAggregate_CreationCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getModificationCode <em>Modification Code</em>}'.
   */
  EAttribute getPacDataAggregate_ModificationCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getDeletionCode <em>Deletion Code</em>}'.
   */
  EAttribute getPacDataAggregate_DeletionCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getInType4Code <em>In Type4 Code</em>}'.
   */
  EAttribute getPacDataAggregate_InType4Code();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getInType5Code <em>In Type5 Code</em>}'.
   */
  EAttribute getPacDataAggregate_InType5Code();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getInType6Code <em>In Type6 Code</em>}'.
   */
  EAttribute getPacDataAggregate_InType6Code();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getStructureCodeValue <em>Structure Code Value</em>}'.
   */
  EAttribute getPacDataAggregate_StructureCodeValue();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getActionCodeValue <em>Action Code Value</em>}'.
   */
  EAttribute getPacDataAggregate_ActionCodeValue();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacDataAggregate_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacDataAggregate_GELines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacDataAggregate_GOLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacDataAggregate_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getPacGenerationHeader <em>Pac Generation Header</em>}'.
   */
  EReference getPacDataAggregate_PacGenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getLogicalViewAttributes <em>Logical View Attributes</em>}'.
   */
  EReference getPacDataAggregate_LogicalViewAttributes();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getDataAggregateType <em>Data Aggregate Type</em>}'.
   */
  EAttribute getPacDataAggregate_DataAggregateType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getOccurencesNumber <em>Occurences Number</em>}'.
   */
  EAttribute getPacDataAggregate_OccurencesNumber();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getTableAttributes <em>Table Attributes</em>}'.
   */
  EReference getPacDataAggregate_TableAttributes();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregate#getSsLines <em>Ss Lines</em>}'.
   */
  EReference getPacDataAggregate_SsLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacRadicalEntity <em>Radical Entity</em>}'.
   */
  EClass getPacRadicalEntity();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacRadicalEntity#getNamespace <em>Namespace</em>}'.
   */
  EReference getPacRadicalEntity_Namespace();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacRadicalEntity#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacRadicalEntity_GenerationParameter();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck <em>Presence Check</em>}'.
   */
  EClass getPacPresenceCheck();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInCreation <em>In Creation</em>}'.
   */
  EAttribute getPacPresenceCheck_InCreation();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInModification <em>In Modification</em>}'.
   */
  EAttribute getPacPresenceCheck_InModification();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInDeletion <em>In Deletion</em>}'.
   */
  EAttribute getPacPresenceCheck_InDeletion();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInType4 <em>In Type4</em>}'.
   */
  EAttribute getPacPresenceCheck_InType4();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInType5 <em>In Type5</em>}'.
   */
  EAttribute getPacPresenceCheck_InType5();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheck#getInType6 <em>In Type6</em>}'.
   */
  EAttribute getPacPresenceCheck_InType6();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDALogicalView <em>DA Logical View</em>}'.
   */
  EClass getPacDALogicalView();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDALogicalView#getTransfertDirection <em>Transfert Direction</em>}'.
   */
  EAttribute getPacDALogicalView_TransfertDirection();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDATable <em>DA Table</em>}'.
   */
  EClass getPacDATable();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDATable#getTableNumber <em>Table Number</em>}'.
   */
  EAttribute getPacDATable_TableNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDATable#getGenerateProject <em>Generate Project</em>}'.
   */
  EAttribute getPacDATable_GenerateProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDATable#getGenerateFolder <em>Generate Folder</em>}'.
   */
  EAttribute getPacDATable_GenerateFolder();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition <em>Sub Schema Sub System Definition</em>}'.
   */
  EClass getPacSubSchemaSubSystemDefinition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition#getTableLineType <em>Table Line Type</em>}'.
   */
  EAttribute getPacSubSchemaSubSystemDefinition_TableLineType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition#getNumber <em>Number</em>}'.
   */
  EAttribute getPacSubSchemaSubSystemDefinition_Number();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition#getSubSchemaOrSystemName <em>Sub Schema Or System Name</em>}'.
   */
  EAttribute getPacSubSchemaSubSystemDefinition_SubSchemaOrSystemName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaSubSystemDefinition#getMaxOccurrencesNumber <em>Max Occurrences Number</em>}'.
   */
  EAttribute getPacSubSchemaSubSystemDefinition_MaxOccurrencesNumber();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription <em>Data Element Description</em>}'.
   */
  EClass getPacDataElementDescription();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getType <em>Type</em>}'.
   */
  EAttribute getPacDataElementDescription_Type();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalFormat <em>Internal Format</em>}'.
   */
  EAttribute getPacDataElementDescription_InternalFormat();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalUsage <em>Internal Usage</em>}'.
   */
  EAttribute getPacDataElementDescription_InternalUsage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInputFormat <em>Input Format</em>}'.
   */
  EAttribute getPacDataElementDescription_InputFormat();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getOutputFormat <em>Output Format</em>}'.
   */
  EAttribute getPacDataElementDescription_OutputFormat();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getParent <em>Parent</em>}'.
   */
  EReference getPacDataElementDescription_Parent();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getBlkWhenZero <em>Blk When Zero</em>}'.
   */
  EAttribute getPacDataElementDescription_BlkWhenZero();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInternalTimestamp <em>Internal Timestamp</em>}'.
   */
  EReference getPacDataElementDescription_InternalTimestamp();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getInputTimestamp <em>Input Timestamp</em>}'.
   */
  EReference getPacDataElementDescription_InputTimestamp();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataElementDescription#getOutputTimestamp <em>Output Timestamp</em>}'.
   */
  EReference getPacDataElementDescription_OutputTimestamp();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp <em>Data Element Timestamp</em>}'.
   */
  EClass getPacDataElementTimestamp();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp#getFraction <em>Fraction</em>}'.
   */
  EAttribute getPacDataElementTimestamp_Fraction();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTimestamp#getTimezone <em>Timezone</em>}'.
   */
  EAttribute getPacDataElementTimestamp_Timezone();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataElement <em>Data Element</em>}'.
   */
  EClass getPacDataElement();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataElement#getDLines <em>D Lines</em>}'.
   */
  EReference getPacDataElement_DLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataElement#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacDataElement_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataElement#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacDataElement_GELines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDLine <em>D Line</em>}'.
   */
  EClass getPacDLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDLine#getLineType <em>Line Type</em>}'.
   */
  EAttribute getPacDLine_LineType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDLine#getMore <em>More</em>}'.
   */
  EAttribute getPacDLine_More();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDLine#getAllowedValues <em>Allowed Values</em>}'.
   */
  EAttribute getPacDLine_AllowedValues();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDLine#getDescription <em>Description</em>}'.
   */
  EAttribute getPacDLine_Description();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit <em>Data Unit</em>}'.
   */
  EClass getPacDataUnit();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacDataUnit_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacDataUnit_GELines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getComments <em>Comments</em>}'.
   */
  EAttribute getPacDataUnit_Comments();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#isCompleted <em>Completed</em>}'.
   */
  EAttribute getPacDataUnit_Completed();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacDataUnit_GenerationHeader();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getDataStructureType <em>Data Structure Type</em>}'.
   */
  EAttribute getPacDataUnit_DataStructureType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataUnit#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacDataUnit_SkeletonLanguage();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataCall <em>Data Call</em>}'.
   */
  EClass getPacDataCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataCall#getPresenceCheck <em>Presence Check</em>}'.
   */
  EReference getPacDataCall_PresenceCheck();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataCall#getClassControl <em>Class Control</em>}'.
   */
  EAttribute getPacDataCall_ClassControl();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataCall#getSubSchemaAssignment <em>Sub Schema Assignment</em>}'.
   */
  EReference getPacDataCall_SubSchemaAssignment();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent <em>Data Component</em>}'.
   */
  EClass getPacDataComponent();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacDataComponent_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacDataComponent_GELines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacDataComponent_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getMoreLines <em>More Lines</em>}'.
   */
  EReference getPacDataComponent_MoreLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getDbeLine <em>Dbe Line</em>}'.
   */
  EReference getPacDataComponent_DbeLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getSeLine <em>Se Line</em>}'.
   */
  EReference getPacDataComponent_SeLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataComponent#getSortKey <em>Sort Key</em>}'.
   */
  EAttribute getPacDataComponent_SortKey();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore <em>Data Call More</em>}'.
   */
  EClass getPacDataCallMore();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getOperator <em>Operator</em>}'.
   */
  EAttribute getPacDataCallMore_Operator();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getNegation <em>Negation</em>}'.
   */
  EAttribute getPacDataCallMore_Negation();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getControlType <em>Control Type</em>}'.
   */
  EAttribute getPacDataCallMore_ControlType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getControlValue <em>Control Value</em>}'.
   */
  EAttribute getPacDataCallMore_ControlValue();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getUpdateTarget <em>Update Target</em>}'.
   */
  EAttribute getPacDataCallMore_UpdateTarget();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDataCallMore#getTransferDirection <em>Transfer Direction</em>}'.
   */
  EAttribute getPacDataCallMore_TransferDirection();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement <em>SQL Data Base Element</em>}'.
   */
  EClass getPacSQLDataBaseElement();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement#getDataElementDescription <em>Data Element Description</em>}'.
   */
  EReference getPacSQLDataBaseElement_DataElementDescription();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacSQLDataBaseElement_DataElement();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacSQLDataBaseElement#getSegment <em>Segment</em>}'.
   */
  EReference getPacSQLDataBaseElement_Segment();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement <em>Socrate Element</em>}'.
   */
  EClass getPacSocrateElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getCharacteristicType <em>Characteristic Type</em>}'.
   */
  EAttribute getPacSocrateElement_CharacteristicType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#isChain <em>Chain</em>}'.
   */
  EAttribute getPacSocrateElement_Chain();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub0SchemaAuthorization <em>Sub0 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub0SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub1SchemaAuthorization <em>Sub1 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub1SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub2SchemaAuthorization <em>Sub2 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub2SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub3SchemaAuthorization <em>Sub3 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub3SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub4SchemaAuthorization <em>Sub4 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub4SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub5SchemaAuthorization <em>Sub5 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub5SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub6SchemaAuthorization <em>Sub6 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub6SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub7SchemaAuthorization <em>Sub7 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub7SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub8SchemaAuthorization <em>Sub8 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub8SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getSub9SchemaAuthorization <em>Sub9 Schema Authorization</em>}'.
   */
  EAttribute getPacSocrateElement_Sub9SchemaAuthorization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSocrateElement#getReferencedCharacteristic <em>Referenced Characteristic</em>}'.
   */
  EAttribute getPacSocrateElement_ReferencedCharacteristic();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment <em>Sub Schema Assignment</em>}'.
   */
  EClass getPacSubSchemaAssignment();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema1 <em>Sub Schema1</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema1();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema2 <em>Sub Schema2</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema2();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema3 <em>Sub Schema3</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema3();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema4 <em>Sub Schema4</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema4();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema5 <em>Sub Schema5</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema5();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema6 <em>Sub Schema6</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema6();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema7 <em>Sub Schema7</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema7();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema8 <em>Sub Schema8</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema8();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema9 <em>Sub Schema9</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema9();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacSubSchemaAssignment#isSubSchema10 <em>Sub Schema10</em>}'.
   */
  EAttribute getPacSubSchemaAssignment_SubSchema10();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacFiller <em>Filler</em>}'.
   */
  EClass getPacFiller();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacFiller#getFormat <em>Format</em>}'.
   */
  EAttribute getPacFiller_Format();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacFiller#getUsage <em>Usage</em>}'.
   */
  EAttribute getPacFiller_Usage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacFiller#getLabel <em>Label</em>}'.
   */
  EAttribute getPacFiller_Label();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacFiller#getPresenceCheck <em>Presence Check</em>}'.
   */
  EReference getPacFiller_PresenceCheck();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog <em>Abstract Dialog</em>}'.
   */
  EClass getPacAbstractDialog();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getDialogType <em>Dialog Type</em>}'.
   */
  EAttribute getPacAbstractDialog_DialogType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getProgramExternalName <em>Program External Name</em>}'.
   */
  EAttribute getPacAbstractDialog_ProgramExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getCobolType <em>Cobol Type</em>}'.
   */
  EAttribute getPacAbstractDialog_CobolType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getMapType <em>Map Type</em>}'.
   */
  EAttribute getPacAbstractDialog_MapType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getTransactionCode <em>Transaction Code</em>}'.
   */
  EAttribute getPacAbstractDialog_TransactionCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getScreenLineNumber <em>Screen Line Number</em>}'.
   */
  EAttribute getPacAbstractDialog_ScreenLineNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getScreenColumnNumber <em>Screen Column Number</em>}'.
   */
  EAttribute getPacAbstractDialog_ScreenColumnNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getTabs <em>Tabs</em>}'.
   */
  EAttribute getPacAbstractDialog_Tabs();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getLabelPresentation <em>Label Presentation</em>}'.
   */
  EAttribute getPacAbstractDialog_LabelPresentation();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getInitialCharacter <em>Initial Character</em>}'.
   */
  EAttribute getPacAbstractDialog_InitialCharacter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getHelpCharacterScreen <em>Help Character Screen</em>}'.
   */
  EAttribute getPacAbstractDialog_HelpCharacterScreen();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getHelpCharacterElement <em>Help Character Element</em>}'.
   */
  EAttribute getPacAbstractDialog_HelpCharacterElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getLabelIntensityAtt <em>Label Intensity Att</em>}'.
   */
  EAttribute getPacAbstractDialog_LabelIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getDisplayIntensityAtt <em>Display Intensity Att</em>}'.
   */
  EAttribute getPacAbstractDialog_DisplayIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getInputIntensityAtt <em>Input Intensity Att</em>}'.
   */
  EAttribute getPacAbstractDialog_InputIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getErrMessIntensityAtt <em>Err Mess Intensity Att</em>}'.
   */
  EAttribute getPacAbstractDialog_ErrMessIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getErrFieldIntensityAtt <em>Err Field Intensity Att</em>}'.
   */
  EAttribute getPacAbstractDialog_ErrFieldIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getLabelPresentationAtt <em>Label Presentation Att</em>}'.
   */
  EAttribute getPacAbstractDialog_LabelPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getDisplayPresentationAtt <em>Display Presentation Att</em>}'.
   */
  EAttribute getPacAbstractDialog_DisplayPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getInputPresentationAtt <em>Input Presentation Att</em>}'.
   */
  EAttribute getPacAbstractDialog_InputPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getErrMessPresentationAtt <em>Err Mess Presentation Att</em>}'.
   */
  EAttribute getPacAbstractDialog_ErrMessPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getErrFieldPresentationAtt <em>Err Field Presentation Att</em>}'.
   */
  EAttribute getPacAbstractDialog_ErrFieldPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getLabelColorAtt <em>Label Color Att</em>}'.
   */
  EAttribute getPacAbstractDialog_LabelColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getDisplayColorAtt <em>Display Color Att</em>}'.
   */
  EAttribute getPacAbstractDialog_DisplayColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getInputColorAtt <em>Input Color Att</em>}'.
   */
  EAttribute getPacAbstractDialog_InputColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getErrMessColorAtt <em>Err Mess Color Att</em>}'.
   */
  EAttribute getPacAbstractDialog_ErrMessColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getErrFieldColorAtt <em>Err Field Color Att</em>}'.
   */
  EAttribute getPacAbstractDialog_ErrFieldColorAtt();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacAbstractDialog_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacAbstractDialog_GELines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacAbstractDialog_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacAbstractDialog_GOLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacAbstractDialog_GenerationParameter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getWLines <em>W Lines</em>}'.
   */
  EReference getPacAbstractDialog_WLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getCPLines <em>CP Lines</em>}'.
   */
  EReference getPacAbstractDialog_CPLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getCSLines <em>CS Lines</em>}'.
   */
  EReference getPacAbstractDialog_CSLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacAbstractDialog_GenerationHeader();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getCobolFolder <em>Cobol Folder</em>}'.
   */
  EAttribute getPacAbstractDialog_CobolFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getCobolProject <em>Cobol Project</em>}'.
   */
  EAttribute getPacAbstractDialog_CobolProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#isGenerateWithMap <em>Generate With Map</em>}'.
   */
  EAttribute getPacAbstractDialog_GenerateWithMap();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacAbstractDialog_SkeletonLanguage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getMapFolder <em>Map Folder</em>}'.
   */
  EAttribute getPacAbstractDialog_MapFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialog#getMapProject <em>Map Project</em>}'.
   */
  EAttribute getPacAbstractDialog_MapProject();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine <em>Abstract CS Line</em>}'.
   */
  EClass getPacAbstractCSLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacAbstractCSLine_DataElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getCategoryNature <em>Category Nature</em>}'.
   */
  EAttribute getPacAbstractCSLine_CategoryNature();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getSegmentCode <em>Segment Code</em>}'.
   */
  EAttribute getPacAbstractCSLine_SegmentCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getLineNumber <em>Line Number</em>}'.
   */
  EAttribute getPacAbstractCSLine_LineNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getGenerationLimit <em>Generation Limit</em>}'.
   */
  EAttribute getPacAbstractCSLine_GenerationLimit();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getReceptionUse <em>Reception Use</em>}'.
   */
  EAttribute getPacAbstractCSLine_ReceptionUse();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getDisplayUse <em>Display Use</em>}'.
   */
  EAttribute getPacAbstractCSLine_DisplayUse();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getPreviousSegmentCode <em>Previous Segment Code</em>}'.
   */
  EAttribute getPacAbstractCSLine_PreviousSegmentCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getAccessKeySource <em>Access Key Source</em>}'.
   */
  EAttribute getPacAbstractCSLine_AccessKeySource();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getAccessKey <em>Access Key</em>}'.
   */
  EAttribute getPacAbstractCSLine_AccessKey();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getControlBreak <em>Control Break</em>}'.
   */
  EAttribute getPacAbstractCSLine_ControlBreak();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getOrganization <em>Organization</em>}'.
   */
  EAttribute getPacAbstractCSLine_Organization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getDescriptionType <em>Description Type</em>}'.
   */
  EAttribute getPacAbstractCSLine_DescriptionType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getExternalName <em>External Name</em>}'.
   */
  EAttribute getPacAbstractCSLine_ExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getSubSchema <em>Sub Schema</em>}'.
   */
  EAttribute getPacAbstractCSLine_SubSchema();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getGenerateLevel <em>Generate Level</em>}'.
   */
  EAttribute getPacAbstractCSLine_GenerateLevel();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getBlockBase <em>Block Base</em>}'.
   */
  EReference getPacAbstractCSLine_BlockBase();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getClientUsageAndOrganization <em>Client Usage And Organization</em>}'.
   */
  EReference getPacAbstractCSLine_ClientUsageAndOrganization();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getServerUsageAndOrganization <em>Server Usage And Organization</em>}'.
   */
  EReference getPacAbstractCSLine_ServerUsageAndOrganization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCSLine#getRecordTypeValue <em>Record Type Value</em>}'.
   */
  EAttribute getPacAbstractCSLine_RecordTypeValue();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization <em>Client Usage And Organization</em>}'.
   */
  EClass getPacClientUsageAndOrganization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getOrganization <em>Organization</em>}'.
   */
  EAttribute getPacClientUsageAndOrganization_Organization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getReceptionUse <em>Reception Use</em>}'.
   */
  EAttribute getPacClientUsageAndOrganization_ReceptionUse();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacClientUsageAndOrganization#getDisplayUse <em>Display Use</em>}'.
   */
  EAttribute getPacClientUsageAndOrganization_DisplayUse();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization <em>Server Usage And Organization</em>}'.
   */
  EClass getPacServerUsageAndOrganization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization#getOrganization <em>Organization</em>}'.
   */
  EAttribute getPacServerUsageAndOrganization_Organization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization#getReceptionUse <em>Reception Use</em>}'.
   */
  EAttribute getPacServerUsageAndOrganization_ReceptionUse();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacServerUsageAndOrganization#getDisplayUse <em>Display Use</em>}'.
   */
  EAttribute getPacServerUsageAndOrganization_DisplayUse();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacScreen <em>Screen</em>}'.
   */
  EClass getPacScreen();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacScreen#getCELines <em>CE Lines</em>}'.
   */
  EReference getPacScreen_CELines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacScreen#getScreenExternalName <em>Screen External Name</em>}'.
   */
  EAttribute getPacScreen_ScreenExternalName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacScreen#getDialog <em>Dialog</em>}'.
   */
  EReference getPacScreen_Dialog();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCELine <em>Abstract CE Line</em>}'.
   */
  EClass getPacAbstractCELine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCELine#getPositionType <em>Position Type</em>}'.
   */
  EAttribute getPacAbstractCELine_PositionType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCELine#getLinePosition <em>Line Position</em>}'.
   */
  EAttribute getPacAbstractCELine_LinePosition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCELine#getColumnPosition <em>Column Position</em>}'.
   */
  EAttribute getPacAbstractCELine_ColumnPosition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractCELine#getLabelPresentation <em>Label Presentation</em>}'.
   */
  EAttribute getPacAbstractCELine_LabelPresentation();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDialog <em>Dialog</em>}'.
   */
  EClass getPacDialog();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getOptions <em>Options</em>}'.
   */
  EAttribute getPacDialog_Options();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getFirstScreenCode <em>First Screen Code</em>}'.
   */
  EAttribute getPacDialog_FirstScreenCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileOrganization <em>Error Message File Organization</em>}'.
   */
  EAttribute getPacDialog_ErrorMessageFileOrganization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileExternalName <em>Error Message File External Name</em>}'.
   */
  EAttribute getPacDialog_ErrorMessageFileExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getComplementCommonAreaLength <em>Complement Common Area Length</em>}'.
   */
  EAttribute getPacDialog_ComplementCommonAreaLength();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getCommonArea <em>Common Area</em>}'.
   */
  EReference getPacDialog_CommonArea();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getPacBlockBase <em>Pac Block Base</em>}'.
   */
  EReference getPacDialog_PacBlockBase();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getErrorMessageFileClientOrganization <em>Error Message File Client Organization</em>}'.
   */
  EAttribute getPacDialog_ErrorMessageFileClientOrganization();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialog#getMonitors <em>Monitors</em>}'.
   */
  EReference getPacDialog_Monitors();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDialogMonitor <em>Dialog Monitor</em>}'.
   */
  EClass getPacDialogMonitor();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialogMonitor#getMonitor <em>Monitor</em>}'.
   */
  EReference getPacDialogMonitor_Monitor();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialogMonitor#getPacScreensCalled <em>Pac Screens Called</em>}'.
   */
  EReference getPacDialogMonitor_PacScreensCalled();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor <em>Screen Called Monitor</em>}'.
   */
  EClass getPacScreenCalledMonitor();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor#getPacScreen <em>Pac Screen</em>}'.
   */
  EReference getPacScreenCalledMonitor_PacScreen();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacScreenCalledMonitor#getCallType <em>Call Type</em>}'.
   */
  EAttribute getPacScreenCalledMonitor_CallType();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel <em>CE Line Label</em>}'.
   */
  EClass getPacCELineLabel();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getScreen <em>Screen</em>}'.
   */
  EReference getPacCELineLabel_Screen();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacCELineLabel_DataElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getLabelNature <em>Label Nature</em>}'.
   */
  EAttribute getPacCELineLabel_LabelNature();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getLabel <em>Label</em>}'.
   */
  EAttribute getPacCELineLabel_Label();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getIntensityAtt <em>Intensity Att</em>}'.
   */
  EAttribute getPacCELineLabel_IntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getPresentationAtt <em>Presentation Att</em>}'.
   */
  EAttribute getPacCELineLabel_PresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getColorAtt <em>Color Att</em>}'.
   */
  EAttribute getPacCELineLabel_ColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getRepetition <em>Repetition</em>}'.
   */
  EAttribute getPacCELineLabel_Repetition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineLabel#getRepeatedCharacter <em>Repeated Character</em>}'.
   */
  EAttribute getPacCELineLabel_RepeatedCharacter();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory <em>CE Line Category</em>}'.
   */
  EClass getPacCELineCategory();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getCategoryNature <em>Category Nature</em>}'.
   */
  EAttribute getPacCELineCategory_CategoryNature();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getCategoryName <em>Category Name</em>}'.
   */
  EAttribute getPacCELineCategory_CategoryName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getVerticalRepetition <em>Vertical Repetition</em>}'.
   */
  EAttribute getPacCELineCategory_VerticalRepetition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getHorizontalRepetition <em>Horizontal Repetition</em>}'.
   */
  EAttribute getPacCELineCategory_HorizontalRepetition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getFieldIntensityAtt <em>Field Intensity Att</em>}'.
   */
  EAttribute getPacCELineCategory_FieldIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getFieldPresentationAtt <em>Field Presentation Att</em>}'.
   */
  EAttribute getPacCELineCategory_FieldPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getFieldColorAtt <em>Field Color Att</em>}'.
   */
  EAttribute getPacCELineCategory_FieldColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getLabelIntensityAtt <em>Label Intensity Att</em>}'.
   */
  EAttribute getPacCELineCategory_LabelIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getLabelPresentationAtt <em>Label Presentation Att</em>}'.
   */
  EAttribute getPacCELineCategory_LabelPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getLabelColorAtt <em>Label Color Att</em>}'.
   */
  EAttribute getPacCELineCategory_LabelColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getInitialValue <em>Initial Value</em>}'.
   */
  EAttribute getPacCELineCategory_InitialValue();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineCategory#getSimulationValue <em>Simulation Value</em>}'.
   */
  EAttribute getPacCELineCategory_SimulationValue();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCELineScreenCall <em>CE Line Screen Call</em>}'.
   */
  EClass getPacCELineScreenCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCELineScreenCall#getScreen <em>Screen</em>}'.
   */
  EReference getPacCELineScreenCall_Screen();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCELineField <em>CE Line Field</em>}'.
   */
  EClass getPacCELineField();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldType <em>Field Type</em>}'.
   */
  EAttribute getPacCELineField_FieldType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldNature <em>Field Nature</em>}'.
   */
  EAttribute getPacCELineField_FieldNature();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getCursor <em>Cursor</em>}'.
   */
  EAttribute getPacCELineField_Cursor();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getHorizontalRepetition <em>Horizontal Repetition</em>}'.
   */
  EAttribute getPacCELineField_HorizontalRepetition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getVerticalRepetition <em>Vertical Repetition</em>}'.
   */
  EAttribute getPacCELineField_VerticalRepetition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldIntensityAtt <em>Field Intensity Att</em>}'.
   */
  EAttribute getPacCELineField_FieldIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldPresentationAtt <em>Field Presentation Att</em>}'.
   */
  EAttribute getPacCELineField_FieldPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getFieldColorAtt <em>Field Color Att</em>}'.
   */
  EAttribute getPacCELineField_FieldColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getLabelIntensityAtt <em>Label Intensity Att</em>}'.
   */
  EAttribute getPacCELineField_LabelIntensityAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getLabelPresentationAtt <em>Label Presentation Att</em>}'.
   */
  EAttribute getPacCELineField_LabelPresentationAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getLabelColorAtt <em>Label Color Att</em>}'.
   */
  EAttribute getPacCELineField_LabelColorAtt();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getInitialValue <em>Initial Value</em>}'.
   */
  EAttribute getPacCELineField_InitialValue();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getSimulationValue <em>Simulation Value</em>}'.
   */
  EAttribute getPacCELineField_SimulationValue();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacCELineField_DataElement();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getComplements <em>Complements</em>}'.
   */
  EReference getPacCELineField_Complements();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getIndAttributePosition <em>Ind Attribute Position</em>}'.
   */
  EAttribute getPacCELineField_IndAttributePosition();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCELineField#getIndicators <em>Indicators</em>}'.
   */
  EReference getPacCELineField_Indicators();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement <em>CE Line Field Complement</em>}'.
   */
  EClass getPacCELineFieldComplement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getPresenceCheck <em>Presence Check</em>}'.
   */
  EAttribute getPacCELineFieldComplement_PresenceCheck();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getActionCode <em>Action Code</em>}'.
   */
  EAttribute getPacCELineFieldComplement_ActionCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getUpdateOption <em>Update Option</em>}'.
   */
  EAttribute getPacCELineFieldComplement_UpdateOption();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getUpdateSegmentCode <em>Update Segment Code</em>}'.
   */
  EAttribute getPacCELineFieldComplement_UpdateSegmentCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getSourceType <em>Source Type</em>}'.
   */
  EAttribute getPacCELineFieldComplement_SourceType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getDisplaySegmentCode <em>Display Segment Code</em>}'.
   */
  EAttribute getPacCELineFieldComplement_DisplaySegmentCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getGenerateLevel <em>Generate Level</em>}'.
   */
  EAttribute getPacCELineFieldComplement_GenerateLevel();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldComplement#getScreen <em>Screen</em>}'.
   */
  EReference getPacCELineFieldComplement_Screen();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator <em>CE Line Field Indicator</em>}'.
   */
  EClass getPacCELineFieldIndicator();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getIndicatorNumber <em>Indicator Number</em>}'.
   */
  EAttribute getPacCELineFieldIndicator_IndicatorNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getSwitchIndicator <em>Switch Indicator</em>}'.
   */
  EAttribute getPacCELineFieldIndicator_SwitchIndicator();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getAttributeType <em>Attribute Type</em>}'.
   */
  EAttribute getPacCELineFieldIndicator_AttributeType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getFieldAttribute <em>Field Attribute</em>}'.
   */
  EAttribute getPacCELineFieldIndicator_FieldAttribute();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCELineFieldIndicator#getDataAttribute <em>Data Attribute</em>}'.
   */
  EAttribute getPacCELineFieldIndicator_DataAttribute();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall <em>CS Line Segment Call</em>}'.
   */
  EClass getPacCSLineSegmentCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCSLineSegmentCall#getSegment <em>Segment</em>}'.
   */
  EReference getPacCSLineSegmentCall_Segment();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineDataElementCall <em>CS Line Data Element Call</em>}'.
   */
  EClass getPacCSLineDataElementCall();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacText <em>Text</em>}'.
   */
  EClass getPacText();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacText#getTextType <em>Text Type</em>}'.
   */
  EAttribute getPacText_TextType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacText#getSectionType <em>Section Type</em>}'.
   */
  EAttribute getPacText_SectionType();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacText#getSections <em>Sections</em>}'.
   */
  EReference getPacText_Sections();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacText#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacText_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacTextSection <em>Text Section</em>}'.
   */
  EClass getPacTextSection();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTextSection#getSectionCode <em>Section Code</em>}'.
   */
  EAttribute getPacTextSection_SectionCode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacTextSection#getLines <em>Lines</em>}'.
   */
  EReference getPacTextSection_Lines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTextSection#getSource <em>Source</em>}'.
   */
  EAttribute getPacTextSection_Source();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstracttextLine <em>Abstracttext Line</em>}'.
   */
  EClass getPacAbstracttextLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstracttextLine#getLineType <em>Line Type</em>}'.
   */
  EAttribute getPacAbstracttextLine_LineType();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstracttextLine#getDataDefinition <em>Data Definition</em>}'.
   */
  EReference getPacAbstracttextLine_DataDefinition();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstracttextLine#getDataDescription <em>Data Description</em>}'.
   */
  EReference getPacAbstracttextLine_DataDescription();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacTextLine <em>Text Line</em>}'.
   */
  EClass getPacTextLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTextLine#getLineText <em>Line Text</em>}'.
   */
  EAttribute getPacTextLine_LineText();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine <em>Text Assignment Line</em>}'.
   */
  EClass getPacTextAssignmentLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine#getUnknownEntities <em>Unknown Entities</em>}'.
   */
  EAttribute getPacTextAssignmentLine_UnknownEntities();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine#getAssignmentCalls <em>Assignment Calls</em>}'.
   */
  EReference getPacTextAssignmentLine_AssignmentCalls();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentLine#getEndAssignmentCalls <em>End Assignment Calls</em>}'.
   */
  EReference getPacTextAssignmentLine_EndAssignmentCalls();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.AssignmentCall <em>Assignment Call</em>}'.
   */
  EClass getAssignmentCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.AssignmentCall#getRadicalEntity <em>Radical Entity</em>}'.
   */
  EReference getAssignmentCall_RadicalEntity();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentText <em>Text Assignment Text</em>}'.
   */
  EClass getPacTextAssignmentText();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentText#getReferencedText <em>Referenced Text</em>}'.
   */
  EReference getPacTextAssignmentText_ReferencedText();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentText#getSectionCode <em>Section Code</em>}'.
   */
  EAttribute getPacTextAssignmentText_SectionCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacTextAssignmentText#getUnknownText <em>Unknown Text</em>}'.
   */
  EAttribute getPacTextAssignmentText_UnknownText();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader <em>Library Substitution Generation Header</em>}'.
   */
  EClass getPacLibrarySubstitutionGenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacLibrarySubstitutionGenerationHeader_GenerationParameter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader#getGeneratedRadicalEntity <em>Generated Radical Entity</em>}'.
   */
  EReference getPacLibrarySubstitutionGenerationHeader_GeneratedRadicalEntity();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractGenerationElement <em>Abstract Generation Element</em>}'.
   */
  EClass getPacAbstractGenerationElement();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement <em>Block Base Generation Element</em>}'.
   */
  EClass getPacBlockBaseGenerationElement();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getLineNumber <em>Line Number</em>}'.
   */
  EAttribute getPacBlockBaseGenerationElement_LineNumber();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationElement#getSubLineNumber <em>Sub Line Number</em>}'.
   */
  EAttribute getPacBlockBaseGenerationElement_SubLineNumber();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementGuide <em>Generation Element Guide</em>}'.
   */
  EClass getPacGenerationElementGuide();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementVirtual <em>Generation Element Virtual</em>}'.
   */
  EClass getPacGenerationElementVirtual();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementFromGuide <em>Generation Element From Guide</em>}'.
   */
  EClass getPacGenerationElementFromGuide();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGenerationElementFromVirtual <em>Generation Element From Virtual</em>}'.
   */
  EClass getPacGenerationElementFromVirtual();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader <em>Source Inheritance Generation Header</em>}'.
   */
  EClass getPacSourceInheritanceGenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader#getGeneratedRadicalEntity <em>Generated Radical Entity</em>}'.
   */
  EReference getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall <em>Logical View Call</em>}'.
   */
  EClass getPacLogicalViewCall();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getDataType <em>Data Type</em>}'.
   */
  EAttribute getPacLogicalViewCall_DataType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getPresence <em>Presence</em>}'.
   */
  EAttribute getPacLogicalViewCall_Presence();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewCall#getSubSchemaAssignment <em>Sub Schema Assignment</em>}'.
   */
  EReference getPacLogicalViewCall_SubSchemaAssignment();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer <em>Dialog Server</em>}'.
   */
  EClass getPacDialogServer();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getOptions <em>Options</em>}'.
   */
  EAttribute getPacDialogServer_Options();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getErrorMessageFileOrganization <em>Error Message File Organization</em>}'.
   */
  EAttribute getPacDialogServer_ErrorMessageFileOrganization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getErrorMessageFileExternalName <em>Error Message File External Name</em>}'.
   */
  EAttribute getPacDialogServer_ErrorMessageFileExternalName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getCommonArea <em>Common Area</em>}'.
   */
  EReference getPacDialogServer_CommonArea();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialogServer#getPacBlockBase <em>Pac Block Base</em>}'.
   */
  EReference getPacDialogServer_PacBlockBase();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer <em>Abstract Dialog Server</em>}'.
   */
  EClass getPacAbstractDialogServer();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getDialogType <em>Dialog Type</em>}'.
   */
  EAttribute getPacAbstractDialogServer_DialogType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getProgramExternalName <em>Program External Name</em>}'.
   */
  EAttribute getPacAbstractDialogServer_ProgramExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getCobolType <em>Cobol Type</em>}'.
   */
  EAttribute getPacAbstractDialogServer_CobolType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getMapType <em>Map Type</em>}'.
   */
  EAttribute getPacAbstractDialogServer_MapType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getTransactionCode <em>Transaction Code</em>}'.
   */
  EAttribute getPacAbstractDialogServer_TransactionCode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getGGLines <em>GG Lines</em>}'.
   */
  EReference getPacAbstractDialogServer_GGLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacAbstractDialogServer_GELines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacAbstractDialogServer_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacAbstractDialogServer_GOLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacAbstractDialogServer_GenerationParameter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getWLines <em>W Lines</em>}'.
   */
  EReference getPacAbstractDialogServer_WLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getCPLines <em>CP Lines</em>}'.
   */
  EReference getPacAbstractDialogServer_CPLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getCSLines <em>CS Lines</em>}'.
   */
  EReference getPacAbstractDialogServer_CSLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacAbstractDialogServer_GenerationHeader();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getCobolFolder <em>Cobol Folder</em>}'.
   */
  EAttribute getPacAbstractDialogServer_CobolFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getCobolProject <em>Cobol Project</em>}'.
   */
  EAttribute getPacAbstractDialogServer_CobolProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacAbstractDialogServer_SkeletonLanguage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getProxyProject <em>Proxy Project</em>}'.
   */
  EAttribute getPacAbstractDialogServer_ProxyProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getProxyFolder <em>Proxy Folder</em>}'.
   */
  EAttribute getPacAbstractDialogServer_ProxyFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getServiceProject <em>Service Project</em>}'.
   */
  EAttribute getPacAbstractDialogServer_ServiceProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogServer#getServiceFolder <em>Service Folder</em>}'.
   */
  EAttribute getPacAbstractDialogServer_ServiceFolder();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacServer <em>Server</em>}'.
   */
  EClass getPacServer();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacServer#getServerExternalName <em>Server External Name</em>}'.
   */
  EAttribute getPacServer_ServerExternalName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacServer#getDialog <em>Dialog</em>}'.
   */
  EReference getPacServer_Dialog();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineServerCall <em>CS Line Server Call</em>}'.
   */
  EClass getPacCSLineServerCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCSLineServerCall#getServer <em>Server</em>}'.
   */
  EReference getPacCSLineServerCall_Server();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCSLineServerCall#getSegment <em>Segment</em>}'.
   */
  EReference getPacCSLineServerCall_Segment();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall <em>CS Line Logical View Call</em>}'.
   */
  EClass getPacCSLineLogicalViewCall();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCSLineLogicalViewCall#getLogicalView <em>Logical View</em>}'.
   */
  EReference getPacCSLineLogicalViewCall_LogicalView();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceType <em>Reference Type</em>}'.
   */
  EClass getPacReferenceType();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReferenceType#getReferenceConstraints <em>Reference Constraints</em>}'.
   */
  EReference getPacReferenceType_ReferenceConstraints();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceConstraint <em>Reference Constraint</em>}'.
   */
  EClass getPacReferenceConstraint();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacReferenceConstraint#getReferenceType <em>Reference Type</em>}'.
   */
  EAttribute getPacReferenceConstraint_ReferenceType();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacUserEntity <em>User Entity</em>}'.
   */
  EClass getPacUserEntity();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacUserEntity#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacUserEntity_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacInputAid <em>Input Aid</em>}'.
   */
  EClass getPacInputAid();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAid#getType <em>Type</em>}'.
   */
  EAttribute getPacInputAid_Type();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacInputAid#getSymbolicValueLines <em>Symbolic Value Lines</em>}'.
   */
  EReference getPacInputAid_SymbolicValueLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacInputAid#getDescriptionLines <em>Description Lines</em>}'.
   */
  EReference getPacInputAid_DescriptionLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacInputAid#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacInputAid_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine <em>Input Aid Symbolic Value Line</em>}'.
   */
  EClass getPacInputAidSymbolicValueLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine#getParameter <em>Parameter</em>}'.
   */
  EAttribute getPacInputAidSymbolicValueLine_Parameter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidSymbolicValueLine#getValue <em>Value</em>}'.
   */
  EAttribute getPacInputAidSymbolicValueLine_Value();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine <em>Input Aid Description Line</em>}'.
   */
  EClass getPacInputAidDescriptionLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getLineType <em>Line Type</em>}'.
   */
  EAttribute getPacInputAidDescriptionLine_LineType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getFixedLabel <em>Fixed Label</em>}'.
   */
  EAttribute getPacInputAidDescriptionLine_FixedLabel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getVariableLabel <em>Variable Label</em>}'.
   */
  EAttribute getPacInputAidDescriptionLine_VariableLabel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getLength <em>Length</em>}'.
   */
  EAttribute getPacInputAidDescriptionLine_Length();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getCallTypeLine <em>Call Type Line</em>}'.
   */
  EAttribute getPacInputAidDescriptionLine_CallTypeLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getXRefKey <em>X Ref Key</em>}'.
   */
  EAttribute getPacInputAidDescriptionLine_XRefKey();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLine#getSymbolicParameter <em>Symbolic Parameter</em>}'.
   */
  EAttribute getPacInputAidDescriptionLine_SymbolicParameter();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacInputAidGLine <em>Input Aid G Line</em>}'.
   */
  EClass getPacInputAidGLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacInputAidGLine#getData <em>Data</em>}'.
   */
  EAttribute getPacInputAidGLine_Data();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacInputAidGLine#getPacInputAid <em>Pac Input Aid</em>}'.
   */
  EReference getPacInputAidGLine_PacInputAid();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid <em>Gen Elem From Guide Input Aid</em>}'.
   */
  EClass getPacGenElemFromGuideInputAid();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid#getData <em>Data</em>}'.
   */
  EAttribute getPacGenElemFromGuideInputAid_Data();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromGuideInputAid#getPacInputAid <em>Pac Input Aid</em>}'.
   */
  EReference getPacGenElemFromGuideInputAid_PacInputAid();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid <em>Gen Elem From Virtual Input Aid</em>}'.
   */
  EClass getPacGenElemFromVirtualInputAid();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid#getData <em>Data</em>}'.
   */
  EAttribute getPacGenElemFromVirtualInputAid_Data();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacGenElemFromVirtualInputAid#getPacInputAid <em>Pac Input Aid</em>}'.
   */
  EReference getPacGenElemFromVirtualInputAid_PacInputAid();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel <em>Error Label</em>}'.
   */
  EClass getPacErrorLabel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationType <em>Generation Type</em>}'.
   */
  EAttribute getPacErrorLabel_GenerationType();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacErrorLabel_GenerationParameter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGeneratedLanguage <em>Generated Language</em>}'.
   */
  EAttribute getPacErrorLabel_GeneratedLanguage();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getDataStructure <em>Data Structure</em>}'.
   */
  EReference getPacErrorLabel_DataStructure();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getPacDialog <em>Pac Dialog</em>}'.
   */
  EReference getPacErrorLabel_PacDialog();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getPacDialogServer <em>Pac Dialog Server</em>}'.
   */
  EReference getPacErrorLabel_PacDialogServer();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationOption <em>Generation Option</em>}'.
   */
  EAttribute getPacErrorLabel_GenerationOption();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getSelectedEntities <em>Selected Entities</em>}'.
   */
  EReference getPacErrorLabel_SelectedEntities();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getDestinationProject <em>Destination Project</em>}'.
   */
  EAttribute getPacErrorLabel_DestinationProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getDestinationFolder <em>Destination Folder</em>}'.
   */
  EAttribute getPacErrorLabel_DestinationFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getSpecificErrorLabelFile <em>Specific Error Label File</em>}'.
   */
  EAttribute getPacErrorLabel_SpecificErrorLabelFile();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getExternalName <em>External Name</em>}'.
   */
  EAttribute getPacErrorLabel_ExternalName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacErrorLabel_GenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabel#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacErrorLabel_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected <em>Error Label Entities Selected</em>}'.
   */
  EClass getPacErrorLabelEntitiesSelected();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelEntitiesSelected#getRadicalEntity <em>Radical Entity</em>}'.
   */
  EReference getPacErrorLabelEntitiesSelected_RadicalEntity();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCopybook <em>Copybook</em>}'.
   */
  EClass getPacCopybook();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacCopybook_GenerationParameter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getDataStructure <em>Data Structure</em>}'.
   */
  EReference getPacCopybook_DataStructure();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getPacBlockBase <em>Pac Block Base</em>}'.
   */
  EReference getPacCopybook_PacBlockBase();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolProject <em>Cobol Project</em>}'.
   */
  EAttribute getPacCopybook_CobolProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolFolder <em>Cobol Folder</em>}'.
   */
  EAttribute getPacCopybook_CobolFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getGenerationType <em>Generation Type</em>}'.
   */
  EAttribute getPacCopybook_GenerationType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getDSCodeType <em>DS Code Type</em>}'.
   */
  EAttribute getPacCopybook_DSCodeType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getExternalName <em>External Name</em>}'.
   */
  EAttribute getPacCopybook_ExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolLocationCode <em>Cobol Location Code</em>}'.
   */
  EAttribute getPacCopybook_CobolLocationCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getCobolType <em>Cobol Type</em>}'.
   */
  EAttribute getPacCopybook_CobolType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getFormatType <em>Format Type</em>}'.
   */
  EAttribute getPacCopybook_FormatType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getRecordType <em>Record Type</em>}'.
   */
  EAttribute getPacCopybook_RecordType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getRecordLevel <em>Record Level</em>}'.
   */
  EAttribute getPacCopybook_RecordLevel();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getPresIndicator <em>Pres Indicator</em>}'.
   */
  EAttribute getPacCopybook_PresIndicator();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getEntitiesSelected <em>Entities Selected</em>}'.
   */
  EReference getPacCopybook_EntitiesSelected();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getDatastructureCode <em>Datastructure Code</em>}'.
   */
  EAttribute getPacCopybook_DatastructureCode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacCopybook_GenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacCopybook_GCLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacCopybook#isInputAidParameter <em>Input Aid Parameter</em>}'.
   */
  EAttribute getPacCopybook_InputAidParameter();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected <em>Copybook Entities Selected</em>}'.
   */
  EClass getPacCopybookEntitiesSelected();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCopybookEntitiesSelected#getDataAggregate <em>Data Aggregate</em>}'.
   */
  EReference getPacCopybookEntitiesSelected_DataAggregate();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension <em>Reference Type Extension</em>}'.
   */
  EClass getPacReferenceTypeExtension();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension#getDataElement <em>Data Element</em>}'.
   */
  EReference getPacReferenceTypeExtension_DataElement();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder <em>Abstract Dialog Folder</em>}'.
   */
  EClass getPacAbstractDialogFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getCobolType <em>Cobol Type</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_CobolType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getMapType <em>Map Type</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_MapType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getLockOption <em>Lock Option</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_LockOption();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getPaginationMode <em>Pagination Mode</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_PaginationMode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getExternalName <em>External Name</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_ExternalName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getErrorServer <em>Error Server</em>}'.
   */
  EReference getPacAbstractDialogFolder_ErrorServer();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacAbstractDialogFolder_GenerationParameter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getCobolProject <em>Cobol Project</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_CobolProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getCobolFolder <em>Cobol Folder</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_CobolFolder();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacAbstractDialogFolder_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacAbstractDialogFolder_GOLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacAbstractDialogFolder_GenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getPacRootNode <em>Pac Root Node</em>}'.
   */
  EReference getPacAbstractDialogFolder_PacRootNode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getCPLines <em>CP Lines</em>}'.
   */
  EReference getPacAbstractDialogFolder_CPLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_SkeletonLanguage();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getDestinationProject <em>Destination Project</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_DestinationProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolder#getDestinationFolder <em>Destination Folder</em>}'.
   */
  EAttribute getPacAbstractDialogFolder_DestinationFolder();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder <em>Dialog Folder</em>}'.
   */
  EClass getPacDialogFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferCodeInFolder <em>Buffer Code In Folder</em>}'.
   */
  EAttribute getPacDialogFolder_BufferCodeInFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferDescriptionType <em>Buffer Description Type</em>}'.
   */
  EAttribute getPacDialogFolder_BufferDescriptionType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBufferExternalName <em>Buffer External Name</em>}'.
   */
  EAttribute getPacDialogFolder_BufferExternalName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolder#getBuffer <em>Buffer</em>}'.
   */
  EReference getPacDialogFolder_Buffer();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacFolder <em>Folder</em>}'.
   */
  EClass getPacFolder();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacFolder#getPacDialogFolder <em>Pac Dialog Folder</em>}'.
   */
  EReference getPacFolder_PacDialogFolder();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacRootNode <em>Root Node</em>}'.
   */
  EClass getPacRootNode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacRootNode#getChildNodes <em>Child Nodes</em>}'.
   */
  EReference getPacRootNode_ChildNodes();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractNode <em>Abstract Node</em>}'.
   */
  EClass getPacAbstractNode();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractNode#getPacServer <em>Pac Server</em>}'.
   */
  EReference getPacAbstractNode_PacServer();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractNode#getLogicalView <em>Logical View</em>}'.
   */
  EReference getPacAbstractNode_LogicalView();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractNode#getNodeCode <em>Node Code</em>}'.
   */
  EAttribute getPacAbstractNode_NodeCode();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacChildNode <em>Child Node</em>}'.
   */
  EClass getPacChildNode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacChildNode#getTypeNode <em>Type Node</em>}'.
   */
  EAttribute getPacChildNode_TypeNode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacChildNode#getCardinality <em>Cardinality</em>}'.
   */
  EAttribute getPacChildNode_Cardinality();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacChildNode#getDisplayKeys <em>Display Keys</em>}'.
   */
  EReference getPacChildNode_DisplayKeys();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacChildNode#getSubschema <em>Subschema</em>}'.
   */
  EAttribute getPacChildNode_Subschema();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacChildNode#getChildNodes <em>Child Nodes</em>}'.
   */
  EReference getPacChildNode_ChildNodes();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey <em>Node Display Key</em>}'.
   */
  EClass getPacNodeDisplayKey();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey#getDataElementKey <em>Data Element Key</em>}'.
   */
  EReference getPacNodeDisplayKey_DataElementKey();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacNodeDisplayKey#getDataElementSource <em>Data Element Source</em>}'.
   */
  EReference getPacNodeDisplayKey_DataElementSource();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor <em>Abstract Dialog Communication Monitor</em>}'.
   */
  EClass getPacAbstractDialogCommunicationMonitor();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getPacDialogServer <em>Pac Dialog Server</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_PacDialogServer();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_GenerationParameter();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getMessageSize <em>Message Size</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_MessageSize();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getErrorMessageSent <em>Error Message Sent</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_ErrorMessageSent();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getCobolType <em>Cobol Type</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_CobolType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getMapType <em>Map Type</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_MapType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getExternalName <em>External Name</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_ExternalName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getCommunicationType <em>Communication Type</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_CommunicationType();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getTransactionCode <em>Transaction Code</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_TransactionCode();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getCobolFolder <em>Cobol Folder</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_CobolFolder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getCobolProject <em>Cobol Project</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_CobolProject();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getCPLines <em>CP Lines</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_CPLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getWorkingFileOrganization <em>Working File Organization</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_WorkingFileOrganization();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getWorkingFileExternalName <em>Working File External Name</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_WorkingFileExternalName();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getWorkingPacBlockBase <em>Working Pac Block Base</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_WorkingPacBlockBase();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_GCLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getGELines <em>GE Lines</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_GELines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getGOLines <em>GO Lines</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_GOLines();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_GenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getWorkingFile <em>Working File</em>}'.
   */
  EReference getPacAbstractDialogCommunicationMonitor_WorkingFile();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogCommunicationMonitor#getSkeletonLanguage <em>Skeleton Language</em>}'.
   */
  EAttribute getPacAbstractDialogCommunicationMonitor_SkeletonLanguage();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDialogCommunicationMonitor <em>Dialog Communication Monitor</em>}'.
   */
  EClass getPacDialogCommunicationMonitor();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor <em>Communication Monitor</em>}'.
   */
  EClass getPacCommunicationMonitor();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacCommunicationMonitor#getPacDialogCommunicationMonitor <em>Pac Dialog Communication Monitor</em>}'.
   */
  EReference getPacCommunicationMonitor_PacDialogCommunicationMonitor();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView <em>Abstract Dialog Folder View</em>}'.
   */
  EClass getPacAbstractDialogFolderView();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getGenerationParameter <em>Generation Parameter</em>}'.
   */
  EReference getPacAbstractDialogFolderView_GenerationParameter();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getFolder <em>Folder</em>}'.
   */
  EReference getPacAbstractDialogFolderView_Folder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getComposition <em>Composition</em>}'.
   */
  EAttribute getPacAbstractDialogFolderView_Composition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getPrefixClass <em>Prefix Class</em>}'.
   */
  EAttribute getPacAbstractDialogFolderView_PrefixClass();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getGenerationHeader <em>Generation Header</em>}'.
   */
  EReference getPacAbstractDialogFolderView_GenerationHeader();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacAbstractDialogFolderView_GCLines();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getDestinationProject <em>Destination Project</em>}'.
   */
  EAttribute getPacAbstractDialogFolderView_DestinationProject();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacAbstractDialogFolderView#getDestinationFolder <em>Destination Folder</em>}'.
   */
  EAttribute getPacAbstractDialogFolderView_DestinationFolder();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacDialogFolderView <em>Dialog Folder View</em>}'.
   */
  EClass getPacDialogFolderView();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacFolderView <em>Folder View</em>}'.
   */
  EClass getPacFolderView();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacFolderView#getPacDialogFolderView <em>Pac Dialog Folder View</em>}'.
   */
  EReference getPacFolderView_PacDialogFolderView();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacMetaEntity <em>Meta Entity</em>}'.
   */
  EClass getPacMetaEntity();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacMetaEntity#getGCLines <em>GC Lines</em>}'.
   */
  EReference getPacMetaEntity_GCLines();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacOptionLine <em>Option Line</em>}'.
   */
  EClass getPacOptionLine();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.pacbase.PacOptionLine#getOptions <em>Options</em>}'.
   */
  EAttribute getPacOptionLine_Options();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.pacbase.PacAssignedTextLine <em>Assigned Text Line</em>}'.
   */
  EClass getPacAssignedTextLine();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.pacbase.PacAssignedTextLine#getAssignedFrom <em>Assigned From</em>}'.
   */
  EReference getPacAssignedTextLine_AssignedFrom();

  /**
   * Returns the meta object for the inherited reference that the class shows under this name.
   */
  EReference getPacFolder_PacRootNode();

  /**
   * Returns the meta object for the inherited reference that the class shows under this name.
   */
  EReference getPacCommunicationMonitor_PacDialogServer();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDirectionValues <em>Direction Values</em>}'.
   */
  EEnum getPacDirectionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacLimitToValues <em>Limit To Values</em>}'.
   */
  EEnum getPacLimitToValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacVisionValues <em>Vision Values</em>}'.
   */
  EEnum getPacVisionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacAccessModeValues <em>Access Mode Values</em>}'.
   */
  EEnum getPacAccessModeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacIOModeValues <em>IO Mode Values</em>}'.
   */
  EEnum getPacIOModeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacUnitTypeValues <em>Unit Type Values</em>}'.
   */
  EEnum getPacUnitTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacUsageValues <em>Usage Values</em>}'.
   */
  EEnum getPacUsageValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacOrganizationValues <em>Organization Values</em>}'.
   */
  EEnum getPacOrganizationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacFormatTypeValues <em>Format Type Values</em>}'.
   */
  EEnum getPacFormatTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedDescriptionTypeValues <em>Generated Description Type Values</em>}'.
   */
  EEnum getPacGeneratedDescriptionTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCobolRecordLevelValues <em>Cobol Record Level Values</em>}'.
   */
  EEnum getPacCobolRecordLevelValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacBlockModeValues <em>Block Mode Values</em>}'.
   */
  EEnum getPacBlockModeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacPhysicalUnitTypeComplementValues <em>Physical Unit Type Complement Values</em>}'.
   */
  EEnum getPacPhysicalUnitTypeComplementValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacBlockTypeValues <em>Block Type Values</em>}'.
   */
  EEnum getPacBlockTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacReportTypeValues <em>Report Type Values</em>}'.
   */
  EEnum getPacReportTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacReportNatureValues <em>Report Nature Values</em>}'.
   */
  EEnum getPacReportNatureValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacWriteOptionValues <em>Write Option Values</em>}'.
   */
  EEnum getPacWriteOptionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacEditionLineJumpTypeValues <em>Edition Line Jump Type Values</em>}'.
   */
  EEnum getPacEditionLineJumpTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacEditionLineTotalisationTypeValues <em>Edition Line Totalisation Type Values</em>}'.
   */
  EEnum getPacEditionLineTotalisationTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCategoryTypeValues <em>Category Type Values</em>}'.
   */
  EEnum getPacCategoryTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacLabelJumpTypeValues <em>Label Jump Type Values</em>}'.
   */
  EEnum getPacLabelJumpTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacProgramVariantValues <em>Program Variant Values</em>}'.
   */
  EEnum getPacProgramVariantValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedLanguageValues <em>Generated Language Values</em>}'.
   */
  EEnum getPacGeneratedLanguageValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacMapTypeValues <em>Map Type Values</em>}'.
   */
  EEnum getPacMapTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCenturySystemDateValues <em>Century System Date Values</em>}'.
   */
  EEnum getPacCenturySystemDateValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedDateFormatValues <em>Generated Date Format Values</em>}'.
   */
  EEnum getPacGeneratedDateFormatValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCommentsInsertionOptionValues <em>Comments Insertion Option Values</em>}'.
   */
  EEnum getPacCommentsInsertionOptionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedSkeletonLanguageValues <em>Generated Skeleton Language Values</em>}'.
   */
  EEnum getPacGeneratedSkeletonLanguageValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacMergePriorityValues <em>Merge Priority Values</em>}'.
   */
  EEnum getPacMergePriorityValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacPresentationOptionValues <em>Presentation Option Values</em>}'.
   */
  EEnum getPacPresentationOptionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacProgramStructureValues <em>Program Structure Values</em>}'.
   */
  EEnum getPacProgramStructureValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacPresenceValidationValues <em>Presence Validation Values</em>}'.
   */
  EEnum getPacPresenceValidationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacWLineTypeValues <em>W Line Type Values</em>}'.
   */
  EEnum getPacWLineTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCodasylRecordTypeValues <em>Codasyl Record Type Values</em>}'.
   */
  EEnum getPacCodasylRecordTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacKLineOrderValues <em>K Line Order Values</em>}'.
   */
  EEnum getPacKLineOrderValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacSQLRecordTypeValues <em>SQL Record Type Values</em>}'.
   */
  EEnum getPacSQLRecordTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacGeneratedTransactionTypeValues <em>Generated Transaction Type Values</em>}'.
   */
  EEnum getPacGeneratedTransactionTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacKeyTypeValues <em>Key Type Values</em>}'.
   */
  EEnum getPacKeyTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseTypeValues <em>Block Base Type Values</em>}'.
   */
  EEnum getPacBlockBaseTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseGenerationOptionValues <em>Block Base Generation Option Values</em>}'.
   */
  EEnum getPacBlockBaseGenerationOptionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacPresenceCheckValues <em>Presence Check Values</em>}'.
   */
  EEnum getPacPresenceCheckValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacTransferDirectionValues <em>Transfer Direction Values</em>}'.
   */
  EEnum getPacTransferDirectionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDataAggregateTypeValues <em>Data Aggregate Type Values</em>}'.
   */
  EEnum getPacDataAggregateTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacTableLineTypeValues <em>Table Line Type Values</em>}'.
   */
  EEnum getPacTableLineTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues <em>Data Element Type Values</em>}'.
   */
  EEnum getPacDataElementTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDataElementInternalUsageValues <em>Data Element Internal Usage Values</em>}'.
   */
  EEnum getPacDataElementInternalUsageValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacBlankWhenZeroValues <em>Blank When Zero Values</em>}'.
   */
  EEnum getPacBlankWhenZeroValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDataUnitTypeValues <em>Data Unit Type Values</em>}'.
   */
  EEnum getPacDataUnitTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacSocrateCharacteristicTypeValues <em>Socrate Characteristic Type Values</em>}'.
   */
  EEnum getPacSocrateCharacteristicTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacSocrateAuthorizationValues <em>Socrate Authorization Values</em>}'.
   */
  EEnum getPacSocrateAuthorizationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacClassControlValues <em>Class Control Values</em>}'.
   */
  EEnum getPacClassControlValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDialogTypeValues <em>Dialog Type Values</em>}'.
   */
  EEnum getPacDialogTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacIntensityAttributeValues <em>Intensity Attribute Values</em>}'.
   */
  EEnum getPacIntensityAttributeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacPresentationAttributeValues <em>Presentation Attribute Values</em>}'.
   */
  EEnum getPacPresentationAttributeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacColorAttributeValues <em>Color Attribute Values</em>}'.
   */
  EEnum getPacColorAttributeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacLabelPresentationValues <em>Label Presentation Values</em>}'.
   */
  EEnum getPacLabelPresentationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCobolTypeValues <em>Cobol Type Values</em>}'.
   */
  EEnum getPacCobolTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenCategoryNatureValues <em>Screen Category Nature Values</em>}'.
   */
  EEnum getPacScreenCategoryNatureValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenGenerationLimitValues <em>Screen Generation Limit Values</em>}'.
   */
  EEnum getPacScreenGenerationLimitValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenReceptionUseValues <em>Screen Reception Use Values</em>}'.
   */
  EEnum getPacScreenReceptionUseValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenDisplayUseValues <em>Screen Display Use Values</em>}'.
   */
  EEnum getPacScreenDisplayUseValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenControlBreakValues <em>Screen Control Break Values</em>}'.
   */
  EEnum getPacScreenControlBreakValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenOrganizationValues <em>Screen Organization Values</em>}'.
   */
  EEnum getPacScreenOrganizationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenDescriptionTypeValues <em>Screen Description Type Values</em>}'.
   */
  EEnum getPacScreenDescriptionTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenSubSchemaValues <em>Screen Sub Schema Values</em>}'.
   */
  EEnum getPacScreenSubSchemaValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacClientOrganizationValues <em>Client Organization Values</em>}'.
   */
  EEnum getPacClientOrganizationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacClientReceptionUseValues <em>Client Reception Use Values</em>}'.
   */
  EEnum getPacClientReceptionUseValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacClientDisplayUseValues <em>Client Display Use Values</em>}'.
   */
  EEnum getPacClientDisplayUseValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacServerOrganizationValues <em>Server Organization Values</em>}'.
   */
  EEnum getPacServerOrganizationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacServerReceptionUseValues <em>Server Reception Use Values</em>}'.
   */
  EEnum getPacServerReceptionUseValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacServerDisplayUseValues <em>Server Display Use Values</em>}'.
   */
  EEnum getPacServerDisplayUseValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenRecordTypeValues <em>Screen Record Type Values</em>}'.
   */
  EEnum getPacScreenRecordTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenPositionTypeValues <em>Screen Position Type Values</em>}'.
   */
  EEnum getPacScreenPositionTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationValues <em>Error File Organization Values</em>}'.
   */
  EEnum getPacErrorFileOrganizationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues <em>Error File Organization Server Values</em>}'.
   */
  EEnum getPacErrorFileOrganizationServerValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDialogMonitorCallTypeValues <em>Dialog Monitor Call Type Values</em>}'.
   */
  EEnum getPacDialogMonitorCallTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenLabelNatureValues <em>Screen Label Nature Values</em>}'.
   */
  EEnum getPacScreenLabelNatureValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenCECategoryNatureValues <em>Screen CE Category Nature Values</em>}'.
   */
  EEnum getPacScreenCECategoryNatureValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenFieldTypeValues <em>Screen Field Type Values</em>}'.
   */
  EEnum getPacScreenFieldTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenFieldNatureValues <em>Screen Field Nature Values</em>}'.
   */
  EEnum getPacScreenFieldNatureValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenPresenceCheckValues <em>Screen Presence Check Values</em>}'.
   */
  EEnum getPacScreenPresenceCheckValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenActionCodeValues <em>Screen Action Code Values</em>}'.
   */
  EEnum getPacScreenActionCodeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenUpdateOptionValues <em>Screen Update Option Values</em>}'.
   */
  EEnum getPacScreenUpdateOptionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacScreenSourceTypeValues <em>Screen Source Type Values</em>}'.
   */
  EEnum getPacScreenSourceTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues <em>Dialog Generated Language Values</em>}'.
   */
  EEnum getPacDialogGeneratedLanguageValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues <em>Text Line Type Values</em>}'.
   */
  EEnum getPacTextLineTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacBlockBaseFamilyValues <em>Block Base Family Values</em>}'.
   */
  EEnum getPacBlockBaseFamilyValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacLogicalViewDataTypeValues <em>Logical View Data Type Values</em>}'.
   */
  EEnum getPacLogicalViewDataTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacLVPresenceCheckValues <em>LV Presence Check Values</em>}'.
   */
  EEnum getPacLVPresenceCheckValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacDialogServerTypeValues <em>Dialog Server Type Values</em>}'.
   */
  EEnum getPacDialogServerTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues <em>Reference Type Values</em>}'.
   */
  EEnum getPacReferenceTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacInputAidTypeValues <em>Input Aid Type Values</em>}'.
   */
  EEnum getPacInputAidTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacInputAidDescriptionLineTypeValues <em>Input Aid Description Line Type Values</em>}'.
   */
  EEnum getPacInputAidDescriptionLineTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacInputAidCallTypeLineValues <em>Input Aid Call Type Line Values</em>}'.
   */
  EEnum getPacInputAidCallTypeLineValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacFreeReferenceTypeValues <em>Free Reference Type Values</em>}'.
   */
  EEnum getPacFreeReferenceTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationTypeValues <em>Error Label Generation Type Values</em>}'.
   */
  EEnum getPacErrorLabelGenerationTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacErrorLabelGenerationOptionValues <em>Error Label Generation Option Values</em>}'.
   */
  EEnum getPacErrorLabelGenerationOptionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCopybookGenerationTypeValues <em>Copybook Generation Type Values</em>}'.
   */
  EEnum getPacCopybookGenerationTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCopybookDSCodeTypeValues <em>Copybook DS Code Type Values</em>}'.
   */
  EEnum getPacCopybookDSCodeTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCopybookCobolLocationCodeValues <em>Copybook Cobol Location Code Values</em>}'.
   */
  EEnum getPacCopybookCobolLocationCodeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCopybookPresIndicatorValues <em>Copybook Pres Indicator Values</em>}'.
   */
  EEnum getPacCopybookPresIndicatorValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacLockOptionValues <em>Lock Option Values</em>}'.
   */
  EEnum getPacLockOptionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacPaginationModeValues <em>Pagination Mode Values</em>}'.
   */
  EEnum getPacPaginationModeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacTypeNodeValues <em>Type Node Values</em>}'.
   */
  EEnum getPacTypeNodeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCardinalityValues <em>Cardinality Values</em>}'.
   */
  EEnum getPacCardinalityValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacErrorMessageSentValues <em>Error Message Sent Values</em>}'.
   */
  EEnum getPacErrorMessageSentValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacCommunicationTypeValues <em>Communication Type Values</em>}'.
   */
  EEnum getPacCommunicationTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacWorkingFileOrganizationValues <em>Working File Organization Values</em>}'.
   */
  EEnum getPacWorkingFileOrganizationValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacTimestampFractionValues <em>Timestamp Fraction Values</em>}'.
   */
  EEnum getPacTimestampFractionValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacTimezoneValues <em>Timezone Values</em>}'.
   */
  EEnum getPacTimezoneValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacSwitchIndicatorValues <em>Switch Indicator Values</em>}'.
   */
  EEnum getPacSwitchIndicatorValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorTypeValues <em>Attribute Indicator Type Values</em>}'.
   */
  EEnum getPacAttributeIndicatorTypeValues();

  /**
   * Returns the meta object for enum '{@link com.ibm.pdp.mdl.pacbase.PacAttributeIndicatorValues <em>Attribute Indicator Values</em>}'.
   */
  EEnum getPacAttributeIndicatorValues();

  /**
   * Returns the factory that creates the instances of the model.
   */
  PacbaseFactory getPacbaseFactory();

  /**
   * Defines literals for the meta objects that represent each class, each feature of each class
   * and each enum.
   */
  interface Literals {

    EClass PAC_CALL_LINE = eINSTANCE.getPacCallLine();

    EReference PAC_CALL_LINE__FILTER = eINSTANCE.getPacCallLine_Filter();

    EReference PAC_CALL_LINE__CALLED_INSTANCE = eINSTANCE.getPacCallLine_CalledInstance();

    EAttribute PAC_CALL_LINE__DESCRIPTION = eINSTANCE.getPacCallLine_Description();

    EReference PAC_CALL_LINE__WHERE_FIELDS = eINSTANCE.getPacCallLine_WhereFields();

    EClass PAC_VOLUME_LINE = eINSTANCE.getPacVolumeLine();

    EAttribute PAC_VOLUME_LINE__APPENDIX = eINSTANCE.getPacVolumeLine_Appendix();

    EAttribute PAC_VOLUME_LINE__PAGE_BREAK = eINSTANCE.getPacVolumeLine_PageBreak();

    EAttribute PAC_VOLUME_LINE__NB_LINE_BREAK = eINSTANCE.getPacVolumeLine_NbLineBreak();

    EAttribute PAC_VOLUME_LINE__CHAPTER = eINSTANCE.getPacVolumeLine_Chapter();

    EAttribute PAC_VOLUME_LINE__SUB_CHAPTER = eINSTANCE.getPacVolumeLine_SubChapter();

    EClass PAC_FILTER = eINSTANCE.getPacFilter();

    EAttribute PAC_FILTER__CLASSES = eINSTANCE.getPacFilter_Classes();

    EReference PAC_FILTER__RETAINED_CLASSES = eINSTANCE.getPacFilter_RetainedClasses();

    EClass PAC_CLASS = eINSTANCE.getPacClass();

    EAttribute PAC_CLASS__NAME = eINSTANCE.getPacClass_Name();

    EReference PAC_CLASS__RETAINED_FEATURES = eINSTANCE.getPacClass_RetainedFeatures();

    EClass PAC_FEATURE = eINSTANCE.getPacFeature();

    EAttribute PAC_FEATURE__NAME = eINSTANCE.getPacFeature_Name();

    EClass PAC_FIELD = eINSTANCE.getPacField();

    EAttribute PAC_FIELD__NAME = eINSTANCE.getPacField_Name();

    EAttribute PAC_FIELD__VALUE = eINSTANCE.getPacField_Value();

    EClass PAC_REFERENCE_REQUEST = eINSTANCE.getPacReferenceRequest();

    EReference PAC_REFERENCE_REQUEST__FROM_INSTANCE = eINSTANCE.getPacReferenceRequest_FromInstance();

    EAttribute PAC_REFERENCE_REQUEST__RECURSIVE = eINSTANCE.getPacReferenceRequest_Recursive();

    EAttribute PAC_REFERENCE_REQUEST__DIRECTION = eINSTANCE.getPacReferenceRequest_Direction();

    EClass PAC_REQUEST = eINSTANCE.getPacRequest();

    EClass PAC_REQUEST_LINE = eINSTANCE.getPacRequestLine();

    EReference PAC_REQUEST_LINE__REQUEST = eINSTANCE.getPacRequestLine_Request();

    EReference PAC_REQUEST_LINE__FILTER = eINSTANCE.getPacRequestLine_Filter();

    EClass PAC_SEARCH_REQUEST = eINSTANCE.getPacSearchRequest();

    EAttribute PAC_SEARCH_REQUEST__EXPRESSION = eINSTANCE.getPacSearchRequest_Expression();

    EAttribute PAC_SEARCH_REQUEST__CASE_SENSITIVE = eINSTANCE.getPacSearchRequest_CaseSensitive();

    EAttribute PAC_SEARCH_REQUEST__SEARCH_FOR = eINSTANCE.getPacSearchRequest_SearchFor();

    EAttribute PAC_SEARCH_REQUEST__LIMIT_TO = eINSTANCE.getPacSearchRequest_LimitTo();

    EAttribute PAC_SEARCH_REQUEST__CONTEXT = eINSTANCE.getPacSearchRequest_Context();

    EAttribute PAC_SEARCH_REQUEST__VISION = eINSTANCE.getPacSearchRequest_Vision();

    EClass PAC_TITLE_LINE = eINSTANCE.getPacTitleLine();

    EAttribute PAC_TITLE_LINE__LEVEL = eINSTANCE.getPacTitleLine_Level();

    EAttribute PAC_TITLE_LINE__TEXT = eINSTANCE.getPacTitleLine_Text();

    EClass PAC_VOLUME = eINSTANCE.getPacVolume();

    EReference PAC_VOLUME__DLINES = eINSTANCE.getPacVolume_DLines();

    EReference PAC_VOLUME__GC_LINES = eINSTANCE.getPacVolume_GCLines();

    EClass PAC_GLINE = eINSTANCE.getPacGLine();

    EAttribute PAC_GLINE__LINE_TYPE = eINSTANCE.getPacGLine_LineType();

    EAttribute PAC_GLINE__DESCRIPTION = eINSTANCE.getPacGLine_Description();

    EReference PAC_GLINE__LINKED_ENTITY = eINSTANCE.getPacGLine_LinkedEntity();

    EClass PAC_ABSTRACT_WLINE = eINSTANCE.getPacAbstractWLine();

    EAttribute PAC_ABSTRACT_WLINE__COBOL_POSITION = eINSTANCE.getPacAbstractWLine_CobolPosition();

    EAttribute PAC_ABSTRACT_WLINE__LINE_NUMBER = eINSTANCE.getPacAbstractWLine_LineNumber();

    EAttribute PAC_ABSTRACT_WLINE__OCCURS = eINSTANCE.getPacAbstractWLine_Occurs();

    EClass PAC_ABSTRACT_CD_LINE = eINSTANCE.getPacAbstractCDLine();

    EAttribute PAC_ABSTRACT_CD_LINE__EXTERNAL_NAME = eINSTANCE.getPacAbstractCDLine_ExternalName();

    EAttribute PAC_ABSTRACT_CD_LINE__ACCESS_MODE = eINSTANCE.getPacAbstractCDLine_AccessMode();

    EAttribute PAC_ABSTRACT_CD_LINE__IO_MODE = eINSTANCE.getPacAbstractCDLine_IOMode();

    EAttribute PAC_ABSTRACT_CD_LINE__UNIT_TYPE = eINSTANCE.getPacAbstractCDLine_UnitType();

    EAttribute PAC_ABSTRACT_CD_LINE__USAGE = eINSTANCE.getPacAbstractCDLine_Usage();

    EReference PAC_ABSTRACT_CD_LINE__COMMON_DESCRIPTION = eINSTANCE.getPacAbstractCDLine_CommonDescription();

    EAttribute PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE = eINSTANCE.getPacAbstractCDLine_PhysicalUnitType();

    EAttribute PAC_ABSTRACT_CD_LINE__PHYSICAL_UNIT_TYPE_COMPLEMENT = eINSTANCE.getPacAbstractCDLine_PhysicalUnitTypeComplement();

    EAttribute PAC_ABSTRACT_CD_LINE__ACCESS_KEY_DATA_ELEMENT_CODE = eINSTANCE.getPacAbstractCDLine_AccessKeyDataElementCode();

    EAttribute PAC_ABSTRACT_CD_LINE__BLOCK_FACTOR = eINSTANCE.getPacAbstractCDLine_BlockFactor();

    EAttribute PAC_ABSTRACT_CD_LINE__BLOCK_TYPE = eINSTANCE.getPacAbstractCDLine_BlockType();

    EClass PAC_COMMON_LINE_DESCRIPTION = eINSTANCE.getPacCommonLineDescription();

    EAttribute PAC_COMMON_LINE_DESCRIPTION__CODE_IN_PROGRAM = eINSTANCE.getPacCommonLineDescription_CodeInProgram();

    EAttribute PAC_COMMON_LINE_DESCRIPTION__ORGANIZATION = eINSTANCE.getPacCommonLineDescription_Organization();

    EAttribute PAC_COMMON_LINE_DESCRIPTION__FORMAT_TYPE = eINSTANCE.getPacCommonLineDescription_FormatType();

    EAttribute PAC_COMMON_LINE_DESCRIPTION__SUB_SCHEME = eINSTANCE.getPacCommonLineDescription_SubScheme();

    EAttribute PAC_COMMON_LINE_DESCRIPTION__GENERATED_DESCRIPTION_TYPE = eINSTANCE.getPacCommonLineDescription_GeneratedDescriptionType();

    EAttribute PAC_COMMON_LINE_DESCRIPTION__COBOL_RECORD_LEVEL = eINSTANCE.getPacCommonLineDescription_CobolRecordLevel();

    EAttribute PAC_COMMON_LINE_DESCRIPTION__BLOCK_MODE = eINSTANCE.getPacCommonLineDescription_BlockMode();

    EClass PAC_CD_LINE_DATA_STRUCTURE = eINSTANCE.getPacCDLineDataStructure();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__BREAK_LEVEL = eINSTANCE.getPacCDLineDataStructure_BreakLevel();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__SYNC_LEVEL = eINSTANCE.getPacCDLineDataStructure_SyncLevel();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__SORT_KEYS = eINSTANCE.getPacCDLineDataStructure_SortKeys();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__RESULT_DATA_STRUCTURE_CODE = eINSTANCE.getPacCDLineDataStructure_ResultDataStructureCode();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__SOURCE_DATA_STRUCTURE_CODE = eINSTANCE.getPacCDLineDataStructure_SourceDataStructureCode();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__TRANSACTION_BREAK_LEVEL = eINSTANCE.getPacCDLineDataStructure_TransactionBreakLevel();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__FILE_STATUS = eINSTANCE.getPacCDLineDataStructure_FileStatus();

    EAttribute PAC_CD_LINE_DATA_STRUCTURE__RECORD_TYPE_DATA_ELEMENT_CODE = eINSTANCE.getPacCDLineDataStructure_RecordTypeDataElementCode();

    EReference PAC_CD_LINE_DATA_STRUCTURE__DATA_STRUCTURE_CALLS = eINSTANCE.getPacCDLineDataStructure_DataStructureCalls();

    EClass PAC_DATA_STRUCTURE_CALL = eINSTANCE.getPacDataStructureCall();

    EReference PAC_DATA_STRUCTURE_CALL__SEGMENT_CALLS = eINSTANCE.getPacDataStructureCall_SegmentCalls();

    EReference PAC_DATA_STRUCTURE_CALL__DATA_STRUCTURE = eINSTANCE.getPacDataStructureCall_DataStructure();

    EClass PAC_ABSTRACT_CALL = eINSTANCE.getPacAbstractCall();

    EAttribute PAC_ABSTRACT_CALL__COBOL_POSITION = eINSTANCE.getPacAbstractCall_CobolPosition();

    EClass PAC_SEGMENT_CALL = eINSTANCE.getPacSegmentCall();

    EAttribute PAC_SEGMENT_CALL__CODE_IN_PROGRAM = eINSTANCE.getPacSegmentCall_CodeInProgram();

    EReference PAC_SEGMENT_CALL__SEGMENT = eINSTANCE.getPacSegmentCall_Segment();

    EClass PAC_CD_LINE_REPORT = eINSTANCE.getPacCDLineReport();

    EReference PAC_CD_LINE_REPORT__REPORT_CALLS = eINSTANCE.getPacCDLineReport_ReportCalls();

    EClass PAC_REPORT_CALL = eINSTANCE.getPacReportCall();

    EReference PAC_REPORT_CALL__REPORT = eINSTANCE.getPacReportCall_Report();

    EAttribute PAC_REPORT_CALL__SUFFIX_IN_PROGRAM = eINSTANCE.getPacReportCall_SuffixInProgram();

    EClass PAC_REPORT = eINSTANCE.getPacReport();

    EAttribute PAC_REPORT__REPORT_TYPE = eINSTANCE.getPacReport_ReportType();

    EAttribute PAC_REPORT__REPORT_NATURE = eINSTANCE.getPacReport_ReportNature();

    EAttribute PAC_REPORT__LABEL_LENGTH = eINSTANCE.getPacReport_LabelLength();

    EAttribute PAC_REPORT__INTEGER_PART_LENGTH = eINSTANCE.getPacReport_IntegerPartLength();

    EAttribute PAC_REPORT__DECIMAL_PART_LENGTH = eINSTANCE.getPacReport_DecimalPartLength();

    EAttribute PAC_REPORT__REPORT_COMMENT = eINSTANCE.getPacReport_ReportComment();

    EAttribute PAC_REPORT__LINE_LENGTH = eINSTANCE.getPacReport_LineLength();

    EAttribute PAC_REPORT__LINES_PER_PAGE = eINSTANCE.getPacReport_LinesPerPage();

    EAttribute PAC_REPORT__TABLE_SIZE = eINSTANCE.getPacReport_TableSize();

    EAttribute PAC_REPORT__WRITE_OPTION = eINSTANCE.getPacReport_WriteOption();

    EAttribute PAC_REPORT__SECTION_PRIORITY = eINSTANCE.getPacReport_SectionPriority();

    EAttribute PAC_REPORT__EDITION_COMMENT = eINSTANCE.getPacReport_EditionComment();

    EAttribute PAC_REPORT__EDITION_CONDITION = eINSTANCE.getPacReport_EditionCondition();

    EReference PAC_REPORT__NAMESPACE = eINSTANCE.getPacReport_Namespace();

    EReference PAC_REPORT__CE_LINES = eINSTANCE.getPacReport_CELines();

    EReference PAC_REPORT__SPOOL_STRUCTURE = eINSTANCE.getPacReport_SpoolStructure();

    EReference PAC_REPORT__DLINES = eINSTANCE.getPacReport_DLines();

    EReference PAC_REPORT__LLINES = eINSTANCE.getPacReport_LLines();

    EReference PAC_REPORT__GC_LINES = eINSTANCE.getPacReport_GCLines();

    EReference PAC_REPORT__GENERATION_PARAMETER = eINSTANCE.getPacReport_GenerationParameter();

    EClass PAC_NAMESPACE = eINSTANCE.getPacNamespace();

    EAttribute PAC_NAMESPACE__BASE = eINSTANCE.getPacNamespace_Base();

    EAttribute PAC_NAMESPACE__SESSION = eINSTANCE.getPacNamespace_Session();

    EAttribute PAC_NAMESPACE__TIMESTAMP = eINSTANCE.getPacNamespace_Timestamp();

    EAttribute PAC_NAMESPACE__LIBRARY_NAME = eINSTANCE.getPacNamespace_LibraryName();

    EAttribute PAC_NAMESPACE__LIBRARY_NAMES = eINSTANCE.getPacNamespace_LibraryNames();

    EClass PAC_STRUCTURE = eINSTANCE.getPacStructure();

    EAttribute PAC_STRUCTURE__STRUCTURE_ID = eINSTANCE.getPacStructure_StructureID();

    EReference PAC_STRUCTURE__TARGETS = eINSTANCE.getPacStructure_Targets();

    EClass PAC_TARGET = eINSTANCE.getPacTarget();

    EReference PAC_TARGET__DATA_DEFINITION = eINSTANCE.getPacTarget_DataDefinition();

    EAttribute PAC_TARGET__COLUMN = eINSTANCE.getPacTarget_Column();

    EReference PAC_TARGET__SOURCE_LINES = eINSTANCE.getPacTarget_SourceLines();

    EReference PAC_TARGET__DATA_DESCRIPTION = eINSTANCE.getPacTarget_DataDescription();

    EClass PAC_SOURCE_LINE = eINSTANCE.getPacSourceLine();

    EAttribute PAC_SOURCE_LINE__CONTINUED = eINSTANCE.getPacSourceLine_Continued();

    EAttribute PAC_SOURCE_LINE__OPERATION = eINSTANCE.getPacSourceLine_Operation();

    EAttribute PAC_SOURCE_LINE__WS_PREFIX = eINSTANCE.getPacSourceLine_WsPrefix();

    EAttribute PAC_SOURCE_LINE__SOURCE = eINSTANCE.getPacSourceLine_Source();

    EAttribute PAC_SOURCE_LINE__CONDITION = eINSTANCE.getPacSourceLine_Condition();

    EClass PAC_SPOOL_STRUCTURE = eINSTANCE.getPacSpoolStructure();

    EClass PAC_CATEGORY = eINSTANCE.getPacCategory();

    EReference PAC_CATEGORY__EDITION_LINES = eINSTANCE.getPacCategory_EditionLines();

    EAttribute PAC_CATEGORY__CATEGORY_ID = eINSTANCE.getPacCategory_CategoryID();

    EAttribute PAC_CATEGORY__CATEGORY_TYPE = eINSTANCE.getPacCategory_CategoryType();

    EAttribute PAC_CATEGORY__COMMENT = eINSTANCE.getPacCategory_Comment();

    EAttribute PAC_CATEGORY__REPETITION = eINSTANCE.getPacCategory_Repetition();

    EAttribute PAC_CATEGORY__CATEGORY_CONDITION = eINSTANCE.getPacCategory_CategoryCondition();

    EClass PAC_EDITION_LINE = eINSTANCE.getPacEditionLine();

    EAttribute PAC_EDITION_LINE__JUMP = eINSTANCE.getPacEditionLine_Jump();

    EAttribute PAC_EDITION_LINE__JUMP_TYPE = eINSTANCE.getPacEditionLine_JumpType();

    EAttribute PAC_EDITION_LINE__TOTALISATION_TYPE = eINSTANCE.getPacEditionLine_TotalisationType();

    EAttribute PAC_EDITION_LINE__FUNCTION_TO_PERFORM = eINSTANCE.getPacEditionLine_FunctionToPerform();

    EAttribute PAC_EDITION_LINE__FOREIGN_TOTAL_STRUCTURE = eINSTANCE.getPacEditionLine_ForeignTotalStructure();

    EAttribute PAC_EDITION_LINE__COMMENT = eINSTANCE.getPacEditionLine_Comment();

    EAttribute PAC_EDITION_LINE__LABEL_ID = eINSTANCE.getPacEditionLine_LabelID();

    EAttribute PAC_EDITION_LINE__STRUCTURE_ID = eINSTANCE.getPacEditionLine_StructureID();

    EClass PAC_LABEL = eINSTANCE.getPacLabel();

    EAttribute PAC_LABEL__LABEL_ID = eINSTANCE.getPacLabel_LabelID();

    EAttribute PAC_LABEL__JUMP_TYPE = eINSTANCE.getPacLabel_JumpType();

    EAttribute PAC_LABEL__FONT_CODE = eINSTANCE.getPacLabel_FontCode();

    EAttribute PAC_LABEL__LABEL = eINSTANCE.getPacLabel_Label();

    EClass PAC_LIBRARY = eINSTANCE.getPacLibrary();

    EAttribute PAC_LIBRARY__COBOL_TYPE = eINSTANCE.getPacLibrary_CobolType();

    EAttribute PAC_LIBRARY__GENERATED_LANGUAGE = eINSTANCE.getPacLibrary_GeneratedLanguage();

    EAttribute PAC_LIBRARY__MAP_TYPE = eINSTANCE.getPacLibrary_MapType();

    EAttribute PAC_LIBRARY__ALPHANUMERIC_DELIMITER = eINSTANCE.getPacLibrary_AlphanumericDelimiter();

    EAttribute PAC_LIBRARY__DECIMAL_POINT_DELIMITER = eINSTANCE.getPacLibrary_DecimalPointDelimiter();

    EAttribute PAC_LIBRARY__CENTURY_SYSTEM_DATE = eINSTANCE.getPacLibrary_CenturySystemDate();

    EAttribute PAC_LIBRARY__CENTURY_REFERENCE_YEAR = eINSTANCE.getPacLibrary_CenturyReferenceYear();

    EAttribute PAC_LIBRARY__GENERATED_DATE_FORMAT = eINSTANCE.getPacLibrary_GeneratedDateFormat();

    EAttribute PAC_LIBRARY__COMMENTS_INSERTION_OPTION = eINSTANCE.getPacLibrary_CommentsInsertionOption();

    EReference PAC_LIBRARY__NAMESPACE = eINSTANCE.getPacLibrary_Namespace();

    EReference PAC_LIBRARY__GC_LINES = eINSTANCE.getPacLibrary_GCLines();

    EReference PAC_LIBRARY__GO_LINES = eINSTANCE.getPacLibrary_GOLines();

    EAttribute PAC_LIBRARY__COBOL_FORMATTING = eINSTANCE.getPacLibrary_CobolFormatting();

    EAttribute PAC_LIBRARY__COBOL_FOLDER = eINSTANCE.getPacLibrary_CobolFolder();

    EAttribute PAC_LIBRARY__COBOL_PROJECT = eINSTANCE.getPacLibrary_CobolProject();

    EAttribute PAC_LIBRARY__SKELETON_LANGUAGE = eINSTANCE.getPacLibrary_SkeletonLanguage();

    EAttribute PAC_LIBRARY__MAP_FOLDER = eINSTANCE.getPacLibrary_MapFolder();

    EReference PAC_LIBRARY__GENERATION_PROJECTS = eINSTANCE.getPacLibrary_GenerationProjects();

    EClass GENERATION_PROJECT = eINSTANCE.getGenerationProject();

    EAttribute GENERATION_PROJECT__PATTERN = eINSTANCE.getGenerationProject_Pattern();

    EAttribute GENERATION_PROJECT__DESIGN_TYPE = eINSTANCE.getGenerationProject_DesignType();

    EAttribute GENERATION_PROJECT__RANK = eINSTANCE.getGenerationProject_Rank();

    EAttribute GENERATION_PROJECT__PROJECT = eINSTANCE.getGenerationProject_Project();

    EAttribute GENERATION_PROJECT__FOLDER = eINSTANCE.getGenerationProject_Folder();

    EClass PAC_CP_LINE = eINSTANCE.getPacCPLine();

    EReference PAC_CP_LINE__MACRO = eINSTANCE.getPacCPLine_Macro();

    EReference PAC_CP_LINE__PARAMETERS = eINSTANCE.getPacCPLine_Parameters();

    EAttribute PAC_CP_LINE__LINE_NUMBER = eINSTANCE.getPacCPLine_LineNumber();

    EAttribute PAC_CP_LINE__COMMENT = eINSTANCE.getPacCPLine_Comment();

    EClass PAC_STRUCTURED_LANGUAGE_ENTITY = eINSTANCE.getPacStructuredLanguageEntity();

    EReference PAC_STRUCTURED_LANGUAGE_ENTITY__WLINES = eINSTANCE.getPacStructuredLanguageEntity_WLines();

    EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_PARAMETER = eINSTANCE.getPacStructuredLanguageEntity_GenerationParameter();

    EReference PAC_STRUCTURED_LANGUAGE_ENTITY__NAMESPACE = eINSTANCE.getPacStructuredLanguageEntity_Namespace();

    EAttribute PAC_STRUCTURED_LANGUAGE_ENTITY__PROGRAM_ID = eINSTANCE.getPacStructuredLanguageEntity_ProgramID();

    EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GC_LINES = eINSTANCE.getPacStructuredLanguageEntity_GCLines();

    EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GENERATION_HEADER = eINSTANCE.getPacStructuredLanguageEntity_GenerationHeader();

    EReference PAC_STRUCTURED_LANGUAGE_ENTITY__GE_LINES = eINSTANCE.getPacStructuredLanguageEntity_GELines();

    EClass PAC_GENERATION_HEADER = eINSTANCE.getPacGenerationHeader();

    EClass PAC_MACRO_PARAMETER = eINSTANCE.getPacMacroParameter();

    EAttribute PAC_MACRO_PARAMETER__ID = eINSTANCE.getPacMacroParameter_Id();

    EAttribute PAC_MACRO_PARAMETER__VALUE = eINSTANCE.getPacMacroParameter_Value();

    EAttribute PAC_MACRO_PARAMETER__COMMENT = eINSTANCE.getPacMacroParameter_Comment();

    EReference PAC_MACRO_PARAMETER__DATA_UNIT = eINSTANCE.getPacMacroParameter_DataUnit();

    EReference PAC_MACRO_PARAMETER__DATA_AGGREGATE = eINSTANCE.getPacMacroParameter_DataAggregate();

    EReference PAC_MACRO_PARAMETER__DATA_ELEMENT = eINSTANCE.getPacMacroParameter_DataElement();

    EAttribute PAC_MACRO_PARAMETER__CALLING_ELEMENT = eINSTANCE.getPacMacroParameter_CallingElement();

    EClass PAC_MACRO = eINSTANCE.getPacMacro();

    EAttribute PAC_MACRO__SOURCE = eINSTANCE.getPacMacro_Source();

    EReference PAC_MACRO__COMMENTS = eINSTANCE.getPacMacro_Comments();

    EAttribute PAC_MACRO__MERGE_PRIORITY = eINSTANCE.getPacMacro_MergePriority();

    EClass PAC_MACRO_COMMENT = eINSTANCE.getPacMacroComment();

    EAttribute PAC_MACRO_COMMENT__COMMENT_LINE = eINSTANCE.getPacMacroComment_CommentLine();

    EClass PAC_PROGRAM = eINSTANCE.getPacProgram();

    EReference PAC_PROGRAM__CP_LINES = eINSTANCE.getPacProgram_CPLines();

    EReference PAC_PROGRAM__CD_LINES = eINSTANCE.getPacProgram_CDLines();

    EAttribute PAC_PROGRAM__VARIANTE = eINSTANCE.getPacProgram_Variante();

    EAttribute PAC_PROGRAM__PRESENTATION_OPTION = eINSTANCE.getPacProgram_PresentationOption();

    EAttribute PAC_PROGRAM__PROGRAM_STRUCTURE = eINSTANCE.getPacProgram_ProgramStructure();

    EAttribute PAC_PROGRAM__SQL_INDICATOR = eINSTANCE.getPacProgram_SQLIndicator();

    EAttribute PAC_PROGRAM__PRESENCE_VALIDATION = eINSTANCE.getPacProgram_PresenceValidation();

    EReference PAC_PROGRAM__GO_LINES = eINSTANCE.getPacProgram_GOLines();

    EAttribute PAC_PROGRAM__COBOL_FOLDER = eINSTANCE.getPacProgram_CobolFolder();

    EAttribute PAC_PROGRAM__COBOL_PROJECT = eINSTANCE.getPacProgram_CobolProject();

    EAttribute PAC_PROGRAM__SKELETON_LANGUAGE = eINSTANCE.getPacProgram_SkeletonLanguage();

    EClass PAC_WLINE_DATA_ELEMENT = eINSTANCE.getPacWLineDataElement();

    EAttribute PAC_WLINE_DATA_ELEMENT__TYPE = eINSTANCE.getPacWLineDataElement_Type();

    EAttribute PAC_WLINE_DATA_ELEMENT__TEXT_BEFORE = eINSTANCE.getPacWLineDataElement_TextBefore();

    EAttribute PAC_WLINE_DATA_ELEMENT__TEXT_AFTER = eINSTANCE.getPacWLineDataElement_TextAfter();

    EReference PAC_WLINE_DATA_ELEMENT__DATA_ELEMENT = eINSTANCE.getPacWLineDataElement_DataElement();

    EAttribute PAC_WLINE_DATA_ELEMENT__NATIVE_CALL = eINSTANCE.getPacWLineDataElement_NativeCall();

    EClass PAC_WLINE_F = eINSTANCE.getPacWLineF();

    EReference PAC_WLINE_F__COMMON_DESCRIPTION = eINSTANCE.getPacWLineF_CommonDescription();

    EReference PAC_WLINE_F__DATA_STRUCTURE = eINSTANCE.getPacWLineF_DataStructure();

    EReference PAC_WLINE_F__SEGMENT_CALLS = eINSTANCE.getPacWLineF_SegmentCalls();

    EAttribute PAC_WLINE_F__GROUP_SEGMENTS = eINSTANCE.getPacWLineF_GroupSegments();

    EAttribute PAC_WLINE_F__NATIVE_CALL = eINSTANCE.getPacWLineF_NativeCall();

    EAttribute PAC_WLINE_F__NATIVE_SELECTION = eINSTANCE.getPacWLineF_NativeSelection();

    EReference PAC_WLINE_F__PAC_BLOCK_BASE = eINSTANCE.getPacWLineF_PacBlockBase();

    EClass PAC_BLOCK_BASE = eINSTANCE.getPacBlockBase();

    EReference PAC_BLOCK_BASE__GC_LINES = eINSTANCE.getPacBlockBase_GCLines();

    EReference PAC_BLOCK_BASE__GO_LINES = eINSTANCE.getPacBlockBase_GOLines();

    EAttribute PAC_BLOCK_BASE__EXTERNAL_NAME = eINSTANCE.getPacBlockBase_ExternalName();

    EAttribute PAC_BLOCK_BASE__SCHEMA_NAME = eINSTANCE.getPacBlockBase_SchemaName();

    EAttribute PAC_BLOCK_BASE__VERSION = eINSTANCE.getPacBlockBase_Version();

    EReference PAC_BLOCK_BASE__GG_LINES = eINSTANCE.getPacBlockBase_GGLines();

    EReference PAC_BLOCK_BASE__DH_LINES = eINSTANCE.getPacBlockBase_DHLines();

    EReference PAC_BLOCK_BASE__DC_LINES = eINSTANCE.getPacBlockBase_DCLines();

    EReference PAC_BLOCK_BASE__DR_LINES = eINSTANCE.getPacBlockBase_DRLines();

    EAttribute PAC_BLOCK_BASE__BLOCK_TYPE = eINSTANCE.getPacBlockBase_BlockType();

    EReference PAC_BLOCK_BASE__GENERATION_PARAMETER = eINSTANCE.getPacBlockBase_GenerationParameter();

    EAttribute PAC_BLOCK_BASE__SKELETON_LANGUAGE = eINSTANCE.getPacBlockBase_SkeletonLanguage();

    EAttribute PAC_BLOCK_BASE__GENERATE_FOLDER = eINSTANCE.getPacBlockBase_GenerateFolder();

    EAttribute PAC_BLOCK_BASE__GENERATE_PROJECT = eINSTANCE.getPacBlockBase_GenerateProject();

    EAttribute PAC_BLOCK_BASE__GENERATION_OPTION = eINSTANCE.getPacBlockBase_GenerationOption();

    EAttribute PAC_BLOCK_BASE__CHANGE_GENERATED_FILE = eINSTANCE.getPacBlockBase_ChangeGeneratedFile();

    EClass PAC_DH_LINE = eINSTANCE.getPacDHLine();

    EAttribute PAC_DH_LINE__KEY_INDICATOR_OR_OPTION = eINSTANCE.getPacDHLine_KeyIndicatorOrOption();

    EAttribute PAC_DH_LINE__ESTIMATED_NUMBER_OF_LINKS = eINSTANCE.getPacDHLine_EstimatedNumberOfLinks();

    EAttribute PAC_DH_LINE__COMMENT_RELAT_KEY_LENGTH = eINSTANCE.getPacDHLine_CommentRelatKeyLength();

    EReference PAC_DH_LINE__SEGMENT = eINSTANCE.getPacDHLine_Segment();

    EReference PAC_DH_LINE__PARENT = eINSTANCE.getPacDHLine_Parent();

    EReference PAC_DH_LINE__GG_LINES = eINSTANCE.getPacDHLine_GGLines();

    EReference PAC_DH_LINE__PSB_OR_PCB = eINSTANCE.getPacDHLine_PsbOrPcb();

    EAttribute PAC_DH_LINE__RELATION_CODE = eINSTANCE.getPacDHLine_RelationCode();

    EReference PAC_DH_LINE__GC_LINES = eINSTANCE.getPacDHLine_GCLines();

    EClass PAC_DC_LINE = eINSTANCE.getPacDCLine();

    EAttribute PAC_DC_LINE__NETWORK_RECORD_TYPE = eINSTANCE.getPacDCLine_NetworkRecordType();

    EAttribute PAC_DC_LINE__DATA_BASE_OBJECT_NAME = eINSTANCE.getPacDCLine_DataBaseObjectName();

    EAttribute PAC_DC_LINE__METHOD_CODE = eINSTANCE.getPacDCLine_MethodCode();

    EAttribute PAC_DC_LINE__NUMBER_OCCURRENCES_SET = eINSTANCE.getPacDCLine_NumberOccurrencesSet();

    EReference PAC_DC_LINE__SEGMENT = eINSTANCE.getPacDCLine_Segment();

    EReference PAC_DC_LINE__CHILD = eINSTANCE.getPacDCLine_Child();

    EAttribute PAC_DC_LINE__COMMENT_OR_NAME = eINSTANCE.getPacDCLine_CommentOrName();

    EReference PAC_DC_LINE__GG_LINES = eINSTANCE.getPacDCLine_GGLines();

    EReference PAC_DC_LINE__FROM_SEGMENT = eINSTANCE.getPacDCLine_FromSegment();

    EReference PAC_DC_LINE__GC_LINES = eINSTANCE.getPacDCLine_GCLines();

    EClass PAC_DR_LINE = eINSTANCE.getPacDRLine();

    EReference PAC_DR_LINE__SEGMENT = eINSTANCE.getPacDRLine_Segment();

    EReference PAC_DR_LINE__KLINES = eINSTANCE.getPacDRLine_KLines();

    EAttribute PAC_DR_LINE__SQL_RECORD_TYPE = eINSTANCE.getPacDRLine_SqlRecordType();

    EAttribute PAC_DR_LINE__DATA_BASE_OBJECT_EXTERNAL_NAME = eINSTANCE.getPacDRLine_DataBaseObjectExternalName();

    EAttribute PAC_DR_LINE__COMMAND_GENERATION_TYPE = eINSTANCE.getPacDRLine_CommandGenerationType();

    EAttribute PAC_DR_LINE__KEY_TYPE = eINSTANCE.getPacDRLine_KeyType();

    EReference PAC_DR_LINE__GG_LINES = eINSTANCE.getPacDRLine_GGLines();

    EReference PAC_DR_LINE__GC_LINES = eINSTANCE.getPacDRLine_GCLines();

    EReference PAC_DR_LINE__REFERENCED_TABLE = eINSTANCE.getPacDRLine_ReferencedTable();

    EClass PAC_KLINE = eINSTANCE.getPacKLine();

    EReference PAC_KLINE__DATA_ELEMENT = eINSTANCE.getPacKLine_DataElement();

    EAttribute PAC_KLINE__ORDER = eINSTANCE.getPacKLine_Order();

    EReference PAC_KLINE__DATA_ELEMENT_DESCRIPTION = eINSTANCE.getPacKLine_DataElementDescription();

    EClass PAC_WLINE_TEXT = eINSTANCE.getPacWLineText();

    EAttribute PAC_WLINE_TEXT__TEXT = eINSTANCE.getPacWLineText_Text();

    EClass PAC_DATA_AGGREGATE = eINSTANCE.getPacDataAggregate();

    EReference PAC_DATA_AGGREGATE__PRESENCE_CHECK = eINSTANCE.getPacDataAggregate_PresenceCheck();

    EAttribute PAC_DATA_AGGREGATE__TABLE_SIZE = eINSTANCE.getPacDataAggregate_TableSize();

    EAttribute PAC_DATA_AGGREGATE__STRUCTURE_CODE = eINSTANCE.getPacDataAggregate_StructureCode();

    EAttribute PAC_DATA_AGGREGATE__ACTION_CODE = eINSTANCE.getPacDataAggregate_ActionCode();

    EAttribute PAC_DATA_AGGREGATE__CREATION_CODE = eINSTANCE.getPacDataAggregate_CreationCode();

    EAttribute PAC_DATA_AGGREGATE__MODIFICATION_CODE = eINSTANCE.getPacDataAggregate_ModificationCode();

    EAttribute PAC_DATA_AGGREGATE__DELETION_CODE = eINSTANCE.getPacDataAggregate_DeletionCode();

    EAttribute PAC_DATA_AGGREGATE__IN_TYPE4_CODE = eINSTANCE.getPacDataAggregate_InType4Code();

    EAttribute PAC_DATA_AGGREGATE__IN_TYPE5_CODE = eINSTANCE.getPacDataAggregate_InType5Code();

    EAttribute PAC_DATA_AGGREGATE__IN_TYPE6_CODE = eINSTANCE.getPacDataAggregate_InType6Code();

    EAttribute PAC_DATA_AGGREGATE__STRUCTURE_CODE_VALUE = eINSTANCE.getPacDataAggregate_StructureCodeValue();

    EAttribute PAC_DATA_AGGREGATE__ACTION_CODE_VALUE = eINSTANCE.getPacDataAggregate_ActionCodeValue();

    EReference PAC_DATA_AGGREGATE__GC_LINES = eINSTANCE.getPacDataAggregate_GCLines();

    EReference PAC_DATA_AGGREGATE__GE_LINES = eINSTANCE.getPacDataAggregate_GELines();

    EReference PAC_DATA_AGGREGATE__GO_LINES = eINSTANCE.getPacDataAggregate_GOLines();

    EReference PAC_DATA_AGGREGATE__GG_LINES = eINSTANCE.getPacDataAggregate_GGLines();

    EReference PAC_DATA_AGGREGATE__PAC_GENERATION_HEADER = eINSTANCE.getPacDataAggregate_PacGenerationHeader();

    EReference PAC_DATA_AGGREGATE__LOGICAL_VIEW_ATTRIBUTES = eINSTANCE.getPacDataAggregate_LogicalViewAttributes();

    EAttribute PAC_DATA_AGGREGATE__DATA_AGGREGATE_TYPE = eINSTANCE.getPacDataAggregate_DataAggregateType();

    EAttribute PAC_DATA_AGGREGATE__OCCURENCES_NUMBER = eINSTANCE.getPacDataAggregate_OccurencesNumber();

    EReference PAC_DATA_AGGREGATE__TABLE_ATTRIBUTES = eINSTANCE.getPacDataAggregate_TableAttributes();

    EReference PAC_DATA_AGGREGATE__SS_LINES = eINSTANCE.getPacDataAggregate_SsLines();

    EClass PAC_RADICAL_ENTITY = eINSTANCE.getPacRadicalEntity();

    EReference PAC_RADICAL_ENTITY__NAMESPACE = eINSTANCE.getPacRadicalEntity_Namespace();

    EReference PAC_RADICAL_ENTITY__GENERATION_PARAMETER = eINSTANCE.getPacRadicalEntity_GenerationParameter();

    EClass PAC_PRESENCE_CHECK = eINSTANCE.getPacPresenceCheck();

    EAttribute PAC_PRESENCE_CHECK__IN_CREATION = eINSTANCE.getPacPresenceCheck_InCreation();

    EAttribute PAC_PRESENCE_CHECK__IN_MODIFICATION = eINSTANCE.getPacPresenceCheck_InModification();

    EAttribute PAC_PRESENCE_CHECK__IN_DELETION = eINSTANCE.getPacPresenceCheck_InDeletion();

    EAttribute PAC_PRESENCE_CHECK__IN_TYPE4 = eINSTANCE.getPacPresenceCheck_InType4();

    EAttribute PAC_PRESENCE_CHECK__IN_TYPE5 = eINSTANCE.getPacPresenceCheck_InType5();

    EAttribute PAC_PRESENCE_CHECK__IN_TYPE6 = eINSTANCE.getPacPresenceCheck_InType6();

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

    EClass PAC_DATA_ELEMENT_DESCRIPTION = eINSTANCE.getPacDataElementDescription();

    EAttribute PAC_DATA_ELEMENT_DESCRIPTION__TYPE = eINSTANCE.getPacDataElementDescription_Type();

    EAttribute PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_FORMAT = eINSTANCE.getPacDataElementDescription_InternalFormat();

    EAttribute PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_USAGE = eINSTANCE.getPacDataElementDescription_InternalUsage();

    EAttribute PAC_DATA_ELEMENT_DESCRIPTION__INPUT_FORMAT = eINSTANCE.getPacDataElementDescription_InputFormat();

    EAttribute PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_FORMAT = eINSTANCE.getPacDataElementDescription_OutputFormat();

    EReference PAC_DATA_ELEMENT_DESCRIPTION__PARENT = eINSTANCE.getPacDataElementDescription_Parent();

    EAttribute PAC_DATA_ELEMENT_DESCRIPTION__BLK_WHEN_ZERO = eINSTANCE.getPacDataElementDescription_BlkWhenZero();

    EReference PAC_DATA_ELEMENT_DESCRIPTION__INTERNAL_TIMESTAMP = eINSTANCE.getPacDataElementDescription_InternalTimestamp();

    EReference PAC_DATA_ELEMENT_DESCRIPTION__INPUT_TIMESTAMP = eINSTANCE.getPacDataElementDescription_InputTimestamp();

    EReference PAC_DATA_ELEMENT_DESCRIPTION__OUTPUT_TIMESTAMP = eINSTANCE.getPacDataElementDescription_OutputTimestamp();

    EClass PAC_DATA_ELEMENT_TIMESTAMP = eINSTANCE.getPacDataElementTimestamp();

    EAttribute PAC_DATA_ELEMENT_TIMESTAMP__FRACTION = eINSTANCE.getPacDataElementTimestamp_Fraction();

    EAttribute PAC_DATA_ELEMENT_TIMESTAMP__TIMEZONE = eINSTANCE.getPacDataElementTimestamp_Timezone();

    EClass PAC_DATA_ELEMENT = eINSTANCE.getPacDataElement();

    EReference PAC_DATA_ELEMENT__DLINES = eINSTANCE.getPacDataElement_DLines();

    EReference PAC_DATA_ELEMENT__GC_LINES = eINSTANCE.getPacDataElement_GCLines();

    EReference PAC_DATA_ELEMENT__GE_LINES = eINSTANCE.getPacDataElement_GELines();

    EClass PAC_DLINE = eINSTANCE.getPacDLine();

    EAttribute PAC_DLINE__LINE_TYPE = eINSTANCE.getPacDLine_LineType();

    EAttribute PAC_DLINE__MORE = eINSTANCE.getPacDLine_More();

    EAttribute PAC_DLINE__ALLOWED_VALUES = eINSTANCE.getPacDLine_AllowedValues();

    EAttribute PAC_DLINE__DESCRIPTION = eINSTANCE.getPacDLine_Description();

    EClass PAC_DATA_UNIT = eINSTANCE.getPacDataUnit();

    EReference PAC_DATA_UNIT__GC_LINES = eINSTANCE.getPacDataUnit_GCLines();

    EReference PAC_DATA_UNIT__GE_LINES = eINSTANCE.getPacDataUnit_GELines();

    EAttribute PAC_DATA_UNIT__COMMENTS = eINSTANCE.getPacDataUnit_Comments();

    EAttribute PAC_DATA_UNIT__COMPLETED = eINSTANCE.getPacDataUnit_Completed();

    EReference PAC_DATA_UNIT__GENERATION_HEADER = eINSTANCE.getPacDataUnit_GenerationHeader();

    EAttribute PAC_DATA_UNIT__DATA_STRUCTURE_TYPE = eINSTANCE.getPacDataUnit_DataStructureType();

    EAttribute PAC_DATA_UNIT__SKELETON_LANGUAGE = eINSTANCE.getPacDataUnit_SkeletonLanguage();

    EClass PAC_DATA_CALL = eINSTANCE.getPacDataCall();

    EReference PAC_DATA_CALL__PRESENCE_CHECK = eINSTANCE.getPacDataCall_PresenceCheck();

    EAttribute PAC_DATA_CALL__CLASS_CONTROL = eINSTANCE.getPacDataCall_ClassControl();

    EReference PAC_DATA_CALL__SUB_SCHEMA_ASSIGNMENT = eINSTANCE.getPacDataCall_SubSchemaAssignment();

    EClass PAC_DATA_COMPONENT = eINSTANCE.getPacDataComponent();

    EReference PAC_DATA_COMPONENT__GC_LINES = eINSTANCE.getPacDataComponent_GCLines();

    EReference PAC_DATA_COMPONENT__GE_LINES = eINSTANCE.getPacDataComponent_GELines();

    EReference PAC_DATA_COMPONENT__GG_LINES = eINSTANCE.getPacDataComponent_GGLines();

    EReference PAC_DATA_COMPONENT__MORE_LINES = eINSTANCE.getPacDataComponent_MoreLines();

    EReference PAC_DATA_COMPONENT__DBE_LINE = eINSTANCE.getPacDataComponent_DbeLine();

    EReference PAC_DATA_COMPONENT__SE_LINE = eINSTANCE.getPacDataComponent_SeLine();

    EAttribute PAC_DATA_COMPONENT__SORT_KEY = eINSTANCE.getPacDataComponent_SortKey();

    EClass PAC_DATA_CALL_MORE = eINSTANCE.getPacDataCallMore();

    EAttribute PAC_DATA_CALL_MORE__OPERATOR = eINSTANCE.getPacDataCallMore_Operator();

    EAttribute PAC_DATA_CALL_MORE__NEGATION = eINSTANCE.getPacDataCallMore_Negation();

    EAttribute PAC_DATA_CALL_MORE__CONTROL_TYPE = eINSTANCE.getPacDataCallMore_ControlType();

    EAttribute PAC_DATA_CALL_MORE__CONTROL_VALUE = eINSTANCE.getPacDataCallMore_ControlValue();

    EAttribute PAC_DATA_CALL_MORE__UPDATE_TARGET = eINSTANCE.getPacDataCallMore_UpdateTarget();

    EAttribute PAC_DATA_CALL_MORE__TRANSFER_DIRECTION = eINSTANCE.getPacDataCallMore_TransferDirection();

    EClass PAC_SQL_DATA_BASE_ELEMENT = eINSTANCE.getPacSQLDataBaseElement();

    EReference PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT_DESCRIPTION = eINSTANCE.getPacSQLDataBaseElement_DataElementDescription();

    EReference PAC_SQL_DATA_BASE_ELEMENT__DATA_ELEMENT = eINSTANCE.getPacSQLDataBaseElement_DataElement();

    EReference PAC_SQL_DATA_BASE_ELEMENT__SEGMENT = eINSTANCE.getPacSQLDataBaseElement_Segment();

    EClass PAC_SOCRATE_ELEMENT = eINSTANCE.getPacSocrateElement();

    EAttribute PAC_SOCRATE_ELEMENT__CHARACTERISTIC_TYPE = eINSTANCE.getPacSocrateElement_CharacteristicType();

    EAttribute PAC_SOCRATE_ELEMENT__CHAIN = eINSTANCE.getPacSocrateElement_Chain();

    EAttribute PAC_SOCRATE_ELEMENT__SUB0_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub0SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB1_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub1SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB2_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub2SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB3_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub3SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB4_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub4SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB5_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub5SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB6_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub6SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB7_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub7SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB8_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub8SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__SUB9_SCHEMA_AUTHORIZATION = eINSTANCE.getPacSocrateElement_Sub9SchemaAuthorization();

    EAttribute PAC_SOCRATE_ELEMENT__REFERENCED_CHARACTERISTIC = eINSTANCE.getPacSocrateElement_ReferencedCharacteristic();

    EClass PAC_SUB_SCHEMA_ASSIGNMENT = eINSTANCE.getPacSubSchemaAssignment();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA1 = eINSTANCE.getPacSubSchemaAssignment_SubSchema1();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA2 = eINSTANCE.getPacSubSchemaAssignment_SubSchema2();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA3 = eINSTANCE.getPacSubSchemaAssignment_SubSchema3();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA4 = eINSTANCE.getPacSubSchemaAssignment_SubSchema4();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA5 = eINSTANCE.getPacSubSchemaAssignment_SubSchema5();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA6 = eINSTANCE.getPacSubSchemaAssignment_SubSchema6();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA7 = eINSTANCE.getPacSubSchemaAssignment_SubSchema7();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA8 = eINSTANCE.getPacSubSchemaAssignment_SubSchema8();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA9 = eINSTANCE.getPacSubSchemaAssignment_SubSchema9();

    EAttribute PAC_SUB_SCHEMA_ASSIGNMENT__SUB_SCHEMA10 = eINSTANCE.getPacSubSchemaAssignment_SubSchema10();

    EClass PAC_FILLER = eINSTANCE.getPacFiller();

    EAttribute PAC_FILLER__FORMAT = eINSTANCE.getPacFiller_Format();

    EAttribute PAC_FILLER__USAGE = eINSTANCE.getPacFiller_Usage();

    EAttribute PAC_FILLER__LABEL = eINSTANCE.getPacFiller_Label();

    EReference PAC_FILLER__PRESENCE_CHECK = eINSTANCE.getPacFiller_PresenceCheck();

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

    EClass PAC_ABSTRACT_CS_LINE = eINSTANCE.getPacAbstractCSLine();

    EReference PAC_ABSTRACT_CS_LINE__DATA_ELEMENT = eINSTANCE.getPacAbstractCSLine_DataElement();

    EAttribute PAC_ABSTRACT_CS_LINE__CATEGORY_NATURE = eINSTANCE.getPacAbstractCSLine_CategoryNature();

    EAttribute PAC_ABSTRACT_CS_LINE__SEGMENT_CODE = eINSTANCE.getPacAbstractCSLine_SegmentCode();

    EAttribute PAC_ABSTRACT_CS_LINE__LINE_NUMBER = eINSTANCE.getPacAbstractCSLine_LineNumber();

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

    EAttribute PAC_ABSTRACT_CS_LINE__SUB_SCHEMA = eINSTANCE.getPacAbstractCSLine_SubSchema();

    EAttribute PAC_ABSTRACT_CS_LINE__GENERATE_LEVEL = eINSTANCE.getPacAbstractCSLine_GenerateLevel();

    EReference PAC_ABSTRACT_CS_LINE__BLOCK_BASE = eINSTANCE.getPacAbstractCSLine_BlockBase();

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

    EClass PAC_SCREEN = eINSTANCE.getPacScreen();

    EReference PAC_SCREEN__CE_LINES = eINSTANCE.getPacScreen_CELines();

    EAttribute PAC_SCREEN__SCREEN_EXTERNAL_NAME = eINSTANCE.getPacScreen_ScreenExternalName();

    EReference PAC_SCREEN__DIALOG = eINSTANCE.getPacScreen_Dialog();

    EClass PAC_ABSTRACT_CE_LINE = eINSTANCE.getPacAbstractCELine();

    EAttribute PAC_ABSTRACT_CE_LINE__POSITION_TYPE = eINSTANCE.getPacAbstractCELine_PositionType();

    EAttribute PAC_ABSTRACT_CE_LINE__LINE_POSITION = eINSTANCE.getPacAbstractCELine_LinePosition();

    EAttribute PAC_ABSTRACT_CE_LINE__COLUMN_POSITION = eINSTANCE.getPacAbstractCELine_ColumnPosition();

    EAttribute PAC_ABSTRACT_CE_LINE__LABEL_PRESENTATION = eINSTANCE.getPacAbstractCELine_LabelPresentation();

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

    EAttribute PAC_CE_LINE_FIELD__HORIZONTAL_REPETITION = eINSTANCE.getPacCELineField_HorizontalRepetition();

    EAttribute PAC_CE_LINE_FIELD__VERTICAL_REPETITION = eINSTANCE.getPacCELineField_VerticalRepetition();

    EAttribute PAC_CE_LINE_FIELD__FIELD_INTENSITY_ATT = eINSTANCE.getPacCELineField_FieldIntensityAtt();

    EAttribute PAC_CE_LINE_FIELD__FIELD_PRESENTATION_ATT = eINSTANCE.getPacCELineField_FieldPresentationAtt();

    EAttribute PAC_CE_LINE_FIELD__FIELD_COLOR_ATT = eINSTANCE.getPacCELineField_FieldColorAtt();

    EAttribute PAC_CE_LINE_FIELD__LABEL_INTENSITY_ATT = eINSTANCE.getPacCELineField_LabelIntensityAtt();

    EAttribute PAC_CE_LINE_FIELD__LABEL_PRESENTATION_ATT = eINSTANCE.getPacCELineField_LabelPresentationAtt();

    EAttribute PAC_CE_LINE_FIELD__LABEL_COLOR_ATT = eINSTANCE.getPacCELineField_LabelColorAtt();

    EAttribute PAC_CE_LINE_FIELD__INITIAL_VALUE = eINSTANCE.getPacCELineField_InitialValue();

    EAttribute PAC_CE_LINE_FIELD__SIMULATION_VALUE = eINSTANCE.getPacCELineField_SimulationValue();

    EReference PAC_CE_LINE_FIELD__DATA_ELEMENT = eINSTANCE.getPacCELineField_DataElement();

    EReference PAC_CE_LINE_FIELD__COMPLEMENTS = eINSTANCE.getPacCELineField_Complements();

    EAttribute PAC_CE_LINE_FIELD__IND_ATTRIBUTE_POSITION = eINSTANCE.getPacCELineField_IndAttributePosition();

    EReference PAC_CE_LINE_FIELD__INDICATORS = eINSTANCE.getPacCELineField_Indicators();

    EClass PAC_CE_LINE_FIELD_COMPLEMENT = eINSTANCE.getPacCELineFieldComplement();

    EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__PRESENCE_CHECK = eINSTANCE.getPacCELineFieldComplement_PresenceCheck();

    EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__ACTION_CODE = eINSTANCE.getPacCELineFieldComplement_ActionCode();

    EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_OPTION = eINSTANCE.getPacCELineFieldComplement_UpdateOption();

    EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__UPDATE_SEGMENT_CODE = eINSTANCE.getPacCELineFieldComplement_UpdateSegmentCode();

    EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__SOURCE_TYPE = eINSTANCE.getPacCELineFieldComplement_SourceType();

    EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__DISPLAY_SEGMENT_CODE = eINSTANCE.getPacCELineFieldComplement_DisplaySegmentCode();

    EAttribute PAC_CE_LINE_FIELD_COMPLEMENT__GENERATE_LEVEL = eINSTANCE.getPacCELineFieldComplement_GenerateLevel();

    EReference PAC_CE_LINE_FIELD_COMPLEMENT__SCREEN = eINSTANCE.getPacCELineFieldComplement_Screen();

    EClass PAC_CE_LINE_FIELD_INDICATOR = eINSTANCE.getPacCELineFieldIndicator();

    EAttribute PAC_CE_LINE_FIELD_INDICATOR__INDICATOR_NUMBER = eINSTANCE.getPacCELineFieldIndicator_IndicatorNumber();

    EAttribute PAC_CE_LINE_FIELD_INDICATOR__SWITCH_INDICATOR = eINSTANCE.getPacCELineFieldIndicator_SwitchIndicator();

    EAttribute PAC_CE_LINE_FIELD_INDICATOR__ATTRIBUTE_TYPE = eINSTANCE.getPacCELineFieldIndicator_AttributeType();

    EAttribute PAC_CE_LINE_FIELD_INDICATOR__FIELD_ATTRIBUTE = eINSTANCE.getPacCELineFieldIndicator_FieldAttribute();

    EAttribute PAC_CE_LINE_FIELD_INDICATOR__DATA_ATTRIBUTE = eINSTANCE.getPacCELineFieldIndicator_DataAttribute();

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

    EClass PAC_GENERATION_ELEMENT_FROM_GUIDE = eINSTANCE.getPacGenerationElementFromGuide();

    EClass PAC_GENERATION_ELEMENT_FROM_VIRTUAL = eINSTANCE.getPacGenerationElementFromVirtual();

    EClass PAC_SOURCE_INHERITANCE_GENERATION_HEADER = eINSTANCE.getPacSourceInheritanceGenerationHeader();

    EReference PAC_SOURCE_INHERITANCE_GENERATION_HEADER__GENERATED_RADICAL_ENTITY = eINSTANCE.getPacSourceInheritanceGenerationHeader_GeneratedRadicalEntity();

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

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__DIALOG_TYPE = eINSTANCE.getPacAbstractDialogServer_DialogType();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__PROGRAM_EXTERNAL_NAME = eINSTANCE.getPacAbstractDialogServer_ProgramExternalName();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__COBOL_TYPE = eINSTANCE.getPacAbstractDialogServer_CobolType();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__MAP_TYPE = eINSTANCE.getPacAbstractDialogServer_MapType();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__TRANSACTION_CODE = eINSTANCE.getPacAbstractDialogServer_TransactionCode();

    EReference PAC_ABSTRACT_DIALOG_SERVER__GG_LINES = eINSTANCE.getPacAbstractDialogServer_GGLines();

    EReference PAC_ABSTRACT_DIALOG_SERVER__GE_LINES = eINSTANCE.getPacAbstractDialogServer_GELines();

    EReference PAC_ABSTRACT_DIALOG_SERVER__GC_LINES = eINSTANCE.getPacAbstractDialogServer_GCLines();

    EReference PAC_ABSTRACT_DIALOG_SERVER__GO_LINES = eINSTANCE.getPacAbstractDialogServer_GOLines();

    EReference PAC_ABSTRACT_DIALOG_SERVER__GENERATION_PARAMETER = eINSTANCE.getPacAbstractDialogServer_GenerationParameter();

    EReference PAC_ABSTRACT_DIALOG_SERVER__WLINES = eINSTANCE.getPacAbstractDialogServer_WLines();

    EReference PAC_ABSTRACT_DIALOG_SERVER__CP_LINES = eINSTANCE.getPacAbstractDialogServer_CPLines();

    EReference PAC_ABSTRACT_DIALOG_SERVER__CS_LINES = eINSTANCE.getPacAbstractDialogServer_CSLines();

    EReference PAC_ABSTRACT_DIALOG_SERVER__GENERATION_HEADER = eINSTANCE.getPacAbstractDialogServer_GenerationHeader();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__COBOL_FOLDER = eINSTANCE.getPacAbstractDialogServer_CobolFolder();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__COBOL_PROJECT = eINSTANCE.getPacAbstractDialogServer_CobolProject();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__SKELETON_LANGUAGE = eINSTANCE.getPacAbstractDialogServer_SkeletonLanguage();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__PROXY_PROJECT = eINSTANCE.getPacAbstractDialogServer_ProxyProject();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__PROXY_FOLDER = eINSTANCE.getPacAbstractDialogServer_ProxyFolder();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__SERVICE_PROJECT = eINSTANCE.getPacAbstractDialogServer_ServiceProject();

    EAttribute PAC_ABSTRACT_DIALOG_SERVER__SERVICE_FOLDER = eINSTANCE.getPacAbstractDialogServer_ServiceFolder();

    EClass PAC_SERVER = eINSTANCE.getPacServer();

    EAttribute PAC_SERVER__SERVER_EXTERNAL_NAME = eINSTANCE.getPacServer_ServerExternalName();

    EReference PAC_SERVER__DIALOG = eINSTANCE.getPacServer_Dialog();

    EClass PAC_CS_LINE_SERVER_CALL = eINSTANCE.getPacCSLineServerCall();

    EReference PAC_CS_LINE_SERVER_CALL__SERVER = eINSTANCE.getPacCSLineServerCall_Server();

    EReference PAC_CS_LINE_SERVER_CALL__SEGMENT = eINSTANCE.getPacCSLineServerCall_Segment();

    EClass PAC_CS_LINE_LOGICAL_VIEW_CALL = eINSTANCE.getPacCSLineLogicalViewCall();

    EReference PAC_CS_LINE_LOGICAL_VIEW_CALL__LOGICAL_VIEW = eINSTANCE.getPacCSLineLogicalViewCall_LogicalView();

    EClass PAC_REFERENCE_TYPE = eINSTANCE.getPacReferenceType();

    EReference PAC_REFERENCE_TYPE__REFERENCE_CONSTRAINTS = eINSTANCE.getPacReferenceType_ReferenceConstraints();

    EClass PAC_REFERENCE_CONSTRAINT = eINSTANCE.getPacReferenceConstraint();

    EAttribute PAC_REFERENCE_CONSTRAINT__REFERENCE_TYPE = eINSTANCE.getPacReferenceConstraint_ReferenceType();

    EClass PAC_USER_ENTITY = eINSTANCE.getPacUserEntity();

    EReference PAC_USER_ENTITY__GC_LINES = eINSTANCE.getPacUserEntity_GCLines();

    EClass PAC_INPUT_AID = eINSTANCE.getPacInputAid();

    EAttribute PAC_INPUT_AID__TYPE = eINSTANCE.getPacInputAid_Type();

    EReference PAC_INPUT_AID__SYMBOLIC_VALUE_LINES = eINSTANCE.getPacInputAid_SymbolicValueLines();

    EReference PAC_INPUT_AID__DESCRIPTION_LINES = eINSTANCE.getPacInputAid_DescriptionLines();

    EReference PAC_INPUT_AID__GC_LINES = eINSTANCE.getPacInputAid_GCLines();

    EClass PAC_INPUT_AID_SYMBOLIC_VALUE_LINE = eINSTANCE.getPacInputAidSymbolicValueLine();

    EAttribute PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__PARAMETER = eINSTANCE.getPacInputAidSymbolicValueLine_Parameter();

    EAttribute PAC_INPUT_AID_SYMBOLIC_VALUE_LINE__VALUE = eINSTANCE.getPacInputAidSymbolicValueLine_Value();

    EClass PAC_INPUT_AID_DESCRIPTION_LINE = eINSTANCE.getPacInputAidDescriptionLine();

    EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__LINE_TYPE = eINSTANCE.getPacInputAidDescriptionLine_LineType();

    EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__FIXED_LABEL = eINSTANCE.getPacInputAidDescriptionLine_FixedLabel();

    EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__VARIABLE_LABEL = eINSTANCE.getPacInputAidDescriptionLine_VariableLabel();

    EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__LENGTH = eINSTANCE.getPacInputAidDescriptionLine_Length();

    EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__CALL_TYPE_LINE = eINSTANCE.getPacInputAidDescriptionLine_CallTypeLine();

    EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__XREF_KEY = eINSTANCE.getPacInputAidDescriptionLine_XRefKey();

    EAttribute PAC_INPUT_AID_DESCRIPTION_LINE__SYMBOLIC_PARAMETER = eINSTANCE.getPacInputAidDescriptionLine_SymbolicParameter();

    EClass PAC_INPUT_AID_GLINE = eINSTANCE.getPacInputAidGLine();

    EAttribute PAC_INPUT_AID_GLINE__DATA = eINSTANCE.getPacInputAidGLine_Data();

    EReference PAC_INPUT_AID_GLINE__PAC_INPUT_AID = eINSTANCE.getPacInputAidGLine_PacInputAid();

    EClass PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID = eINSTANCE.getPacGenElemFromGuideInputAid();

    EAttribute PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__DATA = eINSTANCE.getPacGenElemFromGuideInputAid_Data();

    EReference PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__PAC_INPUT_AID = eINSTANCE.getPacGenElemFromGuideInputAid_PacInputAid();

    EClass PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID = eINSTANCE.getPacGenElemFromVirtualInputAid();

    EAttribute PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DATA = eINSTANCE.getPacGenElemFromVirtualInputAid_Data();

    EReference PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__PAC_INPUT_AID = eINSTANCE.getPacGenElemFromVirtualInputAid_PacInputAid();

    EClass PAC_ERROR_LABEL = eINSTANCE.getPacErrorLabel();

    EAttribute PAC_ERROR_LABEL__GENERATION_TYPE = eINSTANCE.getPacErrorLabel_GenerationType();

    EReference PAC_ERROR_LABEL__GENERATION_PARAMETER = eINSTANCE.getPacErrorLabel_GenerationParameter();

    EAttribute PAC_ERROR_LABEL__GENERATED_LANGUAGE = eINSTANCE.getPacErrorLabel_GeneratedLanguage();

    EReference PAC_ERROR_LABEL__DATA_STRUCTURE = eINSTANCE.getPacErrorLabel_DataStructure();

    EReference PAC_ERROR_LABEL__PAC_DIALOG = eINSTANCE.getPacErrorLabel_PacDialog();

    EReference PAC_ERROR_LABEL__PAC_DIALOG_SERVER = eINSTANCE.getPacErrorLabel_PacDialogServer();

    EAttribute PAC_ERROR_LABEL__GENERATION_OPTION = eINSTANCE.getPacErrorLabel_GenerationOption();

    EReference PAC_ERROR_LABEL__SELECTED_ENTITIES = eINSTANCE.getPacErrorLabel_SelectedEntities();

    EAttribute PAC_ERROR_LABEL__DESTINATION_PROJECT = eINSTANCE.getPacErrorLabel_DestinationProject();

    EAttribute PAC_ERROR_LABEL__DESTINATION_FOLDER = eINSTANCE.getPacErrorLabel_DestinationFolder();

    EAttribute PAC_ERROR_LABEL__SPECIFIC_ERROR_LABEL_FILE = eINSTANCE.getPacErrorLabel_SpecificErrorLabelFile();

    EAttribute PAC_ERROR_LABEL__EXTERNAL_NAME = eINSTANCE.getPacErrorLabel_ExternalName();

    EReference PAC_ERROR_LABEL__GENERATION_HEADER = eINSTANCE.getPacErrorLabel_GenerationHeader();

    EReference PAC_ERROR_LABEL__GC_LINES = eINSTANCE.getPacErrorLabel_GCLines();

    EClass PAC_ERROR_LABEL_ENTITIES_SELECTED = eINSTANCE.getPacErrorLabelEntitiesSelected();

    EReference PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY = eINSTANCE.getPacErrorLabelEntitiesSelected_RadicalEntity();

    EClass PAC_COPYBOOK = eINSTANCE.getPacCopybook();

    EReference PAC_COPYBOOK__GENERATION_PARAMETER = eINSTANCE.getPacCopybook_GenerationParameter();

    EReference PAC_COPYBOOK__DATA_STRUCTURE = eINSTANCE.getPacCopybook_DataStructure();

    EReference PAC_COPYBOOK__PAC_BLOCK_BASE = eINSTANCE.getPacCopybook_PacBlockBase();

    EAttribute PAC_COPYBOOK__COBOL_PROJECT = eINSTANCE.getPacCopybook_CobolProject();

    EAttribute PAC_COPYBOOK__COBOL_FOLDER = eINSTANCE.getPacCopybook_CobolFolder();

    EAttribute PAC_COPYBOOK__GENERATION_TYPE = eINSTANCE.getPacCopybook_GenerationType();

    EAttribute PAC_COPYBOOK__DS_CODE_TYPE = eINSTANCE.getPacCopybook_DSCodeType();

    EAttribute PAC_COPYBOOK__EXTERNAL_NAME = eINSTANCE.getPacCopybook_ExternalName();

    EAttribute PAC_COPYBOOK__COBOL_LOCATION_CODE = eINSTANCE.getPacCopybook_CobolLocationCode();

    EAttribute PAC_COPYBOOK__COBOL_TYPE = eINSTANCE.getPacCopybook_CobolType();

    EAttribute PAC_COPYBOOK__FORMAT_TYPE = eINSTANCE.getPacCopybook_FormatType();

    EAttribute PAC_COPYBOOK__RECORD_TYPE = eINSTANCE.getPacCopybook_RecordType();

    EAttribute PAC_COPYBOOK__RECORD_LEVEL = eINSTANCE.getPacCopybook_RecordLevel();

    EAttribute PAC_COPYBOOK__PRES_INDICATOR = eINSTANCE.getPacCopybook_PresIndicator();

    EReference PAC_COPYBOOK__ENTITIES_SELECTED = eINSTANCE.getPacCopybook_EntitiesSelected();

    EAttribute PAC_COPYBOOK__DATASTRUCTURE_CODE = eINSTANCE.getPacCopybook_DatastructureCode();

    EReference PAC_COPYBOOK__GENERATION_HEADER = eINSTANCE.getPacCopybook_GenerationHeader();

    EReference PAC_COPYBOOK__GC_LINES = eINSTANCE.getPacCopybook_GCLines();

    EAttribute PAC_COPYBOOK__INPUT_AID_PARAMETER = eINSTANCE.getPacCopybook_InputAidParameter();

    EClass PAC_COPYBOOK_ENTITIES_SELECTED = eINSTANCE.getPacCopybookEntitiesSelected();

    EReference PAC_COPYBOOK_ENTITIES_SELECTED__DATA_AGGREGATE = eINSTANCE.getPacCopybookEntitiesSelected_DataAggregate();

    EClass PAC_REFERENCE_TYPE_EXTENSION = eINSTANCE.getPacReferenceTypeExtension();

    EReference PAC_REFERENCE_TYPE_EXTENSION__DATA_ELEMENT = eINSTANCE.getPacReferenceTypeExtension_DataElement();

    EClass PAC_ABSTRACT_DIALOG_FOLDER = eINSTANCE.getPacAbstractDialogFolder();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE = eINSTANCE.getPacAbstractDialogFolder_CobolType();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE = eINSTANCE.getPacAbstractDialogFolder_MapType();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION = eINSTANCE.getPacAbstractDialogFolder_LockOption();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE = eINSTANCE.getPacAbstractDialogFolder_PaginationMode();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME = eINSTANCE.getPacAbstractDialogFolder_ExternalName();

    EReference PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER = eINSTANCE.getPacAbstractDialogFolder_ErrorServer();

    EReference PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER = eINSTANCE.getPacAbstractDialogFolder_GenerationParameter();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT = eINSTANCE.getPacAbstractDialogFolder_CobolProject();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER = eINSTANCE.getPacAbstractDialogFolder_CobolFolder();

    EReference PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES = eINSTANCE.getPacAbstractDialogFolder_GCLines();

    EReference PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES = eINSTANCE.getPacAbstractDialogFolder_GOLines();

    EReference PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER = eINSTANCE.getPacAbstractDialogFolder_GenerationHeader();

    EReference PAC_ABSTRACT_DIALOG_FOLDER__PAC_ROOT_NODE = eINSTANCE.getPacAbstractDialogFolder_PacRootNode();

    EReference PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES = eINSTANCE.getPacAbstractDialogFolder_CPLines();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE = eINSTANCE.getPacAbstractDialogFolder_SkeletonLanguage();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT = eINSTANCE.getPacAbstractDialogFolder_DestinationProject();

    EAttribute PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER = eINSTANCE.getPacAbstractDialogFolder_DestinationFolder();

    EClass PAC_DIALOG_FOLDER = eINSTANCE.getPacDialogFolder();

    EAttribute PAC_DIALOG_FOLDER__BUFFER_CODE_IN_FOLDER = eINSTANCE.getPacDialogFolder_BufferCodeInFolder();

    EAttribute PAC_DIALOG_FOLDER__BUFFER_DESCRIPTION_TYPE = eINSTANCE.getPacDialogFolder_BufferDescriptionType();

    EAttribute PAC_DIALOG_FOLDER__BUFFER_EXTERNAL_NAME = eINSTANCE.getPacDialogFolder_BufferExternalName();

    EReference PAC_DIALOG_FOLDER__BUFFER = eINSTANCE.getPacDialogFolder_Buffer();

    EClass PAC_FOLDER = eINSTANCE.getPacFolder();

    EReference PAC_FOLDER__PAC_DIALOG_FOLDER = eINSTANCE.getPacFolder_PacDialogFolder();

    EClass PAC_ROOT_NODE = eINSTANCE.getPacRootNode();

    EReference PAC_ROOT_NODE__CHILD_NODES = eINSTANCE.getPacRootNode_ChildNodes();

    EClass PAC_ABSTRACT_NODE = eINSTANCE.getPacAbstractNode();

    EReference PAC_ABSTRACT_NODE__PAC_SERVER = eINSTANCE.getPacAbstractNode_PacServer();

    EReference PAC_ABSTRACT_NODE__LOGICAL_VIEW = eINSTANCE.getPacAbstractNode_LogicalView();

    EAttribute PAC_ABSTRACT_NODE__NODE_CODE = eINSTANCE.getPacAbstractNode_NodeCode();

    EClass PAC_CHILD_NODE = eINSTANCE.getPacChildNode();

    EAttribute PAC_CHILD_NODE__TYPE_NODE = eINSTANCE.getPacChildNode_TypeNode();

    EAttribute PAC_CHILD_NODE__CARDINALITY = eINSTANCE.getPacChildNode_Cardinality();

    EReference PAC_CHILD_NODE__DISPLAY_KEYS = eINSTANCE.getPacChildNode_DisplayKeys();

    EAttribute PAC_CHILD_NODE__SUBSCHEMA = eINSTANCE.getPacChildNode_Subschema();

    EReference PAC_CHILD_NODE__CHILD_NODES = eINSTANCE.getPacChildNode_ChildNodes();

    EClass PAC_NODE_DISPLAY_KEY = eINSTANCE.getPacNodeDisplayKey();

    EReference PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_KEY = eINSTANCE.getPacNodeDisplayKey_DataElementKey();

    EReference PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_SOURCE = eINSTANCE.getPacNodeDisplayKey_DataElementSource();

    EClass PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR = eINSTANCE.getPacAbstractDialogCommunicationMonitor();

    EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER = eINSTANCE.getPacAbstractDialogCommunicationMonitor_PacDialogServer();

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

    EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_ORGANIZATION = eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingFileOrganization();

    EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE_EXTERNAL_NAME = eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingFileExternalName();

    EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_PAC_BLOCK_BASE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingPacBlockBase();

    EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GC_LINES = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GCLines();

    EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GE_LINES = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GELines();

    EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GO_LINES = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GOLines();

    EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_HEADER = eINSTANCE.getPacAbstractDialogCommunicationMonitor_GenerationHeader();

    EReference PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__WORKING_FILE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_WorkingFile();

    EAttribute PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__SKELETON_LANGUAGE = eINSTANCE.getPacAbstractDialogCommunicationMonitor_SkeletonLanguage();

    EClass PAC_DIALOG_COMMUNICATION_MONITOR = eINSTANCE.getPacDialogCommunicationMonitor();

    EClass PAC_COMMUNICATION_MONITOR = eINSTANCE.getPacCommunicationMonitor();

    EReference PAC_COMMUNICATION_MONITOR__PAC_DIALOG_COMMUNICATION_MONITOR = eINSTANCE.getPacCommunicationMonitor_PacDialogCommunicationMonitor();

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

    EReference PAC_FOLDER__PAC_ROOT_NODE = eINSTANCE.getPacFolder_PacRootNode();

    EReference PAC_COMMUNICATION_MONITOR__PAC_DIALOG_SERVER = eINSTANCE.getPacCommunicationMonitor_PacDialogServer();

    EEnum PAC_DIRECTION_VALUES = eINSTANCE.getPacDirectionValues();

    EEnum PAC_LIMIT_TO_VALUES = eINSTANCE.getPacLimitToValues();

    EEnum PAC_VISION_VALUES = eINSTANCE.getPacVisionValues();

    EEnum PAC_ACCESS_MODE_VALUES = eINSTANCE.getPacAccessModeValues();

    EEnum PAC_IO_MODE_VALUES = eINSTANCE.getPacIOModeValues();

    EEnum PAC_UNIT_TYPE_VALUES = eINSTANCE.getPacUnitTypeValues();

    EEnum PAC_USAGE_VALUES = eINSTANCE.getPacUsageValues();

    EEnum PAC_ORGANIZATION_VALUES = eINSTANCE.getPacOrganizationValues();

    EEnum PAC_FORMAT_TYPE_VALUES = eINSTANCE.getPacFormatTypeValues();

    EEnum PAC_GENERATED_DESCRIPTION_TYPE_VALUES = eINSTANCE.getPacGeneratedDescriptionTypeValues();

    EEnum PAC_COBOL_RECORD_LEVEL_VALUES = eINSTANCE.getPacCobolRecordLevelValues();

    EEnum PAC_BLOCK_MODE_VALUES = eINSTANCE.getPacBlockModeValues();

    EEnum PAC_PHYSICAL_UNIT_TYPE_COMPLEMENT_VALUES = eINSTANCE.getPacPhysicalUnitTypeComplementValues();

    EEnum PAC_BLOCK_TYPE_VALUES = eINSTANCE.getPacBlockTypeValues();

    EEnum PAC_REPORT_TYPE_VALUES = eINSTANCE.getPacReportTypeValues();

    EEnum PAC_REPORT_NATURE_VALUES = eINSTANCE.getPacReportNatureValues();

    EEnum PAC_WRITE_OPTION_VALUES = eINSTANCE.getPacWriteOptionValues();

    EEnum PAC_EDITION_LINE_JUMP_TYPE_VALUES = eINSTANCE.getPacEditionLineJumpTypeValues();

    EEnum PAC_EDITION_LINE_TOTALISATION_TYPE_VALUES = eINSTANCE.getPacEditionLineTotalisationTypeValues();

    EEnum PAC_CATEGORY_TYPE_VALUES = eINSTANCE.getPacCategoryTypeValues();

    EEnum PAC_LABEL_JUMP_TYPE_VALUES = eINSTANCE.getPacLabelJumpTypeValues();

    EEnum PAC_PROGRAM_VARIANT_VALUES = eINSTANCE.getPacProgramVariantValues();

    EEnum PAC_GENERATED_LANGUAGE_VALUES = eINSTANCE.getPacGeneratedLanguageValues();

    EEnum PAC_MAP_TYPE_VALUES = eINSTANCE.getPacMapTypeValues();

    EEnum PAC_CENTURY_SYSTEM_DATE_VALUES = eINSTANCE.getPacCenturySystemDateValues();

    EEnum PAC_GENERATED_DATE_FORMAT_VALUES = eINSTANCE.getPacGeneratedDateFormatValues();

    EEnum PAC_COMMENTS_INSERTION_OPTION_VALUES = eINSTANCE.getPacCommentsInsertionOptionValues();

    EEnum PAC_GENERATED_SKELETON_LANGUAGE_VALUES = eINSTANCE.getPacGeneratedSkeletonLanguageValues();

    EEnum PAC_MERGE_PRIORITY_VALUES = eINSTANCE.getPacMergePriorityValues();

    EEnum PAC_PRESENTATION_OPTION_VALUES = eINSTANCE.getPacPresentationOptionValues();

    EEnum PAC_PROGRAM_STRUCTURE_VALUES = eINSTANCE.getPacProgramStructureValues();

    EEnum PAC_PRESENCE_VALIDATION_VALUES = eINSTANCE.getPacPresenceValidationValues();

    EEnum PAC_WLINE_TYPE_VALUES = eINSTANCE.getPacWLineTypeValues();

    EEnum PAC_CODASYL_RECORD_TYPE_VALUES = eINSTANCE.getPacCodasylRecordTypeValues();

    EEnum PAC_KLINE_ORDER_VALUES = eINSTANCE.getPacKLineOrderValues();

    EEnum PAC_SQL_RECORD_TYPE_VALUES = eINSTANCE.getPacSQLRecordTypeValues();

    EEnum PAC_GENERATED_TRANSACTION_TYPE_VALUES = eINSTANCE.getPacGeneratedTransactionTypeValues();

    EEnum PAC_KEY_TYPE_VALUES = eINSTANCE.getPacKeyTypeValues();

    EEnum PAC_BLOCK_BASE_TYPE_VALUES = eINSTANCE.getPacBlockBaseTypeValues();

    EEnum PAC_BLOCK_BASE_GENERATION_OPTION_VALUES = eINSTANCE.getPacBlockBaseGenerationOptionValues();

    EEnum PAC_PRESENCE_CHECK_VALUES = eINSTANCE.getPacPresenceCheckValues();

    EEnum PAC_TRANSFER_DIRECTION_VALUES = eINSTANCE.getPacTransferDirectionValues();

    EEnum PAC_DATA_AGGREGATE_TYPE_VALUES = eINSTANCE.getPacDataAggregateTypeValues();

    EEnum PAC_TABLE_LINE_TYPE_VALUES = eINSTANCE.getPacTableLineTypeValues();

    EEnum PAC_DATA_ELEMENT_TYPE_VALUES = eINSTANCE.getPacDataElementTypeValues();

    EEnum PAC_DATA_ELEMENT_INTERNAL_USAGE_VALUES = eINSTANCE.getPacDataElementInternalUsageValues();

    EEnum PAC_BLANK_WHEN_ZERO_VALUES = eINSTANCE.getPacBlankWhenZeroValues();

    EEnum PAC_DATA_UNIT_TYPE_VALUES = eINSTANCE.getPacDataUnitTypeValues();

    EEnum PAC_SOCRATE_CHARACTERISTIC_TYPE_VALUES = eINSTANCE.getPacSocrateCharacteristicTypeValues();

    EEnum PAC_SOCRATE_AUTHORIZATION_VALUES = eINSTANCE.getPacSocrateAuthorizationValues();

    EEnum PAC_CLASS_CONTROL_VALUES = eINSTANCE.getPacClassControlValues();

    EEnum PAC_DIALOG_TYPE_VALUES = eINSTANCE.getPacDialogTypeValues();

    EEnum PAC_INTENSITY_ATTRIBUTE_VALUES = eINSTANCE.getPacIntensityAttributeValues();

    EEnum PAC_PRESENTATION_ATTRIBUTE_VALUES = eINSTANCE.getPacPresentationAttributeValues();

    EEnum PAC_COLOR_ATTRIBUTE_VALUES = eINSTANCE.getPacColorAttributeValues();

    EEnum PAC_LABEL_PRESENTATION_VALUES = eINSTANCE.getPacLabelPresentationValues();

    EEnum PAC_COBOL_TYPE_VALUES = eINSTANCE.getPacCobolTypeValues();

    EEnum PAC_SCREEN_CATEGORY_NATURE_VALUES = eINSTANCE.getPacScreenCategoryNatureValues();

    EEnum PAC_SCREEN_GENERATION_LIMIT_VALUES = eINSTANCE.getPacScreenGenerationLimitValues();

    EEnum PAC_SCREEN_RECEPTION_USE_VALUES = eINSTANCE.getPacScreenReceptionUseValues();

    EEnum PAC_SCREEN_DISPLAY_USE_VALUES = eINSTANCE.getPacScreenDisplayUseValues();

    EEnum PAC_SCREEN_CONTROL_BREAK_VALUES = eINSTANCE.getPacScreenControlBreakValues();

    EEnum PAC_SCREEN_ORGANIZATION_VALUES = eINSTANCE.getPacScreenOrganizationValues();

    EEnum PAC_SCREEN_DESCRIPTION_TYPE_VALUES = eINSTANCE.getPacScreenDescriptionTypeValues();

    EEnum PAC_SCREEN_SUB_SCHEMA_VALUES = eINSTANCE.getPacScreenSubSchemaValues();

    EEnum PAC_CLIENT_ORGANIZATION_VALUES = eINSTANCE.getPacClientOrganizationValues();

    EEnum PAC_CLIENT_RECEPTION_USE_VALUES = eINSTANCE.getPacClientReceptionUseValues();

    EEnum PAC_CLIENT_DISPLAY_USE_VALUES = eINSTANCE.getPacClientDisplayUseValues();

    EEnum PAC_SERVER_ORGANIZATION_VALUES = eINSTANCE.getPacServerOrganizationValues();

    EEnum PAC_SERVER_RECEPTION_USE_VALUES = eINSTANCE.getPacServerReceptionUseValues();

    EEnum PAC_SERVER_DISPLAY_USE_VALUES = eINSTANCE.getPacServerDisplayUseValues();

    EEnum PAC_SCREEN_RECORD_TYPE_VALUES = eINSTANCE.getPacScreenRecordTypeValues();

    EEnum PAC_SCREEN_POSITION_TYPE_VALUES = eINSTANCE.getPacScreenPositionTypeValues();

    EEnum PAC_ERROR_FILE_ORGANIZATION_VALUES = eINSTANCE.getPacErrorFileOrganizationValues();

    EEnum PAC_ERROR_FILE_ORGANIZATION_SERVER_VALUES = eINSTANCE.getPacErrorFileOrganizationServerValues();

    EEnum PAC_DIALOG_MONITOR_CALL_TYPE_VALUES = eINSTANCE.getPacDialogMonitorCallTypeValues();

    EEnum PAC_SCREEN_LABEL_NATURE_VALUES = eINSTANCE.getPacScreenLabelNatureValues();

    EEnum PAC_SCREEN_CE_CATEGORY_NATURE_VALUES = eINSTANCE.getPacScreenCECategoryNatureValues();

    EEnum PAC_SCREEN_FIELD_TYPE_VALUES = eINSTANCE.getPacScreenFieldTypeValues();

    EEnum PAC_SCREEN_FIELD_NATURE_VALUES = eINSTANCE.getPacScreenFieldNatureValues();

    EEnum PAC_SCREEN_PRESENCE_CHECK_VALUES = eINSTANCE.getPacScreenPresenceCheckValues();

    EEnum PAC_SCREEN_ACTION_CODE_VALUES = eINSTANCE.getPacScreenActionCodeValues();

    EEnum PAC_SCREEN_UPDATE_OPTION_VALUES = eINSTANCE.getPacScreenUpdateOptionValues();

    EEnum PAC_SCREEN_SOURCE_TYPE_VALUES = eINSTANCE.getPacScreenSourceTypeValues();

    EEnum PAC_DIALOG_GENERATED_LANGUAGE_VALUES = eINSTANCE.getPacDialogGeneratedLanguageValues();

    EEnum PAC_TEXT_LINE_TYPE_VALUES = eINSTANCE.getPacTextLineTypeValues();

    EEnum PAC_BLOCK_BASE_FAMILY_VALUES = eINSTANCE.getPacBlockBaseFamilyValues();

    EEnum PAC_LOGICAL_VIEW_DATA_TYPE_VALUES = eINSTANCE.getPacLogicalViewDataTypeValues();

    EEnum PAC_LV_PRESENCE_CHECK_VALUES = eINSTANCE.getPacLVPresenceCheckValues();

    EEnum PAC_DIALOG_SERVER_TYPE_VALUES = eINSTANCE.getPacDialogServerTypeValues();

    EEnum PAC_REFERENCE_TYPE_VALUES = eINSTANCE.getPacReferenceTypeValues();

    EEnum PAC_INPUT_AID_TYPE_VALUES = eINSTANCE.getPacInputAidTypeValues();

    EEnum PAC_INPUT_AID_DESCRIPTION_LINE_TYPE_VALUES = eINSTANCE.getPacInputAidDescriptionLineTypeValues();

    EEnum PAC_INPUT_AID_CALL_TYPE_LINE_VALUES = eINSTANCE.getPacInputAidCallTypeLineValues();

    EEnum PAC_FREE_REFERENCE_TYPE_VALUES = eINSTANCE.getPacFreeReferenceTypeValues();

    EEnum PAC_ERROR_LABEL_GENERATION_TYPE_VALUES = eINSTANCE.getPacErrorLabelGenerationTypeValues();

    EEnum PAC_ERROR_LABEL_GENERATION_OPTION_VALUES = eINSTANCE.getPacErrorLabelGenerationOptionValues();

    EEnum PAC_COPYBOOK_GENERATION_TYPE_VALUES = eINSTANCE.getPacCopybookGenerationTypeValues();

    EEnum PAC_COPYBOOK_DS_CODE_TYPE_VALUES = eINSTANCE.getPacCopybookDSCodeTypeValues();

    EEnum PAC_COPYBOOK_COBOL_LOCATION_CODE_VALUES = eINSTANCE.getPacCopybookCobolLocationCodeValues();

    EEnum PAC_COPYBOOK_PRES_INDICATOR_VALUES = eINSTANCE.getPacCopybookPresIndicatorValues();

    EEnum PAC_LOCK_OPTION_VALUES = eINSTANCE.getPacLockOptionValues();

    EEnum PAC_PAGINATION_MODE_VALUES = eINSTANCE.getPacPaginationModeValues();

    EEnum PAC_TYPE_NODE_VALUES = eINSTANCE.getPacTypeNodeValues();

    EEnum PAC_CARDINALITY_VALUES = eINSTANCE.getPacCardinalityValues();

    EEnum PAC_ERROR_MESSAGE_SENT_VALUES = eINSTANCE.getPacErrorMessageSentValues();

    EEnum PAC_COMMUNICATION_TYPE_VALUES = eINSTANCE.getPacCommunicationTypeValues();

    EEnum PAC_WORKING_FILE_ORGANIZATION_VALUES = eINSTANCE.getPacWorkingFileOrganizationValues();

    EEnum PAC_TIMESTAMP_FRACTION_VALUES = eINSTANCE.getPacTimestampFractionValues();

    EEnum PAC_TIMEZONE_VALUES = eINSTANCE.getPacTimezoneValues();

    EEnum PAC_SWITCH_INDICATOR_VALUES = eINSTANCE.getPacSwitchIndicatorValues();

    EEnum PAC_ATTRIBUTE_INDICATOR_TYPE_VALUES = eINSTANCE.getPacAttributeIndicatorTypeValues();

    EEnum PAC_ATTRIBUTE_INDICATOR_VALUES = eINSTANCE.getPacAttributeIndicatorValues();

  }

}
