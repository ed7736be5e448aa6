package com.ibm.pdp.mdl.pacbase;

import org.eclipse.emf.ecore.EPackage;

/*
 * Declares the integer identifiers for the classes and features of several Pacbase model
 * elements, such as guide and virtual input aids, error labels, copybooks, folders, nodes
 * and dialog communication monitors.
 */
public interface PacbasePackage extends EPackage
{
    // Pac Generated Element From Guide Input Aid
    int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__LINKED_ENTITY           = 2;
    int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__LINE_NUMBER             = 3;
    int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__SUB_LINE_NUMBER         = 4;
    int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__DATA                    = 5;
    int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID__PAC_INPUT_AID           = 6;
    /**
     * PAC_INPUT_AID at 6 is the last feature, so the count is 7.
     */
    int PAC_GEN_ELEM_FROM_GUIDE_INPUT_AID_FEATURE_COUNT            = 7;

    // Pac Generated Element From Virtual Input Aid
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID                        = 112;
    /**
     * The virtual input aid uses the same seven-feature layout, 0 to 6, as the guide input aid,
     * with each feature at the same index in both.
     */
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__LINE_TYPE             = 0;
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DESCRIPTION           = 1;
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__LINKED_ENTITY         = 2;
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__LINE_NUMBER           = 3;
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__SUB_LINE_NUMBER       = 4;
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__DATA                  = 5;
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID__PAC_INPUT_AID         = 6;
    /**
     * As with the guide input aid, the count of 7 is the last index plus one.
     */
    int PAC_GEN_ELEM_FROM_VIRTUAL_INPUT_AID_FEATURE_COUNT          = 7;

    // Pac Error Label
    int PAC_ERROR_LABEL                                            = 113;
    /**
     * The first sixteen indices, MODEL_VERSION through ENTITY_VERSION at 0 to 15, match in the
     * error label, the copybook, the abstract dialog folder and the abstract communication
     * monitor. Each block spells them out as literals rather than sharing one set of constants.
     */
    int PAC_ERROR_LABEL__MODEL_VERSION                             = 0;
    int PAC_ERROR_LABEL__USER_INFO                                 = 1;
    int PAC_ERROR_LABEL__PACKAGE                                   = 2;
    int PAC_ERROR_LABEL__NAME                                      = 3;
    int PAC_ERROR_LABEL__LABEL                                     = 4;
    int PAC_ERROR_LABEL__KEYWORDS                                  = 5;
    int PAC_ERROR_LABEL__TECHNICAL_DOCUMENTATION                   = 6;
    int PAC_ERROR_LABEL__FUNCTIONAL_DOCUMENTATION                  = 7;
    int PAC_ERROR_LABEL__USER_DOCUMENTATION                        = 8;
    int PAC_ERROR_LABEL__EXTENSIONS                                = 9;
    int PAC_ERROR_LABEL__EXPORT_INFO                               = 10;
    int PAC_ERROR_LABEL__FIELD                                     = 11;
    int PAC_ERROR_LABEL__META_ENTITY                               = 12;
    int PAC_ERROR_LABEL__DESCRIPTION_TYPES                         = 13;
    int PAC_ERROR_LABEL__MASTER_STATE_ID                           = 14;
    int PAC_ERROR_LABEL__ENTITY_VERSION                            = 15;
    /**
     * From index 16 on the layouts diverge: here 16 is GENERATION_TYPE, in the copybook and the
     * monitor it is GENERATION_PARAMETER, and in the abstract dialog folder it is COBOL_TYPE. A
     * feature with the same name does not have the same index across classes.
     */
    int PAC_ERROR_LABEL__GENERATION_TYPE                           = 16;
    int PAC_ERROR_LABEL__GENERATION_PARAMETER                      = 17;
    int PAC_ERROR_LABEL__GENERATED_LANGUAGE                        = 18;
    int PAC_ERROR_LABEL__DATA_STRUCTURE                            = 19;
    int PAC_ERROR_LABEL__PAC_DIALOG                                = 20;
    int PAC_ERROR_LABEL__PAC_DIALOG_SERVER                         = 21;
    int PAC_ERROR_LABEL__GENERATION_OPTION                         = 22;
    /**
     * This is the error label's SELECTED_ENTITIES at 23, while the copybook keeps its
     * ENTITIES_SELECTED at 30.
     */
    int PAC_ERROR_LABEL__SELECTED_ENTITIES                         = 23;
    int PAC_ERROR_LABEL__DESTINATION_PROJECT                       = 24;
    int PAC_ERROR_LABEL__DESTINATION_FOLDER                        = 25;
    int PAC_ERROR_LABEL__SPECIFIC_ERROR_LABEL_FILE                 = 26;
    int PAC_ERROR_LABEL__EXTERNAL_NAME                             = 27;
    int PAC_ERROR_LABEL__GENERATION_HEADER                         = 28;
    int PAC_ERROR_LABEL__GC_LINES                                  = 29;
    /**
     * 30 features, indices 0 to 29.
     */
    int PAC_ERROR_LABEL_FEATURE_COUNT                              = 30;

