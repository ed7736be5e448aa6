/*
 * Describes the kernel metamodel to EMF. It publishes the package name, namespace URI and prefix,
 * a singleton package instance, integer ids for every classifier and structural feature, getters
 * for the matching Ecore meta-objects, and a nested Literals interface that keeps those
 * meta-objects as constants. A classifier id picks out a type. A feature id gives a feature's
 * position within its class: subtypes repeat their supertype's ids and number their own features
 * from the supertype's feature count. The integer ids suit switch statements such as EMF's
 * eGet(int) dispatch, while the Literals objects suit reflective eGet and eSet calls. Reading any
 * Literals constant first forces eINSTANCE to be set, because every Literals field reads it.
 */
package com.ibm.pdp.mdl.kernel;

import com.ibm.pdp.mdl.kernel.impl.KernelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface KernelPackage extends EPackage {
    /**
     * Short name of the package, the same text as eNS_PREFIX below.
     */
    String eNAME = "kernel";

    /**
     * Namespace URI under which EMF registers the package and which serialized model files record.
     * If it changes, files written with the old URI no longer resolve to this package.
     */
    String eNS_URI = "http:///kernel.ecore";

    /**
     * XML namespace prefix that goes with eNS_URI when models are serialized.
     */
    String eNS_PREFIX = "kernel";

    /**
     * Singleton package instance, built by KernelPackageImpl.init() while this interface is
     * initialized. Every Literals field reads it, so under Java's class-initialization rules this
     * field is set before any Literals constant is computed.
     */
    KernelPackage eINSTANCE = KernelPackageImpl.init();

    /**
     * Classifier ids. Declaration order does not follow numeric order: ENTITY is 2,
     * SIMPLE_TYPE_EXTENSION is 1 and BYTE_STRING_TYPE_EXTENSION is 0. Across the interface, each
     * id from 0 to 68 names exactly one classifier: classes take 0 to 64 and the four enums take
     * 65 to 68. By EMF convention the id is the classifier's index in the package, so a new
     * classifier needs an id that keeps the set free of gaps and duplicates.
     */
    int ENTITY = 2;

    /**
     * ENTITY declares no structural features. The extension classes chain their counts from it and
     * add none, so each *_EXTENSION_FEATURE_COUNT below also comes to 0.
     */
    int ENTITY_FEATURE_COUNT = 0;

    int SIMPLE_TYPE_EXTENSION = 1;

    /**
     * Each derived count is written as the supertype's count plus the number of features the
     * subtype adds; here 0 + 0 = 0. Because of this expression form, adding a feature to the
     * supertype shifts every derived count without further edits.
     */
    int SIMPLE_TYPE_EXTENSION_FEATURE_COUNT = ENTITY_FEATURE_COUNT + 0;

    int BYTE_STRING_TYPE_EXTENSION = 0;

    int BYTE_STRING_TYPE_EXTENSION_FEATURE_COUNT = SIMPLE_TYPE_EXTENSION_FEATURE_COUNT + 0;

    int DATA_COMPONENT_EXTENSION = 3;

    int DATA_COMPONENT_EXTENSION_FEATURE_COUNT = ENTITY_FEATURE_COUNT + 0;

    int DATA_DESCRIPTION_EXTENSION = 4;

    int DATA_DESCRIPTION_EXTENSION_FEATURE_COUNT = ENTITY_FEATURE_COUNT + 0;

    int DATE_TIME_TYPE_EXTENSION = 5;

    int DATE_TIME_TYPE_EXTENSION_FEATURE_COUNT = SIMPLE_TYPE_EXTENSION_FEATURE_COUNT + 0;

    int DECIMAL_TYPE_EXTENSION = 6;

    int DECIMAL_TYPE_EXTENSION_FEATURE_COUNT = SIMPLE_TYPE_EXTENSION_FEATURE_COUNT + 0;

    int FLOAT_TYPE_EXTENSION = 7;

    int FLOAT_TYPE_EXTENSION_FEATURE_COUNT = SIMPLE_TYPE_EXTENSION_FEATURE_COUNT + 0;

    int INTEGER_TYPE_EXTENSION = 8;

    int INTEGER_TYPE_EXTENSION_FEATURE_COUNT = SIMPLE_TYPE_EXTENSION_FEATURE_COUNT + 0;

    int INTERVAL_EXTENSION = 9;

    int INTERVAL_EXTENSION_FEATURE_COUNT = ENTITY_FEATURE_COUNT + 0;

    int STRING_TYPE_EXTENSION = 10;

    int STRING_TYPE_EXTENSION_FEATURE_COUNT = SIMPLE_TYPE_EXTENSION_FEATURE_COUNT + 0;

    int SIMPLE_TYPE = 12;

    /**
     * SIMPLE_TYPE feature ids are EXTENSIONS at 0 and NAME at 1, so SIMPLE_TYPE_FEATURE_COUNT is 2
     * and every simple type numbers its own features from 2.
     */
    int SIMPLE_TYPE__EXTENSIONS = 0;

    int SIMPLE_TYPE__NAME = 1;

    int SIMPLE_TYPE_FEATURE_COUNT = 2;

    int DATE_TIME_TYPE = 11;

    /**
     * DATE_TIME_TYPE reuses the two inherited ids by reference. It then adds FORMAT at 2 + 0 = 2
     * and COMPOSITION at 2 + 1 = 3, for a feature count of 2 + 2 = 4.
     */
    int DATE_TIME_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int DATE_TIME_TYPE__NAME = SIMPLE_TYPE__NAME;

    int DATE_TIME_TYPE__FORMAT = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int DATE_TIME_TYPE__COMPOSITION = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int DATE_TIME_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 2;

    int DECIMAL_TYPE = 13;

    int DECIMAL_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int DECIMAL_TYPE__NAME = SIMPLE_TYPE__NAME;

    /**
     * DECIMAL_TYPE uses the same layout as INTEGER_TYPE and TIME_STAMP_TYPE: MIN_VALUE at 2,
     * MAX_VALUE at 3, count 4.
     */
    int DECIMAL_TYPE__MIN_VALUE = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int DECIMAL_TYPE__MAX_VALUE = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int DECIMAL_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 2;

    /**
     * STRING_TYPE's classifier id is declared here, but its feature ids come after INTEGER_TYPE's.
     * Position in the file has no effect on the values.
     */
    int STRING_TYPE = 16;

    int FLOAT_TYPE = 14;

    int FLOAT_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int FLOAT_TYPE__NAME = SIMPLE_TYPE__NAME;

    /**
     * FLOAT_TYPE adds one feature, CAPACITY at id 2, for a count of 2 + 1 = 3.
     */
    int FLOAT_TYPE__CAPACITY = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int FLOAT_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int INTEGER_TYPE = 15;

    int INTEGER_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int INTEGER_TYPE__NAME = SIMPLE_TYPE__NAME;

    int INTEGER_TYPE__MIN_VALUE = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int INTEGER_TYPE__MAX_VALUE = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int INTEGER_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 2;

    int STRING_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int STRING_TYPE__NAME = SIMPLE_TYPE__NAME;

    /**
     * STRING_TYPE adds MAX_LENGTH at 2 and CASE at 3, for a count of 4. REFERENCE_TYPE further
     * down gives its features of the same names the same two ids.
     */
    int STRING_TYPE__MAX_LENGTH = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int STRING_TYPE__CASE = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int STRING_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 2;

    int BYTE_STRING_TYPE = 17;

    int BYTE_STRING_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int BYTE_STRING_TYPE__NAME = SIMPLE_TYPE__NAME;

    /**
     * BYTE_STRING_TYPE adds only MAX_LENGTH at 2, for a count of 3.
     */
    int BYTE_STRING_TYPE__MAX_LENGTH = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int BYTE_STRING_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int DATA_DESCRIPTION = 19;

    /**
     * DATA_DESCRIPTION starts a second id family: EXTENSIONS 0, NAME 1, LABEL 2, count 3. The
     * aggregate, element and union descriptions reuse these ids and number their own features from
     * 3.
     */
    int DATA_DESCRIPTION__EXTENSIONS = 0;

    int DATA_DESCRIPTION__NAME = 1;

    int DATA_DESCRIPTION__LABEL = 2;

    int DATA_DESCRIPTION_FEATURE_COUNT = 3;

    int DATA_AGGREGATE_DESCRIPTION = 18;

    int DATA_AGGREGATE_DESCRIPTION__EXTENSIONS = DATA_DESCRIPTION__EXTENSIONS;

    int DATA_AGGREGATE_DESCRIPTION__NAME = DATA_DESCRIPTION__NAME;

    int DATA_AGGREGATE_DESCRIPTION__LABEL = DATA_DESCRIPTION__LABEL;

    /**
     * COMPONENTS takes id 3 + 0 = 3, and the count becomes 3 + 1 = 4.
     */
    int DATA_AGGREGATE_DESCRIPTION__COMPONENTS = DATA_DESCRIPTION_FEATURE_COUNT + 0;

    int DATA_AGGREGATE_DESCRIPTION_FEATURE_COUNT = DATA_DESCRIPTION_FEATURE_COUNT + 1;

    int DATA_COMPONENT = 20;

    /**
     * DATA_COMPONENT ids are plain literals 0 to 3. DATA_CALL and FILLER repeat the same four
     * values as literals, not as references to these constants, so any renumbering here must be
     * made in all three places to keep the shared positions aligned.
     */
    int DATA_COMPONENT__MINIMUM_CARDINALITY = 0;

    int DATA_COMPONENT__MAXIMUM_CARDINALITY = 1;

    int DATA_COMPONENT__EXTENSIONS = 2;

    int DATA_COMPONENT__INITIAL_VALUE = 3;

    int DATA_COMPONENT_FEATURE_COUNT = 4;

    int VALUE = 21;

    /**
     * VALUE has NAME 0, VALUE 1 and LABEL 2, for a count of 3. getValue_Value returns an
     * EAttribute, so this VALUE feature holds a plain datum, not an object.
     */
    int VALUE__NAME = 0;

    int VALUE__VALUE = 1;

    int VALUE__LABEL = 2;

    int VALUE_FEATURE_COUNT = 3;

    /**
     * SORT_COMPARATOR, UNIQUE_COMPARATOR, SORT and IDENTIFIER get their classifier ids here. Their
     * feature ids appear later, next to DATA_CALL's.
     */
    int SORT_COMPARATOR = 41;

    int UNIQUE_COMPARATOR = 39;

    int SORT = 40;

    int IDENTIFIER = 42;

    int RADICAL_ENTITY = 23;

    /**
     * RADICAL_ENTITY's 16 features, ids 0 to 15, are the base layout for DATA_DEFINITION,
     * META_ENTITY, META_ENTITY_TYPE, DATA_UNIT, DATA_ELEMENT, DATA_AGGREGATE, DATA_UNION,
     * USER_ENTITY and META_DATA_AGGREGATE. Each of these nine repeats all 16 ids by reference, so
     * renumbering one here moves it in every subtype.
     */
    int RADICAL_ENTITY__MODEL_VERSION = 0;

    int RADICAL_ENTITY__USER_INFO = 1;

    int RADICAL_ENTITY__PACKAGE = 2;

    int RADICAL_ENTITY__NAME = 3;

    int RADICAL_ENTITY__LABEL = 4;

    int RADICAL_ENTITY__KEYWORDS = 5;

    int RADICAL_ENTITY__TECHNICAL_DOCUMENTATION = 6;

    int RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION = 7;

    int RADICAL_ENTITY__USER_DOCUMENTATION = 8;

    int RADICAL_ENTITY__EXTENSIONS = 9;

    int RADICAL_ENTITY__EXPORT_INFO = 10;

    int RADICAL_ENTITY__FIELD = 11;

    int RADICAL_ENTITY__META_ENTITY = 12;

    int RADICAL_ENTITY__DESCRIPTION_TYPES = 13;

    int RADICAL_ENTITY__MASTER_STATE_ID = 14;

    int RADICAL_ENTITY__ENTITY_VERSION = 15;

    int RADICAL_ENTITY_FEATURE_COUNT = 16;

    int DATA_DEFINITION = 22;

    /**
     * The inherited ids are aliases of the RADICAL_ENTITY constants; for example,
     * DATA_DEFINITION__NAME is 3 and DATA_DEFINITION__ENTITY_VERSION is 15.
     */
    int DATA_DEFINITION__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int DATA_DEFINITION__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int DATA_DEFINITION__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int DATA_DEFINITION__NAME = RADICAL_ENTITY__NAME;

    int DATA_DEFINITION__LABEL = RADICAL_ENTITY__LABEL;

    int DATA_DEFINITION__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int DATA_DEFINITION__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int DATA_DEFINITION__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int DATA_DEFINITION__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int DATA_DEFINITION__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int DATA_DEFINITION__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int DATA_DEFINITION__FIELD = RADICAL_ENTITY__FIELD;

    int DATA_DEFINITION__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int DATA_DEFINITION__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int DATA_DEFINITION__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int DATA_DEFINITION__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    /**
     * DATA_DESCRIPTION is the first feature after the inherited block, at 16 + 0 = 16, and the
     * count becomes 16 + 1 = 17.
     */
    int DATA_DEFINITION__DATA_DESCRIPTION = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int DATA_DEFINITION_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 1;

    int KEYWORD = 24;

    /**
     * KEYWORD and DOCUMENTATION each hold a single attribute at id 0, so their counts are 1.
     */
    int KEYWORD__NAME = 0;

    int KEYWORD_FEATURE_COUNT = 1;

    int DOCUMENTATION = 25;

    int DOCUMENTATION__TEXT = 0;

    int DOCUMENTATION_FEATURE_COUNT = 1;

    int RADICAL_ENTITY_EXTENSION = 26;

    /**
     * RADICAL_ENTITY_EXTENSION holds ALIAS at 0, for a count of 1. Unlike the other extension
     * classes, it does not chain its count from ENTITY.
     */
    int RADICAL_ENTITY_EXTENSION__ALIAS = 0;

    int RADICAL_ENTITY_EXTENSION_FEATURE_COUNT = 1;

    int EXPORT_INFO = 27;

    /**
     * EXPORT_INFO has PROJECT at 0, an attribute, and PATHS at 1, a reference according to
     * getExportInfo_Paths, for a count of 2.
     */
    int EXPORT_INFO__PROJECT = 0;

    int EXPORT_INFO__PATHS = 1;

    int EXPORT_INFO_FEATURE_COUNT = 2;

    /**
     * More classifier ids whose feature ids are declared later, after the FIELD and META_ENTITY
     * blocks.
     */
    int DATA_ELEMENT_DESCRIPTION = 33;

    int INTERVAL = 34;

    int DATA_UNION_DESCRIPTION = 35;

    int DATA_UNIT = 36;

    int DATA_CALL = 37;

    int UNIQUE = 38;

    int FILLER = 43;

    int DATA_ELEMENT = 44;

    int DATA_AGGREGATE = 45;

    int DATA_UNION = 46;

    int REFERENCE_TYPE = 47;

    int REFERENCE_CONSTRAINT = 48;

    int REFERENCE_TYPE_EXTENSION = 49;

    int META_ENTITY = 30;

    int USER_ENTITY_REFERENCE_CONSTRAINT = 50;

    int USER_ENTITY = 51;

    int FIELD = 28;

    /**
     * FIELD has NAME at 0 and VALUE at 1. getField_Value returns an EReference, so a field's value
     * is a contained or referenced object, whereas VALUE's feature of the same name is an
     * attribute.
     */
    int FIELD__NAME = 0;

    int FIELD__VALUE = 1;

    int FIELD_FEATURE_COUNT = 2;

    int ABSTRACT_VALUE = 29;

    /**
     * ABSTRACT_VALUE has no features, so every concrete value class below starts its own numbering
     * at 0 + 0 = 0.
     */
    int ABSTRACT_VALUE_FEATURE_COUNT = 0;

    int META_ENTITY__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int META_ENTITY__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int META_ENTITY__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int META_ENTITY__NAME = RADICAL_ENTITY__NAME;

    int META_ENTITY__LABEL = RADICAL_ENTITY__LABEL;

    int META_ENTITY__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int META_ENTITY__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int META_ENTITY__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int META_ENTITY__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int META_ENTITY__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int META_ENTITY__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int META_ENTITY__FIELD = RADICAL_ENTITY__FIELD;

    int META_ENTITY__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int META_ENTITY__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int META_ENTITY__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int META_ENTITY__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    /**
     * META_ENTITY adds DATA_DESCRIPTION at 16, for a count of 17. This is the same id
     * DATA_DEFINITION uses for its feature of that name.
     */
    int META_ENTITY__DATA_DESCRIPTION = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int META_ENTITY_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 1;

    int DESCRIPTION_TYPE = 31;

    /**
     * DESCRIPTION_TYPE holds two references, META_ENTITY_TYPE at 0 and FIELD at 1, for a count of
     * 2.
     */
    int DESCRIPTION_TYPE__META_ENTITY_TYPE = 0;

    int DESCRIPTION_TYPE__FIELD = 1;

    int DESCRIPTION_TYPE_FEATURE_COUNT = 2;

    int META_ENTITY_TYPE = 32;

    int META_ENTITY_TYPE__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int META_ENTITY_TYPE__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int META_ENTITY_TYPE__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int META_ENTITY_TYPE__NAME = RADICAL_ENTITY__NAME;

    int META_ENTITY_TYPE__LABEL = RADICAL_ENTITY__LABEL;

    int META_ENTITY_TYPE__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int META_ENTITY_TYPE__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int META_ENTITY_TYPE__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int META_ENTITY_TYPE__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int META_ENTITY_TYPE__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int META_ENTITY_TYPE__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int META_ENTITY_TYPE__FIELD = RADICAL_ENTITY__FIELD;

    int META_ENTITY_TYPE__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int META_ENTITY_TYPE__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int META_ENTITY_TYPE__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int META_ENTITY_TYPE__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    /**
     * META_ENTITY_TYPE adds two features after the inherited 16: DATA_DESCRIPTION at 16 and
     * TYPE_NAMES at 17, for a count of 16 + 2 = 18.
     */
    int META_ENTITY_TYPE__DATA_DESCRIPTION = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int META_ENTITY_TYPE__TYPE_NAMES = RADICAL_ENTITY_FEATURE_COUNT + 1;

    int META_ENTITY_TYPE_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 2;

    int DATA_ELEMENT_DESCRIPTION__EXTENSIONS = DATA_DESCRIPTION__EXTENSIONS;

    int DATA_ELEMENT_DESCRIPTION__NAME = DATA_DESCRIPTION__NAME;

    int DATA_ELEMENT_DESCRIPTION__LABEL = DATA_DESCRIPTION__LABEL;

    /**
     * DATA_ELEMENT_DESCRIPTION adds five features from 3: TYPE 3, ALLOWED_INTERVALS 4,
     * INITIAL_VALUE 5, ALLOWED_VALUES 6 and TYPES 7, for a count of 3 + 5 = 8.
     */
    int DATA_ELEMENT_DESCRIPTION__TYPE = DATA_DESCRIPTION_FEATURE_COUNT + 0;

    int DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS = DATA_DESCRIPTION_FEATURE_COUNT + 1;

    int DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE = DATA_DESCRIPTION_FEATURE_COUNT + 2;

    int DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES = DATA_DESCRIPTION_FEATURE_COUNT + 3;

    int DATA_ELEMENT_DESCRIPTION__TYPES = DATA_DESCRIPTION_FEATURE_COUNT + 4;

    int DATA_ELEMENT_DESCRIPTION_FEATURE_COUNT = DATA_DESCRIPTION_FEATURE_COUNT + 5;

    /**
     * INTERVAL ids are literals, and MAX_VALUE at 3 comes before MIN_VALUE at 4, so code that
     * walks features by id meets the upper bound first. The two INCLUDED flags are attributes;
     * both bounds and EXTENSIONS are references.
     */
    int INTERVAL__NAME = 0;

    int INTERVAL__MIN_VALUE_INCLUDED = 1;

    int INTERVAL__MAX_VALUE_INCLUDED = 2;

    int INTERVAL__MAX_VALUE = 3;

    int INTERVAL__MIN_VALUE = 4;

    int INTERVAL__EXTENSIONS = 5;

    int INTERVAL_FEATURE_COUNT = 6;

    int DATA_UNION_DESCRIPTION__EXTENSIONS = DATA_DESCRIPTION__EXTENSIONS;

    int DATA_UNION_DESCRIPTION__NAME = DATA_DESCRIPTION__NAME;

    int DATA_UNION_DESCRIPTION__LABEL = DATA_DESCRIPTION__LABEL;

    /**
     * DATA_UNION_DESCRIPTION adds REDEFINES at 3, for a count of 4.
     */
    int DATA_UNION_DESCRIPTION__REDEFINES = DATA_DESCRIPTION_FEATURE_COUNT + 0;

    int DATA_UNION_DESCRIPTION_FEATURE_COUNT = DATA_DESCRIPTION_FEATURE_COUNT + 1;

    int DATA_UNIT__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int DATA_UNIT__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int DATA_UNIT__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int DATA_UNIT__NAME = RADICAL_ENTITY__NAME;

    int DATA_UNIT__LABEL = RADICAL_ENTITY__LABEL;

    int DATA_UNIT__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int DATA_UNIT__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int DATA_UNIT__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int DATA_UNIT__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int DATA_UNIT__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int DATA_UNIT__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int DATA_UNIT__FIELD = RADICAL_ENTITY__FIELD;

    int DATA_UNIT__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int DATA_UNIT__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int DATA_UNIT__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int DATA_UNIT__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    /**
     * DATA_UNIT adds COMPONENTS at 16, for a count of 17.
     */
    int DATA_UNIT__COMPONENTS = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int DATA_UNIT_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 1;

    int DATA_CALL__MINIMUM_CARDINALITY = 0;

    int DATA_CALL__MAXIMUM_CARDINALITY = 1;

    int DATA_CALL__EXTENSIONS = 2;

    int DATA_CALL__INITIAL_VALUE = 3;

    /**
     * DATA_CALL's own features start at 4, after the four positions it shares with DATA_COMPONENT:
     * USAGE_NAME 4 through CONTROL_VALUE 10, for a count of 11. Its getters show UNIQUE, SORT,
     * IDENTIFIER, DATA_DEFINITION and DATA_DESCRIPTION as references, and USAGE_NAME and
     * CONTROL_VALUE as attributes.
     */
    int DATA_CALL__USAGE_NAME = 4;

    int DATA_CALL__DATA_DEFINITION = 5;

    int DATA_CALL__DATA_DESCRIPTION = 6;

    int DATA_CALL__UNIQUE = 7;

    int DATA_CALL__SORT = 8;

    int DATA_CALL__IDENTIFIER = 9;

    int DATA_CALL__CONTROL_VALUE = 10;

    int DATA_CALL_FEATURE_COUNT = 11;

    int UNIQUE__COMPARATOR = 0;

    int UNIQUE_FEATURE_COUNT = 1;

    /**
     * UNIQUE_COMPARATOR, SORT_COMPARATOR and IDENTIFIER each have a single CALLS reference at 0,
     * for a count of 1.
     */
    int UNIQUE_COMPARATOR__CALLS = 0;

    int UNIQUE_COMPARATOR_FEATURE_COUNT = 1;

    int SORT__COMPARATOR = 0;

    /**
     * SORT holds its COMPARATOR reference at 0 and the DESCENDING attribute at 1, for a count of
     * 2.
     */
    int SORT__DESCENDING = 1;

    int SORT_FEATURE_COUNT = 2;

    int SORT_COMPARATOR__CALLS = 0;

    int SORT_COMPARATOR_FEATURE_COUNT = 1;

    int IDENTIFIER__CALLS = 0;

    int IDENTIFIER_FEATURE_COUNT = 1;

    int FILLER__MINIMUM_CARDINALITY = 0;

    int FILLER__MAXIMUM_CARDINALITY = 1;

    int FILLER__EXTENSIONS = 2;

    int FILLER__INITIAL_VALUE = 3;

    /**
     * FILLER adds LENGTH at 4 after the four positions it shares with DATA_COMPONENT, for a count
     * of 5.
     */
    int FILLER__LENGTH = 4;

    int FILLER_FEATURE_COUNT = 5;

    int DATA_ELEMENT__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int DATA_ELEMENT__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int DATA_ELEMENT__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int DATA_ELEMENT__NAME = RADICAL_ENTITY__NAME;

    int DATA_ELEMENT__LABEL = RADICAL_ENTITY__LABEL;

    int DATA_ELEMENT__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int DATA_ELEMENT__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int DATA_ELEMENT__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int DATA_ELEMENT__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int DATA_ELEMENT__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int DATA_ELEMENT__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int DATA_ELEMENT__FIELD = RADICAL_ENTITY__FIELD;

    int DATA_ELEMENT__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int DATA_ELEMENT__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int DATA_ELEMENT__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int DATA_ELEMENT__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    /**
     * DATA_ELEMENT, DATA_AGGREGATE and DATA_UNION each add DATA_DESCRIPTION at 16, for a count of
     * 17.
     */
    int DATA_ELEMENT__DATA_DESCRIPTION = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int DATA_ELEMENT_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 1;

    int DATA_AGGREGATE__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int DATA_AGGREGATE__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int DATA_AGGREGATE__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int DATA_AGGREGATE__NAME = RADICAL_ENTITY__NAME;

    int DATA_AGGREGATE__LABEL = RADICAL_ENTITY__LABEL;

    int DATA_AGGREGATE__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int DATA_AGGREGATE__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int DATA_AGGREGATE__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int DATA_AGGREGATE__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int DATA_AGGREGATE__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int DATA_AGGREGATE__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int DATA_AGGREGATE__FIELD = RADICAL_ENTITY__FIELD;

    int DATA_AGGREGATE__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int DATA_AGGREGATE__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int DATA_AGGREGATE__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int DATA_AGGREGATE__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    int DATA_AGGREGATE__DATA_DESCRIPTION = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int DATA_AGGREGATE_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 1;

    int DATA_UNION__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int DATA_UNION__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int DATA_UNION__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int DATA_UNION__NAME = RADICAL_ENTITY__NAME;

    int DATA_UNION__LABEL = RADICAL_ENTITY__LABEL;

    int DATA_UNION__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int DATA_UNION__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int DATA_UNION__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int DATA_UNION__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int DATA_UNION__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int DATA_UNION__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int DATA_UNION__FIELD = RADICAL_ENTITY__FIELD;

    int DATA_UNION__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int DATA_UNION__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int DATA_UNION__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int DATA_UNION__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    int DATA_UNION__DATA_DESCRIPTION = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int DATA_UNION_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 1;

    int REFERENCE_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int REFERENCE_TYPE__NAME = SIMPLE_TYPE__NAME;

    /**
     * REFERENCE_TYPE numbers its features from 2: MAX_LENGTH 2, CASE 3, REFERENCE_CONSTRAINTS 4
     * and CONSTRAINT 5, for a count of 2 + 4 = 6. The first two values equal STRING_TYPE's ids for
     * the same names.
     */
    int REFERENCE_TYPE__MAX_LENGTH = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int REFERENCE_TYPE__CASE = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int REFERENCE_TYPE__REFERENCE_CONSTRAINTS = SIMPLE_TYPE_FEATURE_COUNT + 2;

    int REFERENCE_TYPE__CONSTRAINT = SIMPLE_TYPE_FEATURE_COUNT + 3;

    int REFERENCE_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 4;

    /**
     * REFERENCE_CONSTRAINT has two attributes, REFERENCE_TYPE at 0 and REFERENCE_TYPE_NAME at 1,
     * for a count of 2.
     */
    int REFERENCE_CONSTRAINT__REFERENCE_TYPE = 0;

    int REFERENCE_CONSTRAINT__REFERENCE_TYPE_NAME = 1;

    int REFERENCE_CONSTRAINT_FEATURE_COUNT = 2;

    /**
     * REFERENCE_TYPE_EXTENSION chains from SIMPLE_TYPE_EXTENSION and adds nothing, so its count is
     * 0.
     */
    int REFERENCE_TYPE_EXTENSION_FEATURE_COUNT = SIMPLE_TYPE_EXTENSION_FEATURE_COUNT + 0;

    /**
     * USER_ENTITY_REFERENCE_CONSTRAINT repeats REFERENCE_CONSTRAINT's ids 0 and 1 as literals and
     * adds META_ENTITY_TYPE_NAMES at 2, for a count of 3.
     */
    int USER_ENTITY_REFERENCE_CONSTRAINT__REFERENCE_TYPE = 0;

    int USER_ENTITY_REFERENCE_CONSTRAINT__REFERENCE_TYPE_NAME = 1;

    int USER_ENTITY_REFERENCE_CONSTRAINT__META_ENTITY_TYPE_NAMES = 2;

    int USER_ENTITY_REFERENCE_CONSTRAINT_FEATURE_COUNT = 3;

    int USER_ENTITY__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int USER_ENTITY__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int USER_ENTITY__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int USER_ENTITY__NAME = RADICAL_ENTITY__NAME;

    int USER_ENTITY__LABEL = RADICAL_ENTITY__LABEL;

    int USER_ENTITY__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int USER_ENTITY__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int USER_ENTITY__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int USER_ENTITY__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int USER_ENTITY__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int USER_ENTITY__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int USER_ENTITY__FIELD = RADICAL_ENTITY__FIELD;

    int USER_ENTITY__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int USER_ENTITY__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int USER_ENTITY__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int USER_ENTITY__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    /**
     * USER_ENTITY adds no features of its own, so its count stays at 16 + 0 = 16.
     */
    int USER_ENTITY_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int STRING_VALUE = 52;

    /**
     * Each single-valued value class holds VALUE at 0 + 0 = 0, for a count of 1.
     */
    int STRING_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int STRING_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int INTEGER_VALUE = 53;

    int INTEGER_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int INTEGER_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int DECIMAL_VALUE = 54;

    int DECIMAL_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int DECIMAL_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int FLOAT_VALUE = 55;

    int FLOAT_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int FLOAT_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int BYTE_STRING_VALUE = 56;

    int BYTE_STRING_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int BYTE_STRING_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int DATE_TIME_VALUE = 57;

    int DATE_TIME_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int DATE_TIME_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int REFERENCE_VALUE = 58;

    /**
     * REFERENCE_VALUE keeps a VALUE attribute at 0 and an ENTITY reference at 1, for a count of 2.
     */
    int REFERENCE_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int REFERENCE_VALUE__ENTITY = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int REFERENCE_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 2;

    int MULTIPLE_VALUE = 59;

    /**
     * MULTIPLE_VALUE's VALUES and AGGREGATE_VALUE's FIELDS are references, not attributes, per
     * their getters.
     */
    int MULTIPLE_VALUE__VALUES = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int MULTIPLE_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int VOID_VALUE = 60;

    /**
     * VOID_VALUE declares no features, so its count stays at 0.
     */
    int VOID_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int AGGREGATE_VALUE = 61;

    int AGGREGATE_VALUE__FIELDS = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int AGGREGATE_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int TIME_STAMP_TYPE = 62;

    int TIME_STAMP_TYPE__EXTENSIONS = SIMPLE_TYPE__EXTENSIONS;

    int TIME_STAMP_TYPE__NAME = SIMPLE_TYPE__NAME;

    /**
     * TIME_STAMP_TYPE follows the min/max layout: MIN_VALUE 2, MAX_VALUE 3, count 4.
     */
    int TIME_STAMP_TYPE__MIN_VALUE = SIMPLE_TYPE_FEATURE_COUNT + 0;

    int TIME_STAMP_TYPE__MAX_VALUE = SIMPLE_TYPE_FEATURE_COUNT + 1;

    int TIME_STAMP_TYPE_FEATURE_COUNT = SIMPLE_TYPE_FEATURE_COUNT + 2;

    int TIME_STAMP_VALUE = 63;

    int TIME_STAMP_VALUE__VALUE = ABSTRACT_VALUE_FEATURE_COUNT + 0;

    int TIME_STAMP_VALUE_FEATURE_COUNT = ABSTRACT_VALUE_FEATURE_COUNT + 1;

    int META_DATA_AGGREGATE = 64;

    int META_DATA_AGGREGATE__MODEL_VERSION = RADICAL_ENTITY__MODEL_VERSION;

    int META_DATA_AGGREGATE__USER_INFO = RADICAL_ENTITY__USER_INFO;

    int META_DATA_AGGREGATE__PACKAGE = RADICAL_ENTITY__PACKAGE;

    int META_DATA_AGGREGATE__NAME = RADICAL_ENTITY__NAME;

    int META_DATA_AGGREGATE__LABEL = RADICAL_ENTITY__LABEL;

    int META_DATA_AGGREGATE__KEYWORDS = RADICAL_ENTITY__KEYWORDS;

    int META_DATA_AGGREGATE__TECHNICAL_DOCUMENTATION = RADICAL_ENTITY__TECHNICAL_DOCUMENTATION;

    int META_DATA_AGGREGATE__FUNCTIONAL_DOCUMENTATION = RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION;

    int META_DATA_AGGREGATE__USER_DOCUMENTATION = RADICAL_ENTITY__USER_DOCUMENTATION;

    int META_DATA_AGGREGATE__EXTENSIONS = RADICAL_ENTITY__EXTENSIONS;

    int META_DATA_AGGREGATE__EXPORT_INFO = RADICAL_ENTITY__EXPORT_INFO;

    int META_DATA_AGGREGATE__FIELD = RADICAL_ENTITY__FIELD;

    int META_DATA_AGGREGATE__META_ENTITY = RADICAL_ENTITY__META_ENTITY;

    int META_DATA_AGGREGATE__DESCRIPTION_TYPES = RADICAL_ENTITY__DESCRIPTION_TYPES;

    int META_DATA_AGGREGATE__MASTER_STATE_ID = RADICAL_ENTITY__MASTER_STATE_ID;

    int META_DATA_AGGREGATE__ENTITY_VERSION = RADICAL_ENTITY__ENTITY_VERSION;

    /**
     * META_DATA_AGGREGATE adds DATA_DESCRIPTION at 16, for a count of 17.
     */
    int META_DATA_AGGREGATE__DATA_DESCRIPTION = RADICAL_ENTITY_FEATURE_COUNT + 0;

    int META_DATA_AGGREGATE_FEATURE_COUNT = RADICAL_ENTITY_FEATURE_COUNT + 1;

    /**
     * Enum classifier ids, 65 to 68. Enums carry no structural features, so no feature ids or
     * counts follow them.
     */
    int FLOAT_CAPACITY_VALUES = 65;

    int STRING_CASE_VALUES = 66;

    int REFERENCE_TYPE_VALUES = 67;

    int DATE_COMPOSITION_VALUES = 68;

    /**
     * Text constant held by the interface; nothing in the interface reads it.
     */
    String copyright = "Licensed Materials - Property of Example Corp.\n"
		+ "5725-H03\n"
		+ "(C) Copyright Example Corp. 2010, 2017.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    /**
     * Meta-object accessors. Each returns the EClass, EAttribute, EReference or EEnum that
     * Literals stores under the matching constant name. The order of these declarations has no
     * bearing on the integer ids above.
     */
    EClass getByteStringTypeExtension();

    EClass getSimpleTypeExtension();

    EClass getEntity();

    EClass getDataComponentExtension();

    EClass getDataDescriptionExtension();

    EClass getDateTimeTypeExtension();

    EClass getDecimalTypeExtension();

    EClass getFloatTypeExtension();

    EClass getIntegerTypeExtension();

    EClass getIntervalExtension();

    EClass getStringTypeExtension();

    /**
     * DATE_TIME_TYPE's two own features, Format and Composition, come back as attributes; their
     * feature ids are 2 and 3.
     */
    EClass getDateTimeType();

    EAttribute getDateTimeType_Format();

    EAttribute getDateTimeType_Composition();

    EClass getSimpleType();

    EReference getSimpleType_Extensions();

    EAttribute getSimpleType_Name();

    EClass getDecimalType();

    EAttribute getDecimalType_MinValue();

    EAttribute getDecimalType_MaxValue();

    EClass getStringType();

    EAttribute getStringType_MaxLength();

    EAttribute getStringType_Case();

    EClass getFloatType();

    EAttribute getFloatType_Capacity();

    EClass getIntegerType();

    EAttribute getIntegerType_MinValue();

    EAttribute getIntegerType_MaxValue();

    EClass getByteStringType();

    EAttribute getByteStringType_MaxLength();

    EClass getDataAggregateDescription();

    EReference getDataAggregateDescription_Components();

    EClass getDataDescription();

    EReference getDataDescription_Extensions();

    EAttribute getDataDescription_Name();

    EAttribute getDataDescription_Label();

    EClass getDataComponent();

    EAttribute getDataComponent_MinimumCardinality();

    EAttribute getDataComponent_MaximumCardinality();

    EReference getDataComponent_Extensions();

    EReference getDataComponent_InitialValue();

    EClass getValue();

    EAttribute getValue_Name();

    EAttribute getValue_Value();

    EAttribute getValue_Label();

    EClass getSortComparator();

    EReference getSortComparator_Calls();

    EClass getIdentifier();

    EReference getIdentifier_Calls();

    EClass getUniqueComparator();

    EReference getUniqueComparator_Calls();

    EClass getSort();

    EReference getSort_Comparator();

    EAttribute getSort_Descending();

    EClass getDataDefinition();

    EReference getDataDefinition_DataDescription();

    EClass getRadicalEntity();

    /**
     * Package is returned as an EAttribute, so it holds a plain value. It is declared after Name
     * and Label, although its id, 2, comes before theirs (3 and 4).
     */
    EAttribute getRadicalEntity_ModelVersion();

    EAttribute getRadicalEntity_UserInfo();

    EAttribute getRadicalEntity_Name();

    EAttribute getRadicalEntity_Label();

    EAttribute getRadicalEntity_Package();

    /**
     * Keywords, the three documentation links, Extensions, ExportInfo, Field, MetaEntity and
     * DescriptionTypes are references. MasterStateId and EntityVersion, further down, are
     * attributes.
     */
    EReference getRadicalEntity_Keywords();

    EReference getRadicalEntity_TechnicalDocumentation();

    EReference getRadicalEntity_FunctionalDocumentation();

    EReference getRadicalEntity_UserDocumentation();

    EReference getRadicalEntity_Extensions();

    EReference getRadicalEntity_ExportInfo();

    EReference getRadicalEntity_Field();

    EReference getRadicalEntity_MetaEntity();

    EReference getRadicalEntity_DescriptionTypes();

    EAttribute getRadicalEntity_MasterStateId();

    EAttribute getRadicalEntity_EntityVersion();

    EClass getKeyword();

    EAttribute getKeyword_Name();

    EClass getDocumentation();

    EAttribute getDocumentation_Text();

    EClass getRadicalEntityExtension();

    EAttribute getRadicalEntityExtension_Alias();

    EClass getExportInfo();

    EAttribute getExportInfo_Project();

    EReference getExportInfo_Paths();

    EClass getDataElementDescription();

    EReference getDataElementDescription_Type();

    EReference getDataElementDescription_AllowedIntervals();

    EReference getDataElementDescription_InitialValue();

    EReference getDataElementDescription_AllowedValues();

    EReference getDataElementDescription_Types();

    EClass getInterval();

    EAttribute getInterval_Name();

    /**
     * The inclusion flags are attributes and both bounds are references, matching the INTERVAL
     * feature ids 1 and 2 for the flags and 4 and 3 for the min and max bounds.
     */
    EAttribute getInterval_MinValueIncluded();

    EAttribute getInterval_MaxValueIncluded();

    EReference getInterval_MaxValue();

    EReference getInterval_MinValue();

    EReference getInterval_Extensions();

    EClass getDataUnionDescription();

    EReference getDataUnionDescription_Redefines();

    EClass getDataUnit();

    EReference getDataUnit_Components();

    EClass getDataCall();

    /**
     * DataCall's getters cover only the features from id 4 up; UsageName and ControlValue are
     * attributes, and the rest are references.
     */
    EAttribute getDataCall_UsageName();

    EReference getDataCall_DataDefinition();

    EReference getDataCall_DataDescription();

    EReference getDataCall_Unique();

    EReference getDataCall_Sort();

    EReference getDataCall_Identifier();

    EAttribute getDataCall_ControlValue();

    EClass getUnique();

    EReference getUnique_Comparator();

    EClass getFiller();

    EAttribute getFiller_Length();

    EClass getDataElement();

    EClass getDataAggregate();

    EClass getDataUnion();

    EClass getReferenceType();

    EReference getReferenceType_ReferenceConstraints();

    EAttribute getReferenceType_Constraint();

    EClass getReferenceConstraint();

    EAttribute getReferenceConstraint_ReferenceType();

    EAttribute getReferenceConstraint_ReferenceTypeName();

    EClass getReferenceTypeExtension();

    EClass getMetaEntity();

    EClass getDescriptionType();

    EReference getDescriptionType_MetaEntityType();

    EReference getDescriptionType_Field();

    EClass getMetaEntityType();

    EAttribute getMetaEntityType_TypeNames();

    EClass getUserEntityReferenceConstraint();

    EAttribute getUserEntityReferenceConstraint_MetaEntityTypeNames();

    EClass getUserEntity();

    EClass getField();

    EAttribute getField_Name();

    EReference getField_Value();

    /**
     * AbstractValue has no feature getter. Each concrete value class exposes a Value attribute
     * except MultipleValue and AggregateValue, whose collections are references, and VoidValue,
     * which has none. ReferenceValue has both an attribute and a reference.
     */
    EClass getAbstractValue();

    EClass getStringValue();

    EAttribute getStringValue_Value();

    EClass getIntegerValue();

    EAttribute getIntegerValue_Value();

    EClass getDecimalValue();

    EAttribute getDecimalValue_Value();

    EClass getFloatValue();

    EAttribute getFloatValue_Value();

    EClass getByteStringValue();

    EAttribute getByteStringValue_Value();

    EClass getDateTimeValue();

    EAttribute getDateTimeValue_Value();

    EClass getReferenceValue();

    EAttribute getReferenceValue_Value();

    EReference getReferenceValue_Entity();

    EClass getMultipleValue();

    EReference getMultipleValue_Values();

    EClass getVoidValue();

    EClass getAggregateValue();

    EReference getAggregateValue_Fields();

    EClass getTimeStampType();

    EAttribute getTimeStampType_MinValue();

    EAttribute getTimeStampType_MaxValue();

    EClass getTimeStampValue();

    EAttribute getTimeStampValue_Value();

    EClass getMetaDataAggregate();

    /**
     * Enum accessors return EEnum objects for classifier ids 65 to 68.
     */
    EEnum getFloatCapacityValues();

    EEnum getStringCaseValues();

    EEnum getReferenceTypeValues();

    EEnum getDateCompositionValues();

    /**
     * Returns the KernelFactory tied to this package; by EMF convention, that factory creates
     * instances of the classes described here.
     */
    KernelFactory getKernelFactory();

    /**
     * Each constant is read once, when Literals is initialized, from the getter of the same name;
     * later reads return that stored object without calling the getter again. All initializers go
     * through eINSTANCE, so KernelPackage is initialized, and init() has run, before the first one
     * completes.
     */
    interface Literals {
        /**
         * Constant names match the integer ids in KernelPackage, but these hold meta-objects:
         * KernelPackage.BYTE_STRING_TYPE_EXTENSION is the id 0, while
         * Literals.BYTE_STRING_TYPE_EXTENSION is the EClass itself.
         */
        EClass BYTE_STRING_TYPE_EXTENSION = eINSTANCE.getByteStringTypeExtension();

        EClass SIMPLE_TYPE_EXTENSION = eINSTANCE.getSimpleTypeExtension();

        EClass ENTITY = eINSTANCE.getEntity();

        EClass DATA_COMPONENT_EXTENSION = eINSTANCE.getDataComponentExtension();

        EClass DATA_DESCRIPTION_EXTENSION = eINSTANCE.getDataDescriptionExtension();

        EClass DATE_TIME_TYPE_EXTENSION = eINSTANCE.getDateTimeTypeExtension();

        EClass DECIMAL_TYPE_EXTENSION = eINSTANCE.getDecimalTypeExtension();

        EClass FLOAT_TYPE_EXTENSION = eINSTANCE.getFloatTypeExtension();

        EClass INTEGER_TYPE_EXTENSION = eINSTANCE.getIntegerTypeExtension();

        EClass INTERVAL_EXTENSION = eINSTANCE.getIntervalExtension();

        EClass STRING_TYPE_EXTENSION = eINSTANCE.getStringTypeExtension();

        EClass DATE_TIME_TYPE = eINSTANCE.getDateTimeType();

        /**
         * Feature literals follow the same EAttribute or EReference split as the getters;
         * DATE_TIME_TYPE__FORMAT here is the meta-object whose feature id is 2.
         */
        EAttribute DATE_TIME_TYPE__FORMAT = eINSTANCE.getDateTimeType_Format();

        EAttribute DATE_TIME_TYPE__COMPOSITION = eINSTANCE.getDateTimeType_Composition();

        EClass SIMPLE_TYPE = eINSTANCE.getSimpleType();

        EReference SIMPLE_TYPE__EXTENSIONS = eINSTANCE.getSimpleType_Extensions();

        EAttribute SIMPLE_TYPE__NAME = eINSTANCE.getSimpleType_Name();

        EClass DECIMAL_TYPE = eINSTANCE.getDecimalType();

        EAttribute DECIMAL_TYPE__MIN_VALUE = eINSTANCE.getDecimalType_MinValue();

        EAttribute DECIMAL_TYPE__MAX_VALUE = eINSTANCE.getDecimalType_MaxValue();

        EClass STRING_TYPE = eINSTANCE.getStringType();

        EAttribute STRING_TYPE__MAX_LENGTH = eINSTANCE.getStringType_MaxLength();

        EAttribute STRING_TYPE__CASE = eINSTANCE.getStringType_Case();

        EClass FLOAT_TYPE = eINSTANCE.getFloatType();

        EAttribute FLOAT_TYPE__CAPACITY = eINSTANCE.getFloatType_Capacity();

        EClass INTEGER_TYPE = eINSTANCE.getIntegerType();

        EAttribute INTEGER_TYPE__MIN_VALUE = eINSTANCE.getIntegerType_MinValue();

        EAttribute INTEGER_TYPE__MAX_VALUE = eINSTANCE.getIntegerType_MaxValue();

        EClass BYTE_STRING_TYPE = eINSTANCE.getByteStringType();

        EAttribute BYTE_STRING_TYPE__MAX_LENGTH = eINSTANCE.getByteStringType_MaxLength();

        EClass DATA_AGGREGATE_DESCRIPTION = eINSTANCE.getDataAggregateDescription();

        EReference DATA_AGGREGATE_DESCRIPTION__COMPONENTS = eINSTANCE.getDataAggregateDescription_Components();

        EClass DATA_DESCRIPTION = eINSTANCE.getDataDescription();

        EReference DATA_DESCRIPTION__EXTENSIONS = eINSTANCE.getDataDescription_Extensions();

        EAttribute DATA_DESCRIPTION__NAME = eINSTANCE.getDataDescription_Name();

        EAttribute DATA_DESCRIPTION__LABEL = eINSTANCE.getDataDescription_Label();

        EClass DATA_COMPONENT = eINSTANCE.getDataComponent();

        EAttribute DATA_COMPONENT__MINIMUM_CARDINALITY = eINSTANCE.getDataComponent_MinimumCardinality();

        EAttribute DATA_COMPONENT__MAXIMUM_CARDINALITY = eINSTANCE.getDataComponent_MaximumCardinality();

        EReference DATA_COMPONENT__EXTENSIONS = eINSTANCE.getDataComponent_Extensions();

        EReference DATA_COMPONENT__INITIAL_VALUE = eINSTANCE.getDataComponent_InitialValue();

        EClass VALUE = eINSTANCE.getValue();

        EAttribute VALUE__NAME = eINSTANCE.getValue_Name();

        EAttribute VALUE__VALUE = eINSTANCE.getValue_Value();

        EAttribute VALUE__LABEL = eINSTANCE.getValue_Label();

        EClass SORT_COMPARATOR = eINSTANCE.getSortComparator();

        EReference SORT_COMPARATOR__CALLS = eINSTANCE.getSortComparator_Calls();

        EClass IDENTIFIER = eINSTANCE.getIdentifier();

        EReference IDENTIFIER__CALLS = eINSTANCE.getIdentifier_Calls();

        EClass UNIQUE_COMPARATOR = eINSTANCE.getUniqueComparator();

        EReference UNIQUE_COMPARATOR__CALLS = eINSTANCE.getUniqueComparator_Calls();

        EClass SORT = eINSTANCE.getSort();

        EReference SORT__COMPARATOR = eINSTANCE.getSort_Comparator();

        EAttribute SORT__DESCENDING = eINSTANCE.getSort_Descending();

        EClass DATA_DEFINITION = eINSTANCE.getDataDefinition();

        EReference DATA_DEFINITION__DATA_DESCRIPTION = eINSTANCE.getDataDefinition_DataDescription();

        EClass RADICAL_ENTITY = eINSTANCE.getRadicalEntity();

        EAttribute RADICAL_ENTITY__MODEL_VERSION = eINSTANCE.getRadicalEntity_ModelVersion();

        EAttribute RADICAL_ENTITY__USER_INFO = eINSTANCE.getRadicalEntity_UserInfo();

        EAttribute RADICAL_ENTITY__NAME = eINSTANCE.getRadicalEntity_Name();

        EAttribute RADICAL_ENTITY__LABEL = eINSTANCE.getRadicalEntity_Label();

        /**
         * RADICAL_ENTITY__PACKAGE is the attribute with feature id 2, even though it is declared
         * after NAME (id 3) and LABEL (id 4).
         */
        EAttribute RADICAL_ENTITY__PACKAGE = eINSTANCE.getRadicalEntity_Package();

        EReference RADICAL_ENTITY__KEYWORDS = eINSTANCE.getRadicalEntity_Keywords();

        EReference RADICAL_ENTITY__TECHNICAL_DOCUMENTATION = eINSTANCE.getRadicalEntity_TechnicalDocumentation();

        EReference RADICAL_ENTITY__FUNCTIONAL_DOCUMENTATION = eINSTANCE.getRadicalEntity_FunctionalDocumentation();

        EReference RADICAL_ENTITY__USER_DOCUMENTATION = eINSTANCE.getRadicalEntity_UserDocumentation();

        EReference RADICAL_ENTITY__EXTENSIONS = eINSTANCE.getRadicalEntity_Extensions();

        EReference RADICAL_ENTITY__EXPORT_INFO = eINSTANCE.getRadicalEntity_ExportInfo();

        EReference RADICAL_ENTITY__FIELD = eINSTANCE.getRadicalEntity_Field();

        EReference RADICAL_ENTITY__META_ENTITY = eINSTANCE.getRadicalEntity_MetaEntity();

        EReference RADICAL_ENTITY__DESCRIPTION_TYPES = eINSTANCE.getRadicalEntity_DescriptionTypes();

        EAttribute RADICAL_ENTITY__MASTER_STATE_ID = eINSTANCE.getRadicalEntity_MasterStateId();

        EAttribute RADICAL_ENTITY__ENTITY_VERSION = eINSTANCE.getRadicalEntity_EntityVersion();

        EClass KEYWORD = eINSTANCE.getKeyword();

        EAttribute KEYWORD__NAME = eINSTANCE.getKeyword_Name();

        EClass DOCUMENTATION = eINSTANCE.getDocumentation();

        EAttribute DOCUMENTATION__TEXT = eINSTANCE.getDocumentation_Text();

        EClass RADICAL_ENTITY_EXTENSION = eINSTANCE.getRadicalEntityExtension();

        EAttribute RADICAL_ENTITY_EXTENSION__ALIAS = eINSTANCE.getRadicalEntityExtension_Alias();

        EClass EXPORT_INFO = eINSTANCE.getExportInfo();

        EAttribute EXPORT_INFO__PROJECT = eINSTANCE.getExportInfo_Project();

        EReference EXPORT_INFO__PATHS = eINSTANCE.getExportInfo_Paths();

        EClass DATA_ELEMENT_DESCRIPTION = eINSTANCE.getDataElementDescription();

        EReference DATA_ELEMENT_DESCRIPTION__TYPE = eINSTANCE.getDataElementDescription_Type();

        EReference DATA_ELEMENT_DESCRIPTION__ALLOWED_INTERVALS = eINSTANCE.getDataElementDescription_AllowedIntervals();

        EReference DATA_ELEMENT_DESCRIPTION__INITIAL_VALUE = eINSTANCE.getDataElementDescription_InitialValue();

        EReference DATA_ELEMENT_DESCRIPTION__ALLOWED_VALUES = eINSTANCE.getDataElementDescription_AllowedValues();

        EReference DATA_ELEMENT_DESCRIPTION__TYPES = eINSTANCE.getDataElementDescription_Types();

        EClass INTERVAL = eINSTANCE.getInterval();

        EAttribute INTERVAL__NAME = eINSTANCE.getInterval_Name();

        EAttribute INTERVAL__MIN_VALUE_INCLUDED = eINSTANCE.getInterval_MinValueIncluded();

        EAttribute INTERVAL__MAX_VALUE_INCLUDED = eINSTANCE.getInterval_MaxValueIncluded();

        /**
         * INTERVAL__MAX_VALUE carries id 3 and INTERVAL__MIN_VALUE carries id 4, so the
         * declaration order here matches the integer ids.
         */
        EReference INTERVAL__MAX_VALUE = eINSTANCE.getInterval_MaxValue();

        EReference INTERVAL__MIN_VALUE = eINSTANCE.getInterval_MinValue();

        EReference INTERVAL__EXTENSIONS = eINSTANCE.getInterval_Extensions();

        EClass DATA_UNION_DESCRIPTION = eINSTANCE.getDataUnionDescription();

        EReference DATA_UNION_DESCRIPTION__REDEFINES = eINSTANCE.getDataUnionDescription_Redefines();

        EClass DATA_UNIT = eINSTANCE.getDataUnit();

        EReference DATA_UNIT__COMPONENTS = eINSTANCE.getDataUnit_Components();

        EClass DATA_CALL = eINSTANCE.getDataCall();

        EAttribute DATA_CALL__USAGE_NAME = eINSTANCE.getDataCall_UsageName();

        EReference DATA_CALL__DATA_DEFINITION = eINSTANCE.getDataCall_DataDefinition();

        EReference DATA_CALL__DATA_DESCRIPTION = eINSTANCE.getDataCall_DataDescription();

        EReference DATA_CALL__UNIQUE = eINSTANCE.getDataCall_Unique();

        EReference DATA_CALL__SORT = eINSTANCE.getDataCall_Sort();

        EReference DATA_CALL__IDENTIFIER = eINSTANCE.getDataCall_Identifier();

        EAttribute DATA_CALL__CONTROL_VALUE = eINSTANCE.getDataCall_ControlValue();

        EClass UNIQUE = eINSTANCE.getUnique();

        EReference UNIQUE__COMPARATOR = eINSTANCE.getUnique_Comparator();

        EClass FILLER = eINSTANCE.getFiller();

        EAttribute FILLER__LENGTH = eINSTANCE.getFiller_Length();

        EClass DATA_ELEMENT = eINSTANCE.getDataElement();

        EClass DATA_AGGREGATE = eINSTANCE.getDataAggregate();

        EClass DATA_UNION = eINSTANCE.getDataUnion();

        EClass REFERENCE_TYPE = eINSTANCE.getReferenceType();

        EReference REFERENCE_TYPE__REFERENCE_CONSTRAINTS = eINSTANCE.getReferenceType_ReferenceConstraints();

        EAttribute REFERENCE_TYPE__CONSTRAINT = eINSTANCE.getReferenceType_Constraint();

        EClass REFERENCE_CONSTRAINT = eINSTANCE.getReferenceConstraint();

        EAttribute REFERENCE_CONSTRAINT__REFERENCE_TYPE = eINSTANCE.getReferenceConstraint_ReferenceType();

        EAttribute REFERENCE_CONSTRAINT__REFERENCE_TYPE_NAME = eINSTANCE.getReferenceConstraint_ReferenceTypeName();

        EClass REFERENCE_TYPE_EXTENSION = eINSTANCE.getReferenceTypeExtension();

        EClass META_ENTITY = eINSTANCE.getMetaEntity();

        EClass DESCRIPTION_TYPE = eINSTANCE.getDescriptionType();

        EReference DESCRIPTION_TYPE__META_ENTITY_TYPE = eINSTANCE.getDescriptionType_MetaEntityType();

        EReference DESCRIPTION_TYPE__FIELD = eINSTANCE.getDescriptionType_Field();

        EClass META_ENTITY_TYPE = eINSTANCE.getMetaEntityType();

        EAttribute META_ENTITY_TYPE__TYPE_NAMES = eINSTANCE.getMetaEntityType_TypeNames();

        EClass USER_ENTITY_REFERENCE_CONSTRAINT = eINSTANCE.getUserEntityReferenceConstraint();

        EAttribute USER_ENTITY_REFERENCE_CONSTRAINT__META_ENTITY_TYPE_NAMES = eINSTANCE.getUserEntityReferenceConstraint_MetaEntityTypeNames();

        EClass USER_ENTITY = eINSTANCE.getUserEntity();

        EClass FIELD = eINSTANCE.getField();

        EAttribute FIELD__NAME = eINSTANCE.getField_Name();

        EReference FIELD__VALUE = eINSTANCE.getField_Value();

        EClass ABSTRACT_VALUE = eINSTANCE.getAbstractValue();

        EClass STRING_VALUE = eINSTANCE.getStringValue();

        EAttribute STRING_VALUE__VALUE = eINSTANCE.getStringValue_Value();

        EClass INTEGER_VALUE = eINSTANCE.getIntegerValue();

        EAttribute INTEGER_VALUE__VALUE = eINSTANCE.getIntegerValue_Value();

        EClass DECIMAL_VALUE = eINSTANCE.getDecimalValue();

        EAttribute DECIMAL_VALUE__VALUE = eINSTANCE.getDecimalValue_Value();

        EClass FLOAT_VALUE = eINSTANCE.getFloatValue();

        EAttribute FLOAT_VALUE__VALUE = eINSTANCE.getFloatValue_Value();

        EClass BYTE_STRING_VALUE = eINSTANCE.getByteStringValue();

        EAttribute BYTE_STRING_VALUE__VALUE = eINSTANCE.getByteStringValue_Value();

        EClass DATE_TIME_VALUE = eINSTANCE.getDateTimeValue();

        EAttribute DATE_TIME_VALUE__VALUE = eINSTANCE.getDateTimeValue_Value();

        EClass REFERENCE_VALUE = eINSTANCE.getReferenceValue();

        EAttribute REFERENCE_VALUE__VALUE = eINSTANCE.getReferenceValue_Value();

        EReference REFERENCE_VALUE__ENTITY = eINSTANCE.getReferenceValue_Entity();

        EClass MULTIPLE_VALUE = eINSTANCE.getMultipleValue();

        EReference MULTIPLE_VALUE__VALUES = eINSTANCE.getMultipleValue_Values();

        EClass VOID_VALUE = eINSTANCE.getVoidValue();

        EClass AGGREGATE_VALUE = eINSTANCE.getAggregateValue();

        EReference AGGREGATE_VALUE__FIELDS = eINSTANCE.getAggregateValue_Fields();

        EClass TIME_STAMP_TYPE = eINSTANCE.getTimeStampType();

        EAttribute TIME_STAMP_TYPE__MIN_VALUE = eINSTANCE.getTimeStampType_MinValue();

        EAttribute TIME_STAMP_TYPE__MAX_VALUE = eINSTANCE.getTimeStampType_MaxValue();

        EClass TIME_STAMP_VALUE = eINSTANCE.getTimeStampValue();

        EAttribute TIME_STAMP_VALUE__VALUE = eINSTANCE.getTimeStampValue_Value();

        EClass META_DATA_AGGREGATE = eINSTANCE.getMetaDataAggregate();

        /**
         * The four enum literals close the interface and cover classifier ids 65 to 68, the
         * highest in the package.
         */
        EEnum FLOAT_CAPACITY_VALUES = eINSTANCE.getFloatCapacityValues();

        EEnum STRING_CASE_VALUES = eINSTANCE.getStringCaseValues();

        EEnum REFERENCE_TYPE_VALUES = eINSTANCE.getReferenceTypeValues();

        EEnum DATE_COMPOSITION_VALUES = eINSTANCE.getDateCompositionValues();

    }
}
