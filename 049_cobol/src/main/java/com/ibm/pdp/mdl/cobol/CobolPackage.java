package com.ibm.pdp.mdl.cobol;

import com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * CobolPackage is the package for all COBOL entities and extensions.
 */
public interface CobolPackage extends EPackage
{

    /** Copyright notice. */
    public static final String copyright = "Example Corp. Confidential\r\nOCO Source Materials\r\n5725-H03\r\n(C) Copyright Example Corp. 2014\r\nThe source code for this program is not published or \r\notherwise divested of its trade secrets, irrespective of \r\nwhat has been deposited with the U.S. Copyright Office.";
   /**
     * The package name.
     */
    String eNAME = "cobol";
    /**
     * The package namespace URI.
     */
    String eNS_URI = "http:///cobol.ecore";
    /**
     * The package namespace name.
     */
    String eNS_PREFIX = "cobol";
    /**
     * The singleton instance of the package.
     */
    CobolPackage eINSTANCE = CobolPackageImpl.init();
    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.ProgramImpl <em>Program</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.ProgramImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getProgram()
     */
    int PROGRAM = 0;
    /**
     * The feature id for the '<em><b>Model Version</b></em>' attribute.
     */
    int PROGRAM__MODEL_VERSION = 0;
    /**
     * Each feature id is the position of that feature in the full feature list of the Program
     * class. Features inherited from SourceCode come first, in the order the supertype declares
     * them. The value must equal that index. For example,
     * getProgram().getEStructuralFeature(PROGRAM__NAME) looks up index 3 of
     * getProgram().getEAllStructuralFeatures(). A constant that is off by one therefore reads or
     * writes the neighbouring feature, with no error.
     */
    int PROGRAM__USER_INFO = 1;
    /**
     * Ids are numbered per class, not across the package. PROGRAM__USER_INFO, COPY__USER_INFO and
     * SQL_ROW_DEFINITION__SQL_FORMAT are all 1. An id only names a feature when it is paired with
     * the EClass it was taken from.
     */
    int PROGRAM__PACKAGE = 2;
    /**
     * Java copies the value of a constant interface field into every class that reads it when that
     * class is built. If this value is renumbered, classes that use it still see the old number
     * until they are rebuilt.
     */
    int PROGRAM__NAME = 3;
    int PROGRAM__LABEL = 4;
    int PROGRAM__KEYWORDS = 5;
    /**
     * Within one class, no two constants may share a value. If two names held the same id, both
     * would select the same feature, and one of the two features could no longer be reached by id.
     */
    int PROGRAM__TECHNICAL_DOCUMENTATION = 6;
    int PROGRAM__FUNCTIONAL_DOCUMENTATION = 7;
    int PROGRAM__USER_DOCUMENTATION = 8;
    int PROGRAM__EXTENSIONS = 9;
    int PROGRAM__EXPORT_INFO = 10;
    /**
     * An id that is negative, or not below the class's feature count, makes
     * EClass.getEStructuralFeature(int) return null rather than throw. A stale or mistyped
     * constant therefore surfaces later, as a null feature where it is used.
     */
    int PROGRAM__FIELD = 11;
    int PROGRAM__META_ENTITY = 12;
    int PROGRAM__DESCRIPTION_TYPES = 13;
    int PROGRAM__MASTER_STATE_ID = 14;
    int PROGRAM__PROPERTIES = 15;
    int PROGRAM__SKELETON = 16;
    /**
     * These are literal numbers. The Cobol extension ids further down are instead built by adding
     * to a supertype count, for example COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 0. Nothing
     * in this block follows a change in SourceCode on its own. If a feature is added, removed or
     * reordered there, every later value here must be renumbered by hand. PROGRAM__PROGRAM_ID,
     * PROGRAM_FEATURE_COUNT and the matching COPY__ constants must change with them.
     */
    int PROGRAM__TARGET_PROJECT = 17;
    /**
     * This is the last inherited id that has a constant here. Program Id is 21, and
     * PROGRAM_FEATURE_COUNT is 22, that is 21 + 1. A loop from 0 up to PROGRAM_FEATURE_COUNT
     * therefore also meets ids 19 and 20, which have no constant in this interface.
     */
    int PROGRAM__TARGET_FOLDER = 18;
    /**
     * The feature id for the '<em><b>Program Id</b></em>' attribute.
     */
    int PROGRAM__PROGRAM_ID = 21;
    /**
     * The number of structural features of the '<em>Program</em>' class.
     */
    int PROGRAM_FEATURE_COUNT = 22;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CopyImpl <em>Copy</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CopyImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCopy()
     */
    int COPY = 1;
    /**
     * The feature id for the '<em><b>Model Version</b></em>' attribute.
     */
    int COPY__MODEL_VERSION = 0;
    /**
     * Copy extends the same SourceCode supertype as Program. Ids 0 to 18 carry the same names and
     * values as the PROGRAM__ block, and Copy Id takes 21 just as Program Id does. Matching
     * numbers do not make the classes interchangeable: an id from this block must be paired with
     * getCopy(), not getProgram(), before it is resolved to a feature.
     */
    int COPY__USER_INFO = 1;
    int COPY__PACKAGE = 2;
    int COPY__NAME = 3;
    int COPY__LABEL = 4;
    int COPY__KEYWORDS = 5;
    int COPY__TECHNICAL_DOCUMENTATION = 6;
    int COPY__FUNCTIONAL_DOCUMENTATION = 7;
    int COPY__USER_DOCUMENTATION = 8;
    int COPY__EXTENSIONS = 9;
    int COPY__EXPORT_INFO = 10;
    int COPY__FIELD = 11;
    int COPY__META_ENTITY = 12;
    int COPY__DESCRIPTION_TYPES = 13;
    int COPY__MASTER_STATE_ID = 14;
    int COPY__PROPERTIES = 15;
    int COPY__SKELETON = 16;
    int COPY__TARGET_PROJECT = 17;
    /**
     * As with Program, the named inherited ids stop at 18, while COPY__COPY_ID is 21 and
     * COPY_FEATURE_COUNT is 22. The two blocks have to be kept in step whenever the supertype's
     * features change.
     */
    int COPY__TARGET_FOLDER = 18;
    /**
     * The feature id for the '<em><b>Copy Id</b></em>' attribute.
     */
    int COPY__COPY_ID = 21;
    /**
     * The number of structural features of the '<em>Copy</em>' class.
     */
    int COPY_FEATURE_COUNT = 22;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl <em>Cobol Data Definition Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataDefinitionExtension()
     */
    int COBOL_DATA_DEFINITION_EXTENSION = 2;
    /**
     * The feature id for the '<em><b>Alias</b></em>' feature.
     */
    int COBOL_DATA_DEFINITION_EXTENSION__ALIAS = 0;
    /**
     * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
     */
    int COBOL_DATA_DEFINITION_EXTENSION__COBOL_ALIAS = 1;
    /**
     * The number of structural features of the '<em>Cobol Data Definition Extension</em>' class.
     */
    int COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl <em>Cobol Data Element Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementExtension()
     */
    int COBOL_DATA_ELEMENT_EXTENSION = 3;
    /**
     * The feature id for the '<em><b>Alias</b></em>' feature.
     */
    int COBOL_DATA_ELEMENT_EXTENSION__ALIAS = COBOL_DATA_DEFINITION_EXTENSION__ALIAS;
    /**
     * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_EXTENSION__COBOL_ALIAS = COBOL_DATA_DEFINITION_EXTENSION__COBOL_ALIAS;
    /**
     * The feature id for the '<em><b>Internal Format</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_EXTENSION__INTERNAL_FORMAT = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 0;
    /**
     * The feature id for the '<em><b>Default Format</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_EXTENSION__DEFAULT_FORMAT = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 1;
    /**
     * The feature id for the '<em><b>Input Format</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_EXTENSION__INPUT_FORMAT = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 2;
    /**
     * The feature id for the '<em><b>Output Format</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_EXTENSION__OUTPUT_FORMAT = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 3;
    /**
     * The feature id for the '<em><b>Sql Row Definition</b></em>' reference.
     */
    int COBOL_DATA_ELEMENT_EXTENSION__SQL_ROW_DEFINITION = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 4;
    /**
     * The number of structural features of the '<em>Cobol Data Element Extension</em>' class.
     */
    int COBOL_DATA_ELEMENT_EXTENSION_FEATURE_COUNT = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 5;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl <em>Sql Row Definition</em>}' class.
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
     * The number of structural features of the '<em>Sql Row Definition</em>' class.
     */
    int SQL_ROW_DEFINITION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl <em>Cobol Data Aggregate Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateExtension()
     */
    int COBOL_DATA_AGGREGATE_EXTENSION = 5;
    /**
     * The feature id for the '<em><b>Alias</b></em>' feature.
     */
    int COBOL_DATA_AGGREGATE_EXTENSION__ALIAS = COBOL_DATA_DEFINITION_EXTENSION__ALIAS;
    /**
     * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
     */
    int COBOL_DATA_AGGREGATE_EXTENSION__COBOL_ALIAS = COBOL_DATA_DEFINITION_EXTENSION__COBOL_ALIAS;
    /**
     * The feature id for the '<em><b>Sql Table Definition</b></em>' reference.
     */
    int COBOL_DATA_AGGREGATE_EXTENSION__SQL_TABLE_DEFINITION = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 0;
    /**
     * The number of structural features of the '<em>Cobol Data Aggregate Extension</em>' class.
     */
    int COBOL_DATA_AGGREGATE_EXTENSION_FEATURE_COUNT = COBOL_DATA_DEFINITION_EXTENSION_FEATURE_COUNT + 1;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl <em>Sql Table Definition</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlTableDefinition()
     */
    int SQL_TABLE_DEFINITION = 6;
    /**
     * The feature id for the '<em><b>Table Name</b></em>' attribute.
     */
    int SQL_TABLE_DEFINITION__TABLE_NAME = 0;
    /**
     * The number of structural features of the '<em>Sql Table Definition</em>' class.
     */
    int SQL_TABLE_DEFINITION_FEATURE_COUNT = 1;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl <em>Cobol Data Description Extension</em>}' class.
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
     * The number of structural features of the '<em>Cobol Data Description Extension</em>' class.
     */
    int COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl <em>Cobol Data Element Description Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementDescriptionExtension()
     */
    int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION = 8;
    /**
     * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__COBOL_ALIAS = COBOL_DATA_DESCRIPTION_EXTENSION__COBOL_ALIAS;
    /**
     * The feature id for the '<em><b>Occurs</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__OCCURS = COBOL_DATA_DESCRIPTION_EXTENSION__OCCURS;
    /**
     * The feature id for the '<em><b>Picture</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__PICTURE = COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT + 0;
    /**
     * The feature id for the '<em><b>Usage</b></em>' attribute.
     */
    int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__USAGE = COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT + 1;
    /**
     * The number of structural features of the '<em>Cobol Data Element Description Extension</em>' class.
     */
    int COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION_FEATURE_COUNT = COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT + 2;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl <em>Cobol Data Aggregate Description Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateDescriptionExtension()
     */
    int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION = 9;
    /**
     * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
     */
    int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__COBOL_ALIAS = COBOL_DATA_DESCRIPTION_EXTENSION__COBOL_ALIAS;
    /**
     * The feature id for the '<em><b>Occurs</b></em>' attribute.
     */
    int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__OCCURS = COBOL_DATA_DESCRIPTION_EXTENSION__OCCURS;
    /**
     * The feature id for the '<em><b>Discriminant Value</b></em>' attribute.
     */
    int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__DISCRIMINANT_VALUE = COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT + 0;
    /**
     * The number of structural features of the '<em>Cobol Data Aggregate Description Extension</em>' class.
     */
    int COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION_FEATURE_COUNT = COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT + 1;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl <em>Cobol Data Component Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataComponentExtension()
     */
    int COBOL_DATA_COMPONENT_EXTENSION = 10;
    /**
     * The number of structural features of the '<em>Cobol Data Component Extension</em>' class.
     */
    int COBOL_DATA_COMPONENT_EXTENSION_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl <em>Cobol Data Call Extension</em>}' class.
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
     * The number of structural features of the '<em>Cobol Data Call Extension</em>' class.
     */
    int COBOL_DATA_CALL_EXTENSION_FEATURE_COUNT = 5;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl <em>Sql Data Call</em>}' class.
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
     * The number of structural features of the '<em>Sql Data Call</em>' class.
     */
    int SQL_DATA_CALL_FEATURE_COUNT = 3;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl <em>Cobol Data Unit Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnitExtension()
     */
    int COBOL_DATA_UNIT_EXTENSION = 13;
    /**
     * The feature id for the '<em><b>Alias</b></em>' feature.
     */
    int COBOL_DATA_UNIT_EXTENSION__ALIAS = 0;
    /**
     * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
     */
    int COBOL_DATA_UNIT_EXTENSION__COBOL_ALIAS = 1;
    /**
     * The number of structural features of the '<em>Cobol Data Unit Extension</em>' class.
     */
    int COBOL_DATA_UNIT_EXTENSION_FEATURE_COUNT = 2;

    /**
     * The meta object id for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl <em>Cobol Data Union Description Extension</em>}' class.
     * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl
     * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnionDescriptionExtension()
     */
    int COBOL_DATA_UNION_DESCRIPTION_EXTENSION = 14;
    /**
     * The feature id for the '<em><b>Cobol Alias</b></em>' attribute.
     */
    int COBOL_DATA_UNION_DESCRIPTION_EXTENSION__COBOL_ALIAS = COBOL_DATA_DESCRIPTION_EXTENSION__COBOL_ALIAS;
    /**
     * The feature id for the '<em><b>Occurs</b></em>' attribute.
     */
    int COBOL_DATA_UNION_DESCRIPTION_EXTENSION__OCCURS = COBOL_DATA_DESCRIPTION_EXTENSION__OCCURS;
    /**
     * The number of structural features of the '<em>Cobol Data Union Description Extension</em>' class.
     */
    int COBOL_DATA_UNION_DESCRIPTION_EXTENSION_FEATURE_COUNT = COBOL_DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT + 0;

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.Program <em>Program</em>}'.
     * @return the meta object for class '<em>Program</em>'.
     * @see com.ibm.pdp.mdl.cobol.Program
     */
    EClass getProgram();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.Program#getProgramId <em>Program Id</em>}'.
     * @return the meta object for the attribute '<em>Program Id</em>'.
     * @see com.ibm.pdp.mdl.cobol.Program#getProgramId()
     * @see #getProgram()
     */
    EAttribute getProgram_ProgramId();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.Copy <em>Copy</em>}'.
     * @return the meta object for class '<em>Copy</em>'.
     * @see com.ibm.pdp.mdl.cobol.Copy
     */
    EClass getCopy();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.Copy#getCopyId <em>Copy Id</em>}'.
     * @return the meta object for the attribute '<em>Copy Id</em>'.
     * @see com.ibm.pdp.mdl.cobol.Copy#getCopyId()
     * @see #getCopy()
     */
    EAttribute getCopy_CopyId();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension <em>Cobol Data Definition Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Definition Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension
     */
    EClass getCobolDataDefinitionExtension();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension#getCobolAlias <em>Cobol Alias</em>}'.
     * @return the meta object for the attribute '<em>Cobol Alias</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataDefinitionExtension#getCobolAlias()
     * @see #getCobolDataDefinitionExtension()
     */
    EAttribute getCobolDataDefinitionExtension_CobolAlias();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension <em>Cobol Data Element Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Element Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension
     */
    EClass getCobolDataElementExtension();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInternalFormat <em>Internal Format</em>}'.
     * @return the meta object for the attribute '<em>Internal Format</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInternalFormat()
     * @see #getCobolDataElementExtension()
     */
    EAttribute getCobolDataElementExtension_InternalFormat();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getDefaultFormat <em>Default Format</em>}'.
     * @return the meta object for the attribute '<em>Default Format</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getDefaultFormat()
     * @see #getCobolDataElementExtension()
     */
    EAttribute getCobolDataElementExtension_DefaultFormat();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInputFormat <em>Input Format</em>}'.
     * @return the meta object for the attribute '<em>Input Format</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getInputFormat()
     * @see #getCobolDataElementExtension()
     */
    EAttribute getCobolDataElementExtension_InputFormat();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getOutputFormat <em>Output Format</em>}'.
     * @return the meta object for the attribute '<em>Output Format</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getOutputFormat()
     * @see #getCobolDataElementExtension()
     */
    EAttribute getCobolDataElementExtension_OutputFormat();

    /**
     * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getSqlRowDefinition <em>Sql Row Definition</em>}'.
     * @return the meta object for the reference '<em>Sql Row Definition</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementExtension#getSqlRowDefinition()
     * @see #getCobolDataElementExtension()
     */
    EReference getCobolDataElementExtension_SqlRowDefinition();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition <em>Sql Row Definition</em>}'.
     * @return the meta object for class '<em>Sql Row Definition</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition
     */
    EClass getSqlRowDefinition();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getRowName <em>Row Name</em>}'.
     * @return the meta object for the attribute '<em>Row Name</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition#getRowName()
     * @see #getSqlRowDefinition()
     */
    EAttribute getSqlRowDefinition_RowName();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlRowDefinition#getSqlFormat <em>Sql Format</em>}'.
     * @return the meta object for the attribute '<em>Sql Format</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlRowDefinition#getSqlFormat()
     * @see #getSqlRowDefinition()
     */
    EAttribute getSqlRowDefinition_SqlFormat();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension <em>Cobol Data Aggregate Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Aggregate Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension
     */
    EClass getCobolDataAggregateExtension();

    /**
     * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension#getSqlTableDefinition <em>Sql Table Definition</em>}'.
     * @return the meta object for the reference '<em>Sql Table Definition</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension#getSqlTableDefinition()
     * @see #getCobolDataAggregateExtension()
     */
    EReference getCobolDataAggregateExtension_SqlTableDefinition();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.SqlTableDefinition <em>Sql Table Definition</em>}'.
     * @return the meta object for class '<em>Sql Table Definition</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlTableDefinition
     */
    EClass getSqlTableDefinition();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlTableDefinition#getTableName <em>Table Name</em>}'.
     * @return the meta object for the attribute '<em>Table Name</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlTableDefinition#getTableName()
     * @see #getSqlTableDefinition()
     */
    EAttribute getSqlTableDefinition_TableName();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension <em>Cobol Data Description Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Description Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension
     */
    EClass getCobolDataDescriptionExtension();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getCobolAlias <em>Cobol Alias</em>}'.
     * @return the meta object for the attribute '<em>Cobol Alias</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getCobolAlias()
     * @see #getCobolDataDescriptionExtension()
     */
    EAttribute getCobolDataDescriptionExtension_CobolAlias();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getOccurs <em>Occurs</em>}'.
     * @return the meta object for the attribute '<em>Occurs</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataDescriptionExtension#getOccurs()
     * @see #getCobolDataDescriptionExtension()
     */
    EAttribute getCobolDataDescriptionExtension_Occurs();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension <em>Cobol Data Element Description Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Element Description Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension
     */
    EClass getCobolDataElementDescriptionExtension();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getPicture <em>Picture</em>}'.
     * @return the meta object for the attribute '<em>Picture</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getPicture()
     * @see #getCobolDataElementDescriptionExtension()
     */
    EAttribute getCobolDataElementDescriptionExtension_Picture();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getUsage <em>Usage</em>}'.
     * @return the meta object for the attribute '<em>Usage</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension#getUsage()
     * @see #getCobolDataElementDescriptionExtension()
     */
    EAttribute getCobolDataElementDescriptionExtension_Usage();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension <em>Cobol Data Aggregate Description Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Aggregate Description Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension
     */
    EClass getCobolDataAggregateDescriptionExtension();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension#getDiscriminantValue <em>Discriminant Value</em>}'.
     * @return the meta object for the attribute '<em>Discriminant Value</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension#getDiscriminantValue()
     * @see #getCobolDataAggregateDescriptionExtension()
     */
    EAttribute getCobolDataAggregateDescriptionExtension_DiscriminantValue();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataComponentExtension <em>Cobol Data Component Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Component Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataComponentExtension
     */
    EClass getCobolDataComponentExtension();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension <em>Cobol Data Call Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Call Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension
     */
    EClass getCobolDataCallExtension();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursDependingOn <em>Occurs Depending On</em>}'.
     * @return the meta object for the attribute '<em>Occurs Depending On</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursDependingOn()
     * @see #getCobolDataCallExtension()
     */
    EAttribute getCobolDataCallExtension_OccursDependingOn();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursIndexedBy <em>Occurs Indexed By</em>}'.
     * @return the meta object for the attribute '<em>Occurs Indexed By</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursIndexedBy()
     * @see #getCobolDataCallExtension()
     */
    EAttribute getCobolDataCallExtension_OccursIndexedBy();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursAscendingDescendingKey <em>Occurs Ascending Descending Key</em>}'.
     * @return the meta object for the attribute '<em>Occurs Ascending Descending Key</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getOccursAscendingDescendingKey()
     * @see #getCobolDataCallExtension()
     */
    EAttribute getCobolDataCallExtension_OccursAscendingDescendingKey();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getDiscriminant <em>Discriminant</em>}'.
     * @return the meta object for the attribute '<em>Discriminant</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getDiscriminant()
     * @see #getCobolDataCallExtension()
     */
    EAttribute getCobolDataCallExtension_Discriminant();

    /**
     * Returns the meta object for the reference '{@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getSqlDataCall <em>Sql Data Call</em>}'.
     * @return the meta object for the reference '<em>Sql Data Call</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataCallExtension#getSqlDataCall()
     * @see #getCobolDataCallExtension()
     */
    EReference getCobolDataCallExtension_SqlDataCall();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.SqlDataCall <em>Sql Data Call</em>}'.
     * @return the meta object for class '<em>Sql Data Call</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlDataCall
     */
    EClass getSqlDataCall();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#isNull <em>Null</em>}'.
     * @return the meta object for the attribute '<em>Null</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlDataCall#isNull()
     * @see #getSqlDataCall()
     */
    EAttribute getSqlDataCall_Null();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#getPrimaryKeyOrder <em>Primary Key Order</em>}'.
     * @return the meta object for the attribute '<em>Primary Key Order</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlDataCall#getPrimaryKeyOrder()
     * @see #getSqlDataCall()
     */
    EAttribute getSqlDataCall_PrimaryKeyOrder();

    /**
     * Returns the meta object for the attribute '{@link com.ibm.pdp.mdl.cobol.SqlDataCall#isPrimaryKey <em>Primary Key</em>}'.
     * @return the meta object for the attribute '<em>Primary Key</em>'.
     * @see com.ibm.pdp.mdl.cobol.SqlDataCall#isPrimaryKey()
     * @see #getSqlDataCall()
     */
    EAttribute getSqlDataCall_PrimaryKey();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataUnitExtension <em>Cobol Data Unit Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Unit Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataUnitExtension
     */
    EClass getCobolDataUnitExtension();

    /**
     * Returns the meta object for class '{@link com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension <em>Cobol Data Union Description Extension</em>}'.
     * @return the meta object for class '<em>Cobol Data Union Description Extension</em>'.
     * @see com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension
     */
    EClass getCobolDataUnionDescriptionExtension();

    /**
     * Returns the factory that creates the instances of the model.
     * @return the factory that creates the instances of the model.
     */
    CobolFactory getCobolFactory();

    /**
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>and each feature of each class</li>
     * </ul>
     */
    interface Literals
    {
        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.ProgramImpl <em>Program</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.ProgramImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getProgram()
         */
        EClass PROGRAM = eINSTANCE.getProgram();

        /**
         * The meta object literal for the '<em><b>Program Id</b></em>' attribute feature.
         */
        EAttribute PROGRAM__PROGRAM_ID = eINSTANCE.getProgram_ProgramId();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CopyImpl <em>Copy</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CopyImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCopy()
         */
        EClass COPY = eINSTANCE.getCopy();

        /**
         * The meta object literal for the '<em><b>Copy Id</b></em>' attribute feature.
         */
        EAttribute COPY__COPY_ID = eINSTANCE.getCopy_CopyId();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl <em>Cobol Data Definition Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataDefinitionExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataDefinitionExtension()
         */
        EClass COBOL_DATA_DEFINITION_EXTENSION = eINSTANCE.getCobolDataDefinitionExtension();

        /**
         * The meta object literal for the '<em><b>Cobol Alias</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_DEFINITION_EXTENSION__COBOL_ALIAS = eINSTANCE.getCobolDataDefinitionExtension_CobolAlias();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl <em>Cobol Data Element Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementExtension()
         */
        EClass COBOL_DATA_ELEMENT_EXTENSION = eINSTANCE.getCobolDataElementExtension();

        /**
         * The meta object literal for the '<em><b>Internal Format</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_ELEMENT_EXTENSION__INTERNAL_FORMAT = eINSTANCE.getCobolDataElementExtension_InternalFormat();

        /**
         * The meta object literal for the '<em><b>Default Format</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_ELEMENT_EXTENSION__DEFAULT_FORMAT = eINSTANCE.getCobolDataElementExtension_DefaultFormat();

        /**
         * The meta object literal for the '<em><b>Input Format</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_ELEMENT_EXTENSION__INPUT_FORMAT = eINSTANCE.getCobolDataElementExtension_InputFormat();

        /**
         * The meta object literal for the '<em><b>Output Format</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_ELEMENT_EXTENSION__OUTPUT_FORMAT = eINSTANCE.getCobolDataElementExtension_OutputFormat();

        /**
         * The meta object literal for the '<em><b>Sql Row Definition</b></em>' reference feature.
         */
        EReference COBOL_DATA_ELEMENT_EXTENSION__SQL_ROW_DEFINITION = eINSTANCE.getCobolDataElementExtension_SqlRowDefinition();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl <em>Sql Row Definition</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.SqlRowDefinitionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlRowDefinition()
         */
        EClass SQL_ROW_DEFINITION = eINSTANCE.getSqlRowDefinition();

        /**
         * The meta object literal for the '<em><b>Row Name</b></em>' attribute feature.
         */
        EAttribute SQL_ROW_DEFINITION__ROW_NAME = eINSTANCE.getSqlRowDefinition_RowName();

        /**
         * The meta object literal for the '<em><b>Sql Format</b></em>' attribute feature.
         */
        EAttribute SQL_ROW_DEFINITION__SQL_FORMAT = eINSTANCE.getSqlRowDefinition_SqlFormat();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl <em>Cobol Data Aggregate Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateExtension()
         */
        EClass COBOL_DATA_AGGREGATE_EXTENSION = eINSTANCE.getCobolDataAggregateExtension();

        /**
         * The meta object literal for the '<em><b>Sql Table Definition</b></em>' reference feature.
         */
        EReference COBOL_DATA_AGGREGATE_EXTENSION__SQL_TABLE_DEFINITION = eINSTANCE.getCobolDataAggregateExtension_SqlTableDefinition();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl <em>Sql Table Definition</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.SqlTableDefinitionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlTableDefinition()
         */
        EClass SQL_TABLE_DEFINITION = eINSTANCE.getSqlTableDefinition();

        /**
         * The meta object literal for the '<em><b>Table Name</b></em>' attribute feature.
         */
        EAttribute SQL_TABLE_DEFINITION__TABLE_NAME = eINSTANCE.getSqlTableDefinition_TableName();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl <em>Cobol Data Description Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataDescriptionExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataDescriptionExtension()
         */
        EClass COBOL_DATA_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataDescriptionExtension();

        /**
         * The meta object literal for the '<em><b>Cobol Alias</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_DESCRIPTION_EXTENSION__COBOL_ALIAS = eINSTANCE.getCobolDataDescriptionExtension_CobolAlias();

        /**
         * The meta object literal for the '<em><b>Occurs</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_DESCRIPTION_EXTENSION__OCCURS = eINSTANCE.getCobolDataDescriptionExtension_Occurs();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl <em>Cobol Data Element Description Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataElementDescriptionExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataElementDescriptionExtension()
         */
        EClass COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataElementDescriptionExtension();

        /**
         * The meta object literal for the '<em><b>Picture</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__PICTURE = eINSTANCE.getCobolDataElementDescriptionExtension_Picture();

        /**
         * The meta object literal for the '<em><b>Usage</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_ELEMENT_DESCRIPTION_EXTENSION__USAGE = eINSTANCE.getCobolDataElementDescriptionExtension_Usage();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl <em>Cobol Data Aggregate Description Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataAggregateDescriptionExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataAggregateDescriptionExtension()
         */
        EClass COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataAggregateDescriptionExtension();

        /**
         * The meta object literal for the '<em><b>Discriminant Value</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_AGGREGATE_DESCRIPTION_EXTENSION__DISCRIMINANT_VALUE = eINSTANCE.getCobolDataAggregateDescriptionExtension_DiscriminantValue();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl <em>Cobol Data Component Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataComponentExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataComponentExtension()
         */
        EClass COBOL_DATA_COMPONENT_EXTENSION = eINSTANCE.getCobolDataComponentExtension();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl <em>Cobol Data Call Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataCallExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataCallExtension()
         */
        EClass COBOL_DATA_CALL_EXTENSION = eINSTANCE.getCobolDataCallExtension();

        /**
         * The meta object literal for the '<em><b>Occurs Depending On</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_CALL_EXTENSION__OCCURS_DEPENDING_ON = eINSTANCE.getCobolDataCallExtension_OccursDependingOn();

        /**
         * The meta object literal for the '<em><b>Occurs Indexed By</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_CALL_EXTENSION__OCCURS_INDEXED_BY = eINSTANCE.getCobolDataCallExtension_OccursIndexedBy();

        /**
         * The meta object literal for the '<em><b>Occurs Ascending Descending Key</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_CALL_EXTENSION__OCCURS_ASCENDING_DESCENDING_KEY = eINSTANCE.getCobolDataCallExtension_OccursAscendingDescendingKey();

        /**
         * The meta object literal for the '<em><b>Discriminant</b></em>' attribute feature.
         */
        EAttribute COBOL_DATA_CALL_EXTENSION__DISCRIMINANT = eINSTANCE.getCobolDataCallExtension_Discriminant();

        /**
         * The meta object literal for the '<em><b>Sql Data Call</b></em>' reference feature.
         */
        EReference COBOL_DATA_CALL_EXTENSION__SQL_DATA_CALL = eINSTANCE.getCobolDataCallExtension_SqlDataCall();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl <em>Sql Data Call</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.SqlDataCallImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getSqlDataCall()
         */
        EClass SQL_DATA_CALL = eINSTANCE.getSqlDataCall();

        /**
         * The meta object literal for the '<em><b>Null</b></em>' attribute feature.
         */
        EAttribute SQL_DATA_CALL__NULL = eINSTANCE.getSqlDataCall_Null();

        /**
         * The meta object literal for the '<em><b>Primary Key Order</b></em>' attribute feature.
         */
        EAttribute SQL_DATA_CALL__PRIMARY_KEY_ORDER = eINSTANCE.getSqlDataCall_PrimaryKeyOrder();

        /**
         * The meta object literal for the '<em><b>Primary Key</b></em>' attribute feature.
         */
        EAttribute SQL_DATA_CALL__PRIMARY_KEY = eINSTANCE.getSqlDataCall_PrimaryKey();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl <em>Cobol Data Unit Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnitExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnitExtension()
         */
        EClass COBOL_DATA_UNIT_EXTENSION = eINSTANCE.getCobolDataUnitExtension();

        /**
         * The meta object literal for the '{@link com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl <em>Cobol Data Union Description Extension</em>}' class.
         * @see com.ibm.pdp.mdl.cobol.impl.CobolDataUnionDescriptionExtensionImpl
         * @see com.ibm.pdp.mdl.cobol.impl.CobolPackageImpl#getCobolDataUnionDescriptionExtension()
         */
        EClass COBOL_DATA_UNION_DESCRIPTION_EXTENSION = eINSTANCE.getCobolDataUnionDescriptionExtension();

    }

} //CobolPackage