    // Pac Error Label Entities Selected
    int PAC_ERROR_LABEL_ENTITIES_SELECTED                          = 114;
    /**
     * This class has a single feature at index 0, so its count is 1. The copybook entities
     * selected and the reference type extension follow the same one-feature shape.
     */
    int PAC_ERROR_LABEL_ENTITIES_SELECTED__RADICAL_ENTITY          = 0;
    int PAC_ERROR_LABEL_ENTITIES_SELECTED_FEATURE_COUNT            = 1;

    // Pac Copybook
    int PAC_COPYBOOK                                               = 115;
    int PAC_COPYBOOK__MODEL_VERSION                                = 0;
    int PAC_COPYBOOK__USER_INFO                                    = 1;
    int PAC_COPYBOOK__PACKAGE                                      = 2;
    int PAC_COPYBOOK__NAME                                         = 3;
    int PAC_COPYBOOK__LABEL                                        = 4;
    int PAC_COPYBOOK__KEYWORDS                                     = 5;
    int PAC_COPYBOOK__TECHNICAL_DOCUMENTATION                      = 6;
    int PAC_COPYBOOK__FUNCTIONAL_DOCUMENTATION                     = 7;
    int PAC_COPYBOOK__USER_DOCUMENTATION                           = 8;
    int PAC_COPYBOOK__EXTENSIONS                                   = 9;
    int PAC_COPYBOOK__EXPORT_INFO                                  = 10;
    int PAC_COPYBOOK__FIELD                                        = 11;
    int PAC_COPYBOOK__META_ENTITY                                  = 12;
    int PAC_COPYBOOK__DESCRIPTION_TYPES                            = 13;
    int PAC_COPYBOOK__MASTER_STATE_ID                              = 14;
    int PAC_COPYBOOK__ENTITY_VERSION                               = 15;
    int PAC_COPYBOOK__GENERATION_PARAMETER                         = 16;
    int PAC_COPYBOOK__DATA_STRUCTURE                               = 17;
    int PAC_COPYBOOK__PAC_BLOCK_BASE                               = 18;
    int PAC_COPYBOOK__COBOL_PROJECT                                = 19;
    int PAC_COPYBOOK__COBOL_FOLDER                                 = 20;
    int PAC_COPYBOOK__GENERATION_TYPE                              = 21;
    int PAC_COPYBOOK__DS_CODE_TYPE                                 = 22;
    int PAC_COPYBOOK__EXTERNAL_NAME                                = 23;
    int PAC_COPYBOOK__COBOL_LOCATION_CODE                          = 24;
    int PAC_COPYBOOK__COBOL_TYPE                                   = 25;
    int PAC_COPYBOOK__FORMAT_TYPE                                  = 26;
    int PAC_COPYBOOK__RECORD_TYPE                                  = 27;
    int PAC_COPYBOOK__RECORD_LEVEL                                 = 28;
    int PAC_COPYBOOK__PRES_INDICATOR                               = 29;
    /**
     * This is the copybook's own ENTITIES_SELECTED at 30, which is a different index from the
     * error label's selected entities.
     */
    int PAC_COPYBOOK__ENTITIES_SELECTED                            = 30;
    int PAC_COPYBOOK__DATASTRUCTURE_CODE                           = 31;
    int PAC_COPYBOOK__GENERATION_HEADER                            = 32;
    int PAC_COPYBOOK__GC_LINES                                     = 33;
    int PAC_COPYBOOK__INPUT_AID_PARAMETER                          = 34;
    /**
     * 35 features, indices 0 to 34.
     */
    int PAC_COPYBOOK_FEATURE_COUNT                                 = 35;

