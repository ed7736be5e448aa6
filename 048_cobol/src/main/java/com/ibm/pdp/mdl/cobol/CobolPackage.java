package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * 
 * Package for the model specialization "Cobol"
 * 
 * This model specialization allows to describe Cobol programs, copy books and data structure referenced by programs and copy books.
 * 
 * 
 * @see com.ibm.pdp.mdl.cobol.CobolFactory
 */
public interface CobolPackage
  extends EPackage
{
  /**
   * Copyright of this file
   */
  String copyright =
    "IBM Confidential\r\n" +
              "OCO Source Materials\r\n" +
              "5725-H03\r\n" +
              "(C) Copyright IBM Corp. 2014\r\n" +
              "The source code for this program is not published or \r\n" +
              "otherwise divested of its trade secrets, irrespective of \r\n" +
              "what has been deposited with the U.S. Copyright Office.";

  /**
   * The package name.
   */
  String eNAME = "cobol";

  /**
   * The package namespace URI.
   */
  String eNS_URI = "http:///rpp.cobol.ecore";

  /**
   * The package namespace name.
   */
  String eNS_PREFIX = "cobol";

  /**
   * The singleton instance of the package.
   */
  CobolPackage eINSTANCE =
    CobolPackageImpl.init();

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.ProgramImpl <em>Program</em>}' class.
   *
   * Definition of a Program, later referenced by its Qualified Name
   *
   * @see com.ibm.pdp.mdl.cobol.impl.ProgramImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getProgram()
   */
  int PROGRAM = 0;

  /**
   * The feature id for the '<em><b>Model Version</b></em>' attribute.
   */
  int PROGRAM__MODEL_VERSION = 0;

  /**
   * The feature id for the '<em><b>User Info</b></em>' attribute.
   */
  int PROGRAM__USER_INFO = 1;

  /**
   * The feature id for the '<em><b>Package</b></em>' attribute.
   */
  int PROGRAM__PACKAGE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   */
  int PROGRAM__NAME = 3;

  /**
   * The feature id for the '<em><b>Label</b></em>' attribute.
   */
  int PROGRAM__LABEL = 4;

  /**
   * The feature id for the '<em><b>Keywords</b></em>' attribute list.
   */
  int PROGRAM__KEYWORDS = 5;

  /**
   * The feature id for the '<em><b>Technical Documentation</b></em>' containment reference list.
   */
  int PROGRAM__TECHNICAL_DOCUMENTATION = 6;

  /**
   * The feature id for the '<em><b>Functional Documentation</b></em>' containment reference list.
   */
  int PROGRAM__FUNCTIONAL_DOCUMENTATION = 7;

  /**
   * The feature id for the '<em><b>User Documentation</b></em>' containment reference list.
   */
  int PROGRAM__USER_DOCUMENTATION = 8;

  /**
   * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
   */
  int PROGRAM__EXTENSIONS = 9;

  /**
   * The feature id for the '<em><b>Export Info</b></em>' containment reference.
   */
  int PROGRAM__EXPORT_INFO = 10;

  /**
   * The feature id for the '<em><b>Field</b></em>' attribute list.
   */
  int PROGRAM__FIELD = 11;

  /**
   * The feature id for the '<em><b>Meta Entity</b></em>' attribute.
   */
  int PROGRAM__META_ENTITY = 12;

  /**
   * The feature id for the '<em><b>Description Types</b></em>' attribute list.
   */
  int PROGRAM__DESCRIPTION_TYPES = 13;

  /**
   * The feature id for the '<em><b>Master State Id</b></em>' attribute.
   */
  int PROGRAM__MASTER_STATE_ID = 14;

  /**
   * The feature id for the '<em><b>Entity Version</b></em>' attribute.
   */
  int PROGRAM__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Properties</b></em>' containment reference list.
   */
  int PROGRAM__PROPERTIES = 16;

  /**
   * The feature id for the '<em><b>Skeleton</b></em>' attribute.
   */
  int PROGRAM__SKELETON = 17;

  /**
   * The feature id for the '<em><b>Target Project</b></em>' attribute.
   */
  int PROGRAM__TARGET_PROJECT = 18;

  /**
   * The feature id for the '<em><b>Target Folder</b></em>' attribute.
   */
  int PROGRAM__TARGET_FOLDER = 19;

  /**
   * The feature id for the '<em><b>Source Code Id</b></em>' attribute.
   */
  int PROGRAM__SOURCE_CODE_ID = 20;

  /**
   * The feature id for the '<em><b>Extension</b></em>' containment reference list.
   */
  int PROGRAM__EXTENSION = 21;

  /**
   * The feature id for the '<em><b>Program Id</b></em>' attribute.
   */
  int PROGRAM__PROGRAM_ID = 22;

  /**
   * The number of structural features of the '<em>Program</em>' class.
   */
  int PROGRAM_FEATURE_COUNT = 23;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CopyImpl <em>Copy</em>}' class.
   *
   * Definition of a Copy, later referenced by its Qualified Name
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CopyImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCopy()
   */
  int COPY = 1;

  /**
   * The feature id for the '<em><b>Model Version</b></em>' attribute.
   */
  int COPY__MODEL_VERSION = 0;

  /**
   * The feature id for the '<em><b>User Info</b></em>' attribute.
   */
  int COPY__USER_INFO = 1;

  /**
   * The feature id for the '<em><b>Package</b></em>' attribute.
   */
  int COPY__PACKAGE = 2;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   */
  int COPY__NAME = 3;

  /**
   * The feature id for the '<em><b>Label</b></em>' attribute.
   */
  int COPY__LABEL = 4;

  /**
   * The feature id for the '<em><b>Keywords</b></em>' attribute list.
   */
  int COPY__KEYWORDS = 5;

  /**
   * The feature id for the '<em><b>Technical Documentation</b></em>' containment reference list.
   */
  int COPY__TECHNICAL_DOCUMENTATION = 6;

  /**
   * The feature id for the '<em><b>Functional Documentation</b></em>' containment reference list.
   */
  int COPY__FUNCTIONAL_DOCUMENTATION = 7;

  /**
   * The feature id for the '<em><b>User Documentation</b></em>' containment reference list.
   */
  int COPY__USER_DOCUMENTATION = 8;

  /**
   * The feature id for the '<em><b>Extensions</b></em>' containment reference list.
   */
  int COPY__EXTENSIONS = 9;

  /**
   * The feature id for the '<em><b>Export Info</b></em>' containment reference.
   */
  int COPY__EXPORT_INFO = 10;

  /**
   * The feature id for the '<em><b>Field</b></em>' attribute list.
   */
  int COPY__FIELD = 11;

  /**
   * The feature id for the '<em><b>Meta Entity</b></em>' attribute.
   */
  int COPY__META_ENTITY = 12;

  /**
   * The feature id for the '<em><b>Description Types</b></em>' attribute list.
   */
  int COPY__DESCRIPTION_TYPES = 13;

  /**
   * The feature id for the '<em><b>Master State Id</b></em>' attribute.
   */
  int COPY__MASTER_STATE_ID = 14;

  /**
   * The feature id for the '<em><b>Entity Version</b></em>' attribute.
   */
  int COPY__ENTITY_VERSION = 15;

  /**
   * The feature id for the '<em><b>Properties</b></em>' containment reference list.
   */
  int COPY__PROPERTIES = 16;

  /**
   * The feature id for the '<em><b>Skeleton</b></em>' attribute.
   */
  int COPY__SKELETON = 17;

  /**
   * The feature id for the '<em><b>Target Project</b></em>' attribute.
   */
  int COPY__TARGET_PROJECT = 18;

  /**
   * The feature id for the '<em><b>Target Folder</b></em>' attribute.
   */
  int COPY__TARGET_FOLDER = 19;

  /**
   * The feature id for the '<em><b>Source Code Id</b></em>' attribute.
   */
  int COPY__SOURCE_CODE_ID = 20;

  /**
   * The feature id for the '<em><b>Extension</b></em>' containment reference list.
   */
  int COPY__EXTENSION = 21;

  /**
   * The feature id for the '<em><b>Copy Id</b></em>' attribute.
   */
  int COPY__COPY_ID = 22;

  /**
   * The number of structural features of the '<em>Copy</em>' class.
   */
  int COPY_FEATURE_COUNT = 23;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl <em>Data Definition Extension</em>}' class.
   *
   * Cobol Data Definition Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataDefinitionExtension()
   */
  int COBOL_DATA_DEFINITION_EXTENSION = 2;

  /**
   * The feature id for the '<em><b>Alias</b></em>' attribute.
   */
  int COBOL_DATA_DEFINITION_EXTENSION__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_DEFINITION_EXTENSION__COBOL_ALIAS = 1;

  /**
   * The number of structural features of the '<em>Data Definition Extension</em>' class.
   */
  int COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl <em>Data Element Extension</em>}' class.
   *
   * Cobol Data Element Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementExtension()
   */
  int COBOL_DATA_ELEMENT_EXTENSION = 3;

  /**
   * The feature id for the '<em><b>Alias</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_EXTENSION__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_EXTENSION__COBOL_ALIAS = 1;

  /**
   * The feature id for the '<em><b>Internal Format</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_EXTENSION__INTERNAL_FORMAT = 2;

  /**
   * The feature id for the '<em><b>Default Format</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_EXTENSION__DEFAULT_FORMAT = 3;

  /**
   * The feature id for the '<em><b>Input Format</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_EXTENSION__INPUT_FORMAT = 4;

  /**
   * The feature id for the '<em><b>Output Format</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_EXTENSION__OUTPUT_FORMAT = 5;

  /**
   * The feature id for the '<em><b>Sql Row Definition</b></em>' reference.
   */
  int COBOL_DATA_ELEMENT_EXTENSION__SQL_ROW_DEFINITION = 6;

  /**
   * The number of structural features of the '<em>Data Element Extension</em>' class.
   */
  int COBOL_DATA_ELEMENT_EXTENSION_FEATURE_COUNT = 7;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl <em>Row Definition</em>}' class.
   *
   * SQL Row Definition
   *
   * @see com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlRowDefinition()
   */
  int SQL_ROW_DEFINITION = 4;

  /**
   * The feature id for the '<em><b>Row Name</b></em>' attribute.
   */
  int SQL_ROW_DEFINITION__ROW_NAME = 0;

  /**
   * The feature id for the '<em><b>Sql Format</b></em>' attribute.
   */
  int SQL_ROW_DEFINITION__SQL_FORMAT = 1;

  /**
   * The number of structural features of the '<em>Row Definition</em>' class.
   */
  int SQL_ROW_DEFINITION_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl <em>Data Aggregate Extension</em>}' class.
   *
   * Cobol Data Aggregate Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateExtension()
   */
  int COBOL_DATA_AGGREGATE_EXTENSION = 5;

  /**
   * The feature id for the '<em><b>Alias</b></em>' attribute.
   */
  int COBOL_DATA_AGGREGATE_EXTENSION__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_AGGREGATE_EXTENSION__COBOL_ALIAS = 1;

  /**
   * The feature id for the '<em><b>Sql Table Definition</b></em>' reference.
   */
  int COBOL_DATA_AGGREGATE_EXTENSION__SQL_TABLE_DEFINITION = 2;

  /**
   * The number of structural features of the '<em>Data Aggregate Extension</em>' class.
   */
  int COBOL_DATA_AGGREGATE_EXTENSION_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl <em>Table Definition</em>}' class.
   *
   * SQL Table Definition
   *
   * @see com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlTableDefinition()
   */
  int SQL_TABLE_DEFINITION = 6;

  /**
   * The feature id for the '<em><b>Table Name</b></em>' attribute.
   */
  int SQL_TABLE_DEFINITION__TABLE_NAME = 0;

  /**
   * The number of structural features of the '<em>Table Definition</em>' class.
   */
  int SQL_TABLE_DEFINITION_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl <em>Data Description Extension</em>}' class.
   *
   * Cobol Data Description Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataDescriptionExtension()
   */
  int COBOL_DATA_DESCRIPTION_EXTENSION = 7;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_DESCRIPTION_EXTENSION__COBOL_ALIAS = 0;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int COBOL_DATA_DESCRIPTION_EXTENSION__OCCURS = 1;

  /**
   * The number of structural features of the '<em>Data Description Extension</em>' class.
   */
  int COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl <em>Data Element Description Extension</em>}' class.
   *
   * Cobol Data Element Description Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementDescriptionExtension()
   */
  int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION = 8;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__COBOL_ALIAS = 0;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__OCCURS = 1;

  /**
   * The feature id for the '<em><b>Picture</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__PICTURE = 2;

  /**
   * The feature id for the '<em><b>Usage</b></em>' attribute.
   */
  int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__USAGE = 3;

  /**
   * The number of structural features of the '<em>Data Element Description Extension</em>' class.
   */
  int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION_FEATURE_COUNT = 4;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl <em>Data Aggregate Description Extension</em>}' class.
   *
   * Cobol Data Aggregate Description Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateDescriptionExtension()
   */
  int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION = 9;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__COBOL_ALIAS = 0;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__OCCURS = 1;

  /**
   * The feature id for the '<em><b>Discriminant Value</b></em>' attribute.
   */
  int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__DISCRIMINANT_VALUE = 2;

  /**
   * The number of structural features of the '<em>Data Aggregate Description Extension</em>' class.
   */
  int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl <em>Data Component Extension</em>}' class.
   *
   * Cobol Data Component Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataComponentExtension()
   */
  int COBOL_DATA_COMPONENT_EXTENSION = 10;

  /**
   * The number of structural features of the '<em>Data Component Extension</em>' class.
   */
  int COBOL_DATA_COMPONENT_EXTENSION_FEATURE_COUNT = 0;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl <em>Data Call Extension</em>}' class.
   *
   * Cobol Data Call Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataCallExtension()
   */
  int COBOL_DATA_CALL_EXTENSION = 11;

  /**
   * The feature id for the '<em><b>Occurs Depending On</b></em>' attribute.
   */
  int COBOL_DATA_CALL_EXTENSION__OCCURS_DEPENDING_ON = 0;

  /**
   * The feature id for the '<em><b>Occurs Indexed By</b></em>' attribute.
   */
  int COBOL_DATA_CALL_EXTENSION__OCCURS_INDEXED_BY = 1;

  /**
   * The feature id for the '<em><b>Occurs Ascending Descending Key</b></em>' attribute.
   */
  int COBOL_DATA_CALL_EXTENSION__OCCURS_ASCENDING_DESCENDING_KEY = 2;

  /**
   * The feature id for the '<em><b>Discriminant</b></em>' attribute.
   */
  int COBOL_DATA_CALL_EXTENSION__DISCRIMINANT = 3;

  /**
   * The feature id for the '<em><b>Sql Data Call</b></em>' reference.
   */
  int COBOL_DATA_CALL_EXTENSION__SQL_DATA_CALL = 4;

  /**
   * The number of structural features of the '<em>Data Call Extension</em>' class.
   */
  int COBOL_DATA_CALL_EXTENSION_FEATURE_COUNT = 5;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl <em>Data Call</em>}' class.
   *
   * SQL Data Call
   *
   * @see com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlDataCall()
   */
  int SQL_DATA_CALL = 12;

  /**
   * The feature id for the '<em><b>Null</b></em>' attribute.
   */
  int SQL_DATA_CALL__NULL = 0;

  /**
   * The feature id for the '<em><b>Primary Key Order</b></em>' attribute.
   */
  int SQL_DATA_CALL__PRIMARY_KEY_ORDER = 1;

  /**
   * The feature id for the '<em><b>Primary Key</b></em>' attribute.
   */
  int SQL_DATA_CALL__PRIMARY_KEY = 2;

  /**
   * The number of structural features of the '<em>Data Call</em>' class.
   */
  int SQL_DATA_CALL_FEATURE_COUNT = 3;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl <em>Data Unit Extension</em>}' class.
   *
   * A Cobol Data Unit is either a record description or a copy book (copy.)
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnitExtension()
   */
  int COBOL_DATA_UNIT_EXTENSION = 13;

  /**
   * The feature id for the '<em><b>Alias</b></em>' attribute.
   */
  int COBOL_DATA_UNIT_EXTENSION__ALIAS = 0;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_UNIT_EXTENSION__COBOL_ALIAS = 1;

  /**
   * The number of structural features of the '<em>Data Unit Extension</em>' class.
   */
  int COBOL_DATA_UNIT_EXTENSION_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl <em>Data Union Description Extension</em>}' class.
   *
   * Cobol Data Union Description Extension
   *
   * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl
   * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnionDescriptionExtension()
   */
  int COBOL_DATA_UNION_DESCRIPTION_EXTENSION = 14;

  /**
   * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
   */
  int COBOL_DATA_UNION_DESCRIPTION_EXTENSION__COBOL_ALIAS = 0;

  /**
   * The feature id for the '<em><b>Occurs</b></em>' attribute.
   */
  int COBOL_DATA_UNION_DESCRIPTION_EXTENSION__OCCURS = 1;

  /**
   * The number of structural features of the '<em>Data Union Description Extension</em>' class.
   */
  int COBOL_DATA_UNION_DESCRIPTION_EXTENSION_FEATURE_COUNT = 2;

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.Program <em>Program</em>}'.
   *
   * Cobol Program
   *
   * @return the meta object for class '<em>Program</em>'.
   * @see com.ibm.pdp.mdl.cobol.Program
   */
  EClass getProgram();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.Program#getProgramId <em>Program Id</em>}'.
   *
   * Program qualified name
   *
   * @return the meta object for the attribute '<em>Program Id</em>'.
   * @see com.ibm.pdp.mdl.cobol.Program#getProgramId()
   * @see #getProgram()
   */
  EAttribute getProgram_ProgramId();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.Copy <em>Copy</em>}'.
   *
   * Cobol Copy
   *
   * @return the meta object for class '<em>Copy</em>'.
   * @see com.ibm.pdp.mdl.cobol.Copy
   */
  EClass getCopy();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.Copy#getCopyId <em>Copy Id</em>}'.
   *
   * Copy book qualified name
   *
   * @return the meta object for the attribute '<em>Copy Id</em>'.
   * @see com.ibm.pdp.mdl.cobol.Copy#getCopyId()
   * @see #getCopy()
   */
  EAttribute getCopy_CopyId();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension <em>Data Definition Extension</em>}'.
   *
   * Cobol Data Definition Extension
   *
   * @return the meta object for class '<em>Data Definition Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension
   */
  EClass getCobolDataDefinitionExtension();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension#getCobolAlias <em>Cobol Alias</em>}'.
   *
   * data-name-1, indicates this element has an alias
   *
   * @return the meta object for the attribute '<em>Cobol Alias</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension#getCobolAlias()
   * @see #getCobolDataDefinitionExtension()
   */
  EAttribute getCobolDataDefinitionExtension_CobolAlias();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension <em>Data Element Extension</em>}'.
   *
   * Cobol Data Element Extension
   *
   * @return the meta object for class '<em>Data Element Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension
   */
  EClass getCobolDataElementExtension();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInternalFormat <em>Internal Format</em>}'.
   *
   * Format in program storage
   *
   * @return the meta object for the attribute '<em>Internal Format</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInternalFormat()
   * @see #getCobolDataElementExtension()
   */
  EAttribute getCobolDataElementExtension_InternalFormat();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getDefaultFormat <em>Default Format</em>}'.
   *
   * Default format of this data item
   *
   * @return the meta object for the attribute '<em>Default Format</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getDefaultFormat()
   * @see #getCobolDataElementExtension()
   */
  EAttribute getCobolDataElementExtension_DefaultFormat();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInputFormat <em>Input Format</em>}'.
   *
   * Expected format for this data item on input side
   *
   * @return the meta object for the attribute '<em>Input Format</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInputFormat()
   * @see #getCobolDataElementExtension()
   */
  EAttribute getCobolDataElementExtension_InputFormat();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getOutputFormat <em>Output Format</em>}'.
   *
   * Expected format for this data item on output side
   *
   * @return the meta object for the attribute '<em>Output Format</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getOutputFormat()
   * @see #getCobolDataElementExtension()
   */
  EAttribute getCobolDataElementExtension_OutputFormat();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getSqlRowDefinition <em>Sql Row Definition</em>}'.
   *
   * SQL Column reference
   *
   * @return the meta object for the reference '<em>Sql Row Definition</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getSqlRowDefinition()
   * @see #getCobolDataElementExtension()
   */
  EReference getCobolDataElementExtension_SqlRowDefinition();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition <em>Row Definition</em>}'.
   *
   * Qualified name of Sql Column
   *
   * @return the meta object for class '<em>Row Definition</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition
   */
  EClass getSqlRowDefinition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getRowName <em>Row Name</em>}'.
   *
   * Row Name
   *
   * @return the meta object for the attribute '<em>Row Name</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition#getRowName()
   * @see #getSqlRowDefinition()
   */
  EAttribute getSqlRowDefinition_RowName();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getSqlFormat <em>Sql Format</em>}'.
   *
   * Expected format for this SQL column
   *
   * @return the meta object for the attribute '<em>Sql Format</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition#getSqlFormat()
   * @see #getSqlRowDefinition()
   */
  EAttribute getSqlRowDefinition_SqlFormat();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension <em>Data Aggregate Extension</em>}'.
   *
   * Cobol Data Aggregate Extension
   *
   * @return the meta object for class '<em>Data Aggregate Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension
   */
  EClass getCobolDataAggregateExtension();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension#getSqlTableDefinition <em>Sql Table Definition</em>}'.
   *
   * SQL Table/Index reference
   *
   * @return the meta object for the reference '<em>Sql Table Definition</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension#getSqlTableDefinition()
   * @see #getCobolDataAggregateExtension()
   */
  EReference getCobolDataAggregateExtension_SqlTableDefinition();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.SqlTableDefinition <em>Table Definition</em>}'.
   *
   * Qualified name of Sql Table
   *
   * @return the meta object for class '<em>Table Definition</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlTableDefinition
   */
  EClass getSqlTableDefinition();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlTableDefinition#getTableName <em>Table Name</em>}'.
   *
   * Table Name
   *
   * @return the meta object for the attribute '<em>Table Name</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlTableDefinition#getTableName()
   * @see #getSqlTableDefinition()
   */
  EAttribute getSqlTableDefinition_TableName();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension <em>Data Description Extension</em>}'.
   *
   * Cobol Data Description Extension
   *
   * @return the meta object for class '<em>Data Description Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension
   */
  EClass getCobolDataDescriptionExtension();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getCobolAlias <em>Cobol Alias</em>}'.
   *
   * COBOL alias
   *
   * @return the meta object for the attribute '<em>Cobol Alias</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getCobolAlias()
   * @see #getCobolDataDescriptionExtension()
   */
  EAttribute getCobolDataDescriptionExtension_CobolAlias();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getOccurs <em>Occurs</em>}'.
   *
   * OCCURS clause 
   *
   * @return the meta object for the attribute '<em>Occurs</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getOccurs()
   * @see #getCobolDataDescriptionExtension()
   */
  EAttribute getCobolDataDescriptionExtension_Occurs();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension <em>Data Element Description Extension</em>}'.
   *
   * Cobol Data Element Description Extension
   *
   * @return the meta object for class '<em>Data Element Description Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension
   */
  EClass getCobolDataElementDescriptionExtension();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getPicture <em>Picture</em>}'.
   *
   * Picture clause definition
   *
   * @return the meta object for the attribute '<em>Picture</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getPicture()
   * @see #getCobolDataElementDescriptionExtension()
   */
  EAttribute getCobolDataElementDescriptionExtension_Picture();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getUsage <em>Usage</em>}'.
   *
   * USAGE clause, data internal representation
   *
   * @return the meta object for the attribute '<em>Usage</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getUsage()
   * @see #getCobolDataElementDescriptionExtension()
   */
  EAttribute getCobolDataElementDescriptionExtension_Usage();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension <em>Data Aggregate Description Extension</em>}'.
   *
   * Cobol Data Aggregate Description Extension
   *
   * @return the meta object for class '<em>Data Aggregate Description Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension
   */
  EClass getCobolDataAggregateDescriptionExtension();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension#getDiscriminantValue <em>Discriminant Value</em>}'.
   *
   * for REDEFINES or union
   *
   * @return the meta object for the attribute '<em>Discriminant Value</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension#getDiscriminantValue()
   * @see #getCobolDataAggregateDescriptionExtension()
   */
  EAttribute getCobolDataAggregateDescriptionExtension_DiscriminantValue();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataComponentExtension <em>Data Component Extension</em>}'.
   *
   * Cobol Data Component Extension
   *
   * @return the meta object for class '<em>Data Component Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataComponentExtension
   */
  EClass getCobolDataComponentExtension();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension <em>Data Call Extension</em>}'.
   *
   * Cobol Data Call Extension
   *
   * @return the meta object for class '<em>Data Call Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension
   */
  EClass getCobolDataCallExtension();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursDependingOn <em>Occurs Depending On</em>}'.
   *
   * Occurs Depending On reference
   *
   * @return the meta object for the attribute '<em>Occurs Depending On</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursDependingOn()
   * @see #getCobolDataCallExtension()
   */
  EAttribute getCobolDataCallExtension_OccursDependingOn();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursIndexedBy <em>Occurs Indexed By</em>}'.
   *
   * Indexed By reference
   *
   * @return the meta object for the attribute '<em>Occurs Indexed By</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursIndexedBy()
   * @see #getCobolDataCallExtension()
   */
  EAttribute getCobolDataCallExtension_OccursIndexedBy();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursAscendingDescendingKey <em>Occurs Ascending Descending Key</em>}'.
   *
   * ASCENDING/DESCENDING item reference
   *
   * @return the meta object for the attribute '<em>Occurs Ascending Descending Key</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursAscendingDescendingKey()
   * @see #getCobolDataCallExtension()
   */
  EAttribute getCobolDataCallExtension_OccursAscendingDescendingKey();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getDiscriminant <em>Discriminant</em>}'.
   *
   * Discriminant reference
   *
   * @return the meta object for the attribute '<em>Discriminant</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getDiscriminant()
   * @see #getCobolDataCallExtension()
   */
  EAttribute getCobolDataCallExtension_Discriminant();

  /**
   * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getSqlDataCall <em>Sql Data Call</em>}'.
   *
   * SQL data reference
   *
   * @return the meta object for the reference '<em>Sql Data Call</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getSqlDataCall()
   * @see #getCobolDataCallExtension()
   */
  EReference getCobolDataCallExtension_SqlDataCall();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.SqlDataCall <em>Data Call</em>}'.
   *
   * Qualified name of Sql Column
   *
   * @return the meta object for class '<em>Data Call</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlDataCall
   */
  EClass getSqlDataCall();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#getNull <em>Null</em>}'.
   *
   * Is NULL allowed
   *
   * @return the meta object for the attribute '<em>Null</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlDataCall#getNull()
   * @see #getSqlDataCall()
   */
  EAttribute getSqlDataCall_Null();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#getPrimaryKeyOrder <em>Primary Key Order</em>}'.
   *
   * Order of primary key 
   *
   * @return the meta object for the attribute '<em>Primary Key Order</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlDataCall#getPrimaryKeyOrder()
   * @see #getSqlDataCall()
   */
  EAttribute getSqlDataCall_PrimaryKeyOrder();

  /**
   * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#getPrimaryKey <em>Primary Key</em>}'.
   *
   * is part of primary key 
   *
   * @return the meta object for the attribute '<em>Primary Key</em>'.
   * @see com.ibm.pdp.mdl.cobol.SqlDataCall#getPrimaryKey()
   * @see #getSqlDataCall()
   */
  EAttribute getSqlDataCall_PrimaryKey();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataUnitExtension <em>Data Unit Extension</em>}'.
   *
   * A Cobol Data Unit is either a record description or a copy book (copy.)
   *
   * @return the meta object for class '<em>Data Unit Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataUnitExtension
   */
  EClass getCobolDataUnitExtension();

  /**
   * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension <em>Data Union Description Extension</em>}'.
   *
   * Cobol Data Union Description Extension
   *
   * @return the meta object for class '<em>Data Union Description Extension</em>'.
   * @see com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension
   */
  EClass getCobolDataUnionDescriptionExtension();

  /**
   * Returns the factory that creates the instances of the model.
   *
   * @return the factory that creates the instances of the model.
   */
  CobolFactory getCobolFactory();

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
  interface Literals
  {
    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.ProgramImpl <em>Program</em>}' class.
     *
     * Cobol Program
     *
     * @see com.ibm.pdp.mdl.cobol.impl.ProgramImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getProgram()
     * @generated
     */
    EClass PROGRAM = eINSTANCE.getProgram();

    /**
     * The meta object literal for the '<em><b>Program Id</b></em>' attribute feature.
     *
     * Program qualified name
     *
     * @generated
     */
    EAttribute PROGRAM__PROGRAM_ID = eINSTANCE.getProgram_ProgramId();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CopyImpl <em>Copy</em>}' class.
     *
     * Cobol Copy
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CopyImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCopy()
     * @generated
     */
    EClass COPY = eINSTANCE.getCopy();

    /**
     * The meta object literal for the '<em><b>Copy Id</b></em>' attribute feature.
     *
     * Copy book qualified name
     *
     * @generated
     */
    EAttribute COPY__COPY_ID = eINSTANCE.getCopy_CopyId();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl <em>Data Definition Extension</em>}' class.
     *
     * Cobol Data Definition Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataDefinitionExtension()
     * @generated
     */
    EClass COBOL_DATA_DEFINITION_EXTENSION = eINSTANCE.getCobolDataDefinitionExtension();

    /**
     * The meta object literal for the '<em><b>Cobol Alias</b></em>' attribute feature.
     *
     * data-name-1, indicates this element has an alias
     *
     * @generated
     */
    EAttribute COBOL_DATA_DEFINITION_EXTENSION__COBOL_ALIAS = eINSTANCE.getCobolDataDefinitionExtension_CobolAlias();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl <em>Data Element Extension</em>}' class.
     *
     * Cobol Data Element Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementExtension()
     * @generated
     */
    EClass COBOL_DATA_ELEMENT_EXTENSION = eINSTANCE.getCobolDataElementExtension();

    /**
     * The meta object literal for the '<em><b>Internal Format</b></em>' attribute feature.
     *
     * Format in program storage
     *
     * @generated
     */
    EAttribute COBOL_DATA_ELEMENT_EXTENSION__INTERNAL_FORMAT = eINSTANCE.getCobolDataElementExtension_InternalFormat();

    /**
     * The meta object literal for the '<em><b>Default Format</b></em>' attribute feature.
     *
     * Default format of this data item
     *
     * @generated
     */
    EAttribute COBOL_DATA_ELEMENT_EXTENSION__DEFAULT_FORMAT = eINSTANCE.getCobolDataElementExtension_DefaultFormat();

    /**
     * The meta object literal for the '<em><b>Input Format</b></em>' attribute feature.
     *
     * Expected format for this data item on input side
     *
     * @generated
     */
    EAttribute COBOL_DATA_ELEMENT_EXTENSION__INPUT_FORMAT = eINSTANCE.getCobolDataElementExtension_InputFormat();

    /**
     * The meta object literal for the '<em><b>Output Format</b></em>' attribute feature.
     *
     * Expected format for this data item on output side
     *
     * @generated
     */
    EAttribute COBOL_DATA_ELEMENT_EXTENSION__OUTPUT_FORMAT = eINSTANCE.getCobolDataElementExtension_OutputFormat();

    /**
     * The meta object literal for the '<em><b>Sql Row Definition</b></em>' reference feature.
     *
     * SQL Column reference
     *
     * @generated
     */
    EReference COBOL_DATA_ELEMENT_EXTENSION__SQL_ROW_DEFINITION = eINSTANCE.getCobolDataElementExtension_SqlRowDefinition();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl <em>Row Definition</em>}' class.
     *
     * SQL Row Definition
     *
     * @see com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlRowDefinition()
     * @generated
     */
    EClass SQL_ROW_DEFINITION = eINSTANCE.getSqlRowDefinition();

    /**
     * The meta object literal for the '<em><b>Row Name</b></em>' attribute feature.
     *
     * Row Name
     *
     * @generated
     */
    EAttribute SQL_ROW_DEFINITION__ROW_NAME = eINSTANCE.getSqlRowDefinition_RowName();

    /**
     * The meta object literal for the '<em><b>Sql Format</b></em>' attribute feature.
     *
     * Expected format for this SQL column
     *
     * @generated
     */
    EAttribute SQL_ROW_DEFINITION__SQL_FORMAT = eINSTANCE.getSqlRowDefinition_SqlFormat();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl <em>Data Aggregate Extension</em>}' class.
     *
     * Cobol Data Aggregate Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateExtension()
     * @generated
     */
    EClass COBOL_DATA_AGGREGATE_EXTENSION = eINSTANCE.getCobolDataAggregateExtension();

    /**
     * The meta object literal for the '<em><b>Sql Table Definition</b></em>' reference feature.
     *
     * SQL Table/Index reference
     *
     * @generated
     */
    EReference COBOL_DATA_AGGREGATE_EXTENSION__SQL_TABLE_DEFINITION = eINSTANCE.getCobolDataAggregateExtension_SqlTableDefinition();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl <em>Table Definition</em>}' class.
     *
     * SQL Table Definition
     *
     * @see com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlTableDefinition()
     * @generated
     */
    EClass SQL_TABLE_DEFINITION = eINSTANCE.getSqlTableDefinition();

    /**
     * The meta object literal for the '<em><b>Table Name</b></em>' attribute feature.
     *
     * Table Name
     *
     * @generated
     */
    EAttribute SQL_TABLE_DEFINITION__TABLE_NAME = eINSTANCE.getSqlTableDefinition_TableName();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl <em>Data Description Extension</em>}' class.
     *
     * Cobol Data Description Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataDescriptionExtension()
     * @generated
     */
    EClass COBOL_DATA_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataDescriptionExtension();

    /**
     * The meta object literal for the '<em><b>Cobol Alias</b></em>' attribute feature.
     *
     * COBOL alias
     *
     * @generated
     */
    EAttribute COBOL_DATA_DESCRIPTION_EXTENSION__COBOL_ALIAS = eINSTANCE.getCobolDataDescriptionExtension_CobolAlias();

    /**
     * The meta object literal for the '<em><b>Occurs</b></em>' attribute feature.
     *
     * OCCURS clause 
     *
     * @generated
     */
    EAttribute COBOL_DATA_DESCRIPTION_EXTENSION__OCCURS = eINSTANCE.getCobolDataDescriptionExtension_Occurs();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl <em>Data Element Description Extension</em>}' class.
     *
     * Cobol Data Element Description Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementDescriptionExtension()
     * @generated
     */
    EClass COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataElementDescriptionExtension();

    /**
     * The meta object literal for the '<em><b>Picture</b></em>' attribute feature.
     *
     * Picture clause definition
     *
     * @generated
     */
    EAttribute COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__PICTURE = eINSTANCE.getCobolDataElementDescriptionExtension_Picture();

    /**
     * The meta object literal for the '<em><b>Usage</b></em>' attribute feature.
     *
     * USAGE clause, data internal representation
     *
     * @generated
     */
    EAttribute COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__USAGE = eINSTANCE.getCobolDataElementDescriptionExtension_Usage();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl <em>Data Aggregate Description Extension</em>}' class.
     *
     * Cobol Data Aggregate Description Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateDescriptionExtension()
     * @generated
     */
    EClass COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataAggregateDescriptionExtension();

    /**
     * The meta object literal for the '<em><b>Discriminant Value</b></em>' attribute feature.
     *
     * for REDEFINES or union
     *
     * @generated
     */
    EAttribute COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__DISCRIMINANT_VALUE = eINSTANCE.getCobolDataAggregateDescriptionExtension_DiscriminantValue();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl <em>Data Component Extension</em>}' class.
     *
     * Cobol Data Component Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataComponentExtension()
     * @generated
     */
    EClass COBOL_DATA_COMPONENT_EXTENSION = eINSTANCE.getCobolDataComponentExtension();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl <em>Data Call Extension</em>}' class.
     *
     * Cobol Data Call Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataCallExtension()
     * @generated
     */
    EClass COBOL_DATA_CALL_EXTENSION = eINSTANCE.getCobolDataCallExtension();

    /**
     * The meta object literal for the '<em><b>Occurs Depending On</b></em>' attribute feature.
     *
     * Occurs Depending On reference
     *
     * @generated
     */
    EAttribute COBOL_DATA_CALL_EXTENSION__OCCURS_DEPENDING_ON = eINSTANCE.getCobolDataCallExtension_OccursDependingOn();

    /**
     * The meta object literal for the '<em><b>Occurs Indexed By</b></em>' attribute feature.
     *
     * Indexed By reference
     *
     * @generated
     */
    EAttribute COBOL_DATA_CALL_EXTENSION__OCCURS_INDEXED_BY = eINSTANCE.getCobolDataCallExtension_OccursIndexedBy();

    /**
     * The meta object literal for the '<em><b>Occurs Ascending Descending Key</b></em>' attribute feature.
     *
     * ASCENDING/DESCENDING item reference
     *
     * @generated
     */
    EAttribute COBOL_DATA_CALL_EXTENSION__OCCURS_ASCENDING_DESCENDING_KEY = eINSTANCE.getCobolDataCallExtension_OccursAscendingDescendingKey();

    /**
     * The meta object literal for the '<em><b>Discriminant</b></em>' attribute feature.
     *
     * Discriminant reference
     *
     * @generated
     */
    EAttribute COBOL_DATA_CALL_EXTENSION__DISCRIMINANT = eINSTANCE.getCobolDataCallExtension_Discriminant();

    /**
     * The meta object literal for the '<em><b>Sql Data Call</b></em>' reference feature.
     *
     * SQL data reference
     *
     * @generated
     */
    EReference COBOL_DATA_CALL_EXTENSION__SQL_DATA_CALL = eINSTANCE.getCobolDataCallExtension_SqlDataCall();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl <em>Data Call</em>}' class.
     *
     * SQL Data Call
     *
     * @see com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlDataCall()
     * @generated
     */
    EClass SQL_DATA_CALL = eINSTANCE.getSqlDataCall();

    /**
     * The meta object literal for the '<em><b>Null</b></em>' attribute feature.
     *
     * Is NULL allowed
     *
     * @generated
     */
    EAttribute SQL_DATA_CALL__NULL = eINSTANCE.getSqlDataCall_Null();

    /**
     * The meta object literal for the '<em><b>Primary Key Order</b></em>' attribute feature.
     *
     * Order of primary key 
     *
     * @generated
     */
    EAttribute SQL_DATA_CALL__PRIMARY_KEY_ORDER = eINSTANCE.getSqlDataCall_PrimaryKeyOrder();

    /**
     * The meta object literal for the '<em><b>Primary Key</b></em>' attribute feature.
     *
     * is part of primary key 
     *
     * @generated
     */
    EAttribute SQL_DATA_CALL__PRIMARY_KEY = eINSTANCE.getSqlDataCall_PrimaryKey();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl <em>Data Unit Extension</em>}' class.
     *
     * A Cobol Data Unit is either a record description or a copy book (copy.)
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnitExtension()
     * @generated
     */
    EClass COBOL_DATA_UNIT_EXTENSION = eINSTANCE.getCobolDataUnitExtension();

    /**
     * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl <em>Data Union Description Extension</em>}' class.
     *
     * Cobol Data Union Description Extension
     *
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnionDescriptionExtension()
     * @generated
     */
    EClass COBOL_DATA_UNION_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataUnionDescriptionExtension();

  }

} //CobolPackage