    // Pac Copybook Entities Selected
    int PAC_COPYBOOK_ENTITIES_SELECTED                             = 116;
    int PAC_COPYBOOK_ENTITIES_SELECTED__DATA_AGGREGATE             = 0;
    int PAC_COPYBOOK_ENTITIES_SELECTED_FEATURE_COUNT               = 1;

    // Pac Reference Type Extension
    int PAC_REFERENCE_TYPE_EXTENSION                               = 117;
    int PAC_REFERENCE_TYPE_EXTENSION__DATA_ELEMENT                 = 0;
    int PAC_REFERENCE_TYPE_EXTENSION_FEATURE_COUNT                 = 1;

    // Pac Abstract Dialog Folder
    int PAC_ABSTRACT_DIALOG_FOLDER                                 = 118;
    /**
     * All fields in this interface are implicitly static final compile-time constants, so classes
     * that use them hold copies of the values. After any renumbering, every dependent class has to
     * be recompiled.
     */
    int PAC_ABSTRACT_DIALOG_FOLDER__MODEL_VERSION                  = 0;
    int PAC_ABSTRACT_DIALOG_FOLDER__USER_INFO                      = 1;
    int PAC_ABSTRACT_DIALOG_FOLDER__PACKAGE                        = 2;
    int PAC_ABSTRACT_DIALOG_FOLDER__NAME                           = 3;
    int PAC_ABSTRACT_DIALOG_FOLDER__LABEL                          = 4;
    int PAC_ABSTRACT_DIALOG_FOLDER__KEYWORDS                       = 5;
    int PAC_ABSTRACT_DIALOG_FOLDER__TECHNICAL_DOCUMENTATION        = 6;
    int PAC_ABSTRACT_DIALOG_FOLDER__FUNCTIONAL_DOCUMENTATION       = 7;
    int PAC_ABSTRACT_DIALOG_FOLDER__USER_DOCUMENTATION             = 8;
    int PAC_ABSTRACT_DIALOG_FOLDER__EXTENSIONS                     = 9;
    int PAC_ABSTRACT_DIALOG_FOLDER__EXPORT_INFO                    = 10;
    int PAC_ABSTRACT_DIALOG_FOLDER__FIELD                          = 11;
    int PAC_ABSTRACT_DIALOG_FOLDER__META_ENTITY                    = 12;
    int PAC_ABSTRACT_DIALOG_FOLDER__DESCRIPTION_TYPES              = 13;
    int PAC_ABSTRACT_DIALOG_FOLDER__MASTER_STATE_ID                = 14;
    int PAC_ABSTRACT_DIALOG_FOLDER__ENTITY_VERSION                 = 15;
    int PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE                     = 16;
    int PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE                       = 17;
    int PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION                    = 18;
    int PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE                = 19;
    int PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME                  = 20;
    int PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER                   = 21;
    int PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER           = 22;
    int PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT                  = 23;
    int PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER                   = 24;
    int PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES                       = 25;
    int PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES                       = 26;
    int PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER              = 27;
    int PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES                       = 28;
    int PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE              = 29;
    int PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT            = 30;
    int PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER             = 31;
    /**
     * This count is the base from which Pac Dialog Folder and Pac Folder number their own
     * features. Adding or removing a feature above shifts those subclass indices with it.
     */
    int PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT                   = 32;
    
    // Pac Abstract, Root and Child Node
    int PAC_ABSTRACT_NODE                                          = 122;
    int PAC_ROOT_NODE                                              = 121;
    int PAC_CHILD_NODE                                             = 123;

    // Pac Node Display Key
    int PAC_NODE_DISPLAY_KEY                                       = 124;
    /**
     * The display key has two features, 0 and 1, and is its own class rather than a node subclass.
     */
    int PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_KEY                     = 0;
    int PAC_NODE_DISPLAY_KEY__DATA_ELEMENT_SOURCE                  = 1;
    int PAC_NODE_DISPLAY_KEY_FEATURE_COUNT                         = 2;

    // Pac Dialog Folder
    int PAC_DIALOG_FOLDER                                          = 119;
    /**
     * Each inherited feature is aliased to the abstract folder's constant instead of a literal. An
     * inherited feature therefore keeps the same index in this class as in the abstract class.
     */
    int PAC_DIALOG_FOLDER__MODEL_VERSION                           = PAC_ABSTRACT_DIALOG_FOLDER__MODEL_VERSION;
    int PAC_DIALOG_FOLDER__USER_INFO                               = PAC_ABSTRACT_DIALOG_FOLDER__USER_INFO;
    int PAC_DIALOG_FOLDER__PACKAGE                                 = PAC_ABSTRACT_DIALOG_FOLDER__PACKAGE;
    int PAC_DIALOG_FOLDER__NAME                                    = PAC_ABSTRACT_DIALOG_FOLDER__NAME;
    int PAC_DIALOG_FOLDER__LABEL                                   = PAC_ABSTRACT_DIALOG_FOLDER__LABEL;
    int PAC_DIALOG_FOLDER__KEYWORDS                                = PAC_ABSTRACT_DIALOG_FOLDER__KEYWORDS;
    int PAC_DIALOG_FOLDER__TECHNICAL_DOCUMENTATION                 = PAC_ABSTRACT_DIALOG_FOLDER__TECHNICAL_DOCUMENTATION;
    int PAC_DIALOG_FOLDER__FUNCTIONAL_DOCUMENTATION                = PAC_ABSTRACT_DIALOG_FOLDER__FUNCTIONAL_DOCUMENTATION;
    int PAC_DIALOG_FOLDER__USER_DOCUMENTATION                      = PAC_ABSTRACT_DIALOG_FOLDER__USER_DOCUMENTATION;
    int PAC_DIALOG_FOLDER__EXTENSIONS                              = PAC_ABSTRACT_DIALOG_FOLDER__EXTENSIONS;
    int PAC_DIALOG_FOLDER__EXPORT_INFO                             = PAC_ABSTRACT_DIALOG_FOLDER__EXPORT_INFO;
    int PAC_DIALOG_FOLDER__FIELD                                   = PAC_ABSTRACT_DIALOG_FOLDER__FIELD;
    int PAC_DIALOG_FOLDER__META_ENTITY                             = PAC_ABSTRACT_DIALOG_FOLDER__META_ENTITY;
    int PAC_DIALOG_FOLDER__DESCRIPTION_TYPES                       = PAC_ABSTRACT_DIALOG_FOLDER__DESCRIPTION_TYPES;
    int PAC_DIALOG_FOLDER__MASTER_STATE_ID                         = PAC_ABSTRACT_DIALOG_FOLDER__MASTER_STATE_ID;
    int PAC_DIALOG_FOLDER__ENTITY_VERSION                          = PAC_ABSTRACT_DIALOG_FOLDER__ENTITY_VERSION;
    int PAC_DIALOG_FOLDER__COBOL_TYPE                              = PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE;
    int PAC_DIALOG_FOLDER__MAP_TYPE                                = PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE;
    int PAC_DIALOG_FOLDER__LOCK_OPTION                             = PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION;
    int PAC_DIALOG_FOLDER__PAGINATION_MODE                         = PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE;
    int PAC_DIALOG_FOLDER__EXTERNAL_NAME                           = PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME;
    int PAC_DIALOG_FOLDER__ERROR_SERVER                            = PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER;
    int PAC_DIALOG_FOLDER__GENERATION_PARAMETER                    = PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER;
    int PAC_DIALOG_FOLDER__COBOL_PROJECT                           = PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT;
    int PAC_DIALOG_FOLDER__COBOL_FOLDER                            = PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER;
    int PAC_DIALOG_FOLDER__GC_LINES                                = PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES;
    int PAC_DIALOG_FOLDER__GO_LINES                                = PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES;
    int PAC_DIALOG_FOLDER__GENERATION_HEADER                       = PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER;
    int PAC_DIALOG_FOLDER__CP_LINES                                = PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES;
    int PAC_DIALOG_FOLDER__SKELETON_LANGUAGE                       = PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE;
    int PAC_DIALOG_FOLDER__DESTINATION_PROJECT                     = PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT;
    int PAC_DIALOG_FOLDER__DESTINATION_FOLDER                      = PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER;
    /**
     * The features Pac Dialog Folder adds start right after the inherited ones, at
     * PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT. With the current count of 32, the four buffer
     * features get 32, 33, 34 and 35. Because they are derived from the count, they cannot collide
     * with an inherited index if the abstract folder gains a feature.
     */
    int PAC_DIALOG_FOLDER__BUFFER_CODE_IN_FOLDER                   = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 0;
    int PAC_DIALOG_FOLDER__BUFFER_DESCRIPTION_TYPE                 = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 1;
    int PAC_DIALOG_FOLDER__BUFFER_EXTERNAL_NAME                    = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 2;
    int PAC_DIALOG_FOLDER__BUFFER                                  = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 3;
    /**
     * This is one past the last own feature: 32 + 4 = 36 today. It moves along with the abstract
     * folder's count.
     */
    int PAC_DIALOG_FOLDER_FEATURE_COUNT                            = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 4;

    // Pac Folder
    int PAC_FOLDER                                                 = 120;
    /**
     * This uses the same aliasing as Pac Dialog Folder, so inherited indices always follow the
     * abstract folder's.
     */
    int PAC_FOLDER__MODEL_VERSION                                  = PAC_ABSTRACT_DIALOG_FOLDER__MODEL_VERSION;
    int PAC_FOLDER__USER_INFO                                      = PAC_ABSTRACT_DIALOG_FOLDER__USER_INFO;
    int PAC_FOLDER__PACKAGE                                        = PAC_ABSTRACT_DIALOG_FOLDER__PACKAGE;
    int PAC_FOLDER__NAME                                           = PAC_ABSTRACT_DIALOG_FOLDER__NAME;
    int PAC_FOLDER__LABEL                                          = PAC_ABSTRACT_DIALOG_FOLDER__LABEL;
    int PAC_FOLDER__KEYWORDS                                       = PAC_ABSTRACT_DIALOG_FOLDER__KEYWORDS;
    int PAC_FOLDER__TECHNICAL_DOCUMENTATION                        = PAC_ABSTRACT_DIALOG_FOLDER__TECHNICAL_DOCUMENTATION;
    int PAC_FOLDER__FUNCTIONAL_DOCUMENTATION                       = PAC_ABSTRACT_DIALOG_FOLDER__FUNCTIONAL_DOCUMENTATION;
    int PAC_FOLDER__USER_DOCUMENTATION                             = PAC_ABSTRACT_DIALOG_FOLDER__USER_DOCUMENTATION;
    int PAC_FOLDER__EXTENSIONS                                     = PAC_ABSTRACT_DIALOG_FOLDER__EXTENSIONS;
    int PAC_FOLDER__EXPORT_INFO                                    = PAC_ABSTRACT_DIALOG_FOLDER__EXPORT_INFO;
    int PAC_FOLDER__FIELD                                          = PAC_ABSTRACT_DIALOG_FOLDER__FIELD;
    int PAC_FOLDER__META_ENTITY                                    = PAC_ABSTRACT_DIALOG_FOLDER__META_ENTITY;
    int PAC_FOLDER__DESCRIPTION_TYPES                              = PAC_ABSTRACT_DIALOG_FOLDER__DESCRIPTION_TYPES;
    int PAC_FOLDER__MASTER_STATE_ID                                = PAC_ABSTRACT_DIALOG_FOLDER__MASTER_STATE_ID;
    int PAC_FOLDER__ENTITY_VERSION                                 = PAC_ABSTRACT_DIALOG_FOLDER__ENTITY_VERSION;
    int PAC_FOLDER__COBOL_TYPE                                     = PAC_ABSTRACT_DIALOG_FOLDER__COBOL_TYPE;
    int PAC_FOLDER__MAP_TYPE                                       = PAC_ABSTRACT_DIALOG_FOLDER__MAP_TYPE;
    int PAC_FOLDER__LOCK_OPTION                                    = PAC_ABSTRACT_DIALOG_FOLDER__LOCK_OPTION;
    int PAC_FOLDER__PAGINATION_MODE                                = PAC_ABSTRACT_DIALOG_FOLDER__PAGINATION_MODE;
    int PAC_FOLDER__EXTERNAL_NAME                                  = PAC_ABSTRACT_DIALOG_FOLDER__EXTERNAL_NAME;
    int PAC_FOLDER__ERROR_SERVER                                   = PAC_ABSTRACT_DIALOG_FOLDER__ERROR_SERVER;
    int PAC_FOLDER__GENERATION_PARAMETER                           = PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_PARAMETER;
    int PAC_FOLDER__COBOL_PROJECT                                  = PAC_ABSTRACT_DIALOG_FOLDER__COBOL_PROJECT;
    int PAC_FOLDER__COBOL_FOLDER                                   = PAC_ABSTRACT_DIALOG_FOLDER__COBOL_FOLDER;
    int PAC_FOLDER__GC_LINES                                       = PAC_ABSTRACT_DIALOG_FOLDER__GC_LINES;
    int PAC_FOLDER__GO_LINES                                       = PAC_ABSTRACT_DIALOG_FOLDER__GO_LINES;
    int PAC_FOLDER__GENERATION_HEADER                              = PAC_ABSTRACT_DIALOG_FOLDER__GENERATION_HEADER;
    int PAC_FOLDER__CP_LINES                                       = PAC_ABSTRACT_DIALOG_FOLDER__CP_LINES;
    int PAC_FOLDER__SKELETON_LANGUAGE                              = PAC_ABSTRACT_DIALOG_FOLDER__SKELETON_LANGUAGE;
    int PAC_FOLDER__DESTINATION_PROJECT                            = PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_PROJECT;
    int PAC_FOLDER__DESTINATION_FOLDER                             = PAC_ABSTRACT_DIALOG_FOLDER__DESTINATION_FOLDER;
    /**
     * Pac Folder's own features also start at the abstract folder's count, so they take 32 and 33.
     * They reuse the numbers of the dialog folder's buffer features, which works because a feature
     * index only has meaning within its own class.
     */
    int PAC_FOLDER__PAC_DIALOG_FOLDER                              = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 0;
    int PAC_FOLDER__PAC_ROOT_NODE                                  = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 1;
    /**
     * 32 + 2 = 34 features in total.
     */
    int PAC_FOLDER_FEATURE_COUNT                                   = PAC_ABSTRACT_DIALOG_FOLDER_FEATURE_COUNT + 2;
    
    // Pac Abstract Node

    int PAC_ABSTRACT_NODE__PAC_SERVER                              = 0;
    int PAC_ABSTRACT_NODE__NODE_CODE                               = 1;
    int PAC_ABSTRACT_NODE__LOGICAL_VIEW                            = 2;
    /**
     * Three features, indices 0 to 2.
     */
    int PAC_ABSTRACT_NODE_FEATURE_COUNT                            = 3;

    // Pac Root Node

    int PAC_ROOT_NODE__PAC_SERVER                                  = 0;
    int PAC_ROOT_NODE__NODE_CODE                                   = 1;
    int PAC_ROOT_NODE__LOGICAL_VIEW                                = 2;
    /**
     * The root node's single own feature follows the three inherited ones, which makes the count
     * 4.
     */
    int PAC_ROOT_NODE__CHILD_NODES                                 = 3;
    int PAC_ROOT_NODE_FEATURE_COUNT                                = 4;

    // Pac Child Node

    int PAC_CHILD_NODE__PAC_SERVER                                 = 0;
    int PAC_CHILD_NODE__NODE_CODE                                  = 1;
    int PAC_CHILD_NODE__LOGICAL_VIEW                               = 2;
    /**
     * The child node's own features take 3 through 7, after the inherited ones, so the count is 8.
     */
    int PAC_CHILD_NODE__TYPE_NODE                                  = 3;
    int PAC_CHILD_NODE__CARDINALITY                                = 4;
    int PAC_CHILD_NODE__DISPLAY_KEYS                               = 5;
    int PAC_CHILD_NODE__SUBSCHEMA                                  = 6;
    int PAC_CHILD_NODE__CHILD_NODES                                = 7;
    int PAC_CHILD_NODE_FEATURE_COUNT                               = 8;
    
    // Pac Abstract Dialog Communication Monitor
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR                            = 125;
    /**
     * This abstract class numbers all its features from 0 as literals. Nothing here derives from
     * it, so a subclass would have to follow the pattern of the folders, aliasing these indices
     * and starting its own at the count.
     */
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MODEL_VERSION             = 0;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__USER_INFO                 = 1;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__PACKAGE                   = 2;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__NAME                      = 3;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__LABEL                     = 4;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__KEYWORDS                  = 5;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__TECHNICAL_DOCUMENTATION   = 6;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__FUNCTIONAL_DOCUMENTATION  = 7;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__USER_DOCUMENTATION        = 8;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXTENSIONS                = 9;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXPORT_INFO               = 10;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__FIELD                     = 11;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__META_ENTITY               = 12;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__DESCRIPTION_TYPES         = 13;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MASTER_STATE_ID           = 14;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__ENTITY_VERSION            = 15;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_PARAMETER      = 16;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MESSAGE_SIZE              = 17;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__ERROR_MESSAGE_SENT        = 18;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_TYPE                = 19;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__MAP_TYPE                  = 20;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__EXTERNAL_NAME             = 21;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COMMUNICATION_TYPE        = 22;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__TRANSACTION_CODE          = 23;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_FOLDER              = 24;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__COBOL_PROJECT             = 25;
    /**
     * The CP, GC and GO lines come in a different order here (26, 27, 28) than in the abstract
     * dialog folder, where GC is 25, GO is 26 and CP is 28.
     */
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__CP_LINES                  = 26;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GC_LINES                  = 27;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GO_LINES                  = 28;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__GENERATION_HEADER         = 29;
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR__SKELETON_LANGUAGE         = 30;
    /**
     * 31 features, indices 0 to 30.
     */
    int PAC_ABSTRACT_DIALOG_COMMUNICATION_MONITOR_FEATURE_COUNT              = 31;
}
