package com.ibm.pdp.mdl.meta.plugin;

/**
 * Metadata search constants
 */
public interface IMetadataTag
{
    final static String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
                                    + "5725-H03\n" //$NON-NLS-1$
                                    + "(C) Copyright IBM Corp. 2010, 2017.   All rights reserved.\n" //$NON-NLS-1$
                                    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * Interface fields are implicitly public, static and final, so these compile-time constants
     * are inlined into callers; changing a value means recompiling every user.
     */
    String _SLASH = "/"; //$NON-NLS-1$

    String _DOT   = "."; //$NON-NLS-1$

    // common metadata
    String _FIELD_CATEGORY         = "_FIELD_CATEGORY"; //$NON-NLS-1$   encoding category: MetaType or Artifact or Pattern or Version or Rank

    // Meta type discrimination
    String _FIELD_PROJECT          = "_FIELD_PROJECT"; //$NON-NLS-1$	  the name of the project where the meta data is declared
    /**
     * Each field key's value equals its constant name, and the values must stay distinct so that
     * no two fields share one key.
     */
    String _FIELD_PACKAGE          = "_FIELD_PACKAGE"; //$NON-NLS-1$	  the name of the package where the meta data is declared
    String _FIELD_NAME             = "_FIELD_NAME"; //$NON-NLS-1$         the name
    String _FIELD_META_TYPE        = "_FIELD_META_TYPE"; //$NON-NLS-1$   the meta type
    /**
     * This one key holds two meanings: the creation type, or, for a "RefinedType" meta type, the
     * refinement type name.
     */
    String _FIELD_TYPE             = "_FIELD_TYPE"; //$NON-NLS-1$         the creation type for a metaType or the refinement type name for a metaType that is a "RefinedType"
    String _FIELD_LABEL            = "_FIELD_LABEL"; //$NON-NLS-1$       the label
    String _FIELD_STATE_ID         = "_FIELD_STATE_ID"; //$NON-NLS-1$   the actual state id          
    String _FIELD_KEYWORD          = "_FIELD_KEYWORD"; //$NON-NLS-1$    all the keywords (project name, package name, name, label and meta type)
    String _FIELD_PROPERTY         = "_FIELD_PROPERTY"; //$NON-NLS-1$  the details of all the properties (meta property, property with a range, reassignment)
    String _FIELD_FACET_ALIAS      = "_FIELD_FACET_ALIAS"; //$NON-NLS-1$    the facet aliases
    String _FIELD_FACET_PROPERTY   = "_FIELD_FACET_PROPERTY"; //$NON-NLS-1$    the facet properties (property_name=value)
    String _FIELD_FACET_KNOWN_ID   = "_FIELD_FACET_KNOWN_ID"; //$NON-NLS-1$    the facet known ids
    String _FIELD_RELATION_TYPE    = "_FIELD_RELATION_TYPE"; //$NON-NLS-1$       the relation details: type and direction (IN or OUT)
    /**
     * The source and target ids have no explanatory comment; go by how callers fill them.
     */
    String _FIELD_SOURCE_ID        = "_FIELD_SOURCE_ID"; //$NON-NLS-1$      
    String _FIELD_TARGET_ID        = "_FIELD_TARGET_ID"; //$NON-NLS-1$     
    String _FIELD_RELATION         = "_FIELD_RELATION"; //$NON-NLS-1$
 
    // Artifact discrimination
    String _FIELD_ARTIFACT_ID        = "_FIELD_ARTIFACT_ID"; //$NON-NLS-1$    the artifact id   

    // Pattern discrimination
    String _FIELD_PATTERN_ID        = "_FIELD_PATTERN_ID"; //$NON-NLS-1$    the pattern id   

    // Version discrimination
    String _FIELD_VERSION_ID        = "_FIELD_VERSION_ID"; //$NON-NLS-1$    the version id

    // Rank discrimination
    String _FIELD_RANK             = "_FIELD_RANK"; //$NON-NLS-1$         // the logical rank 
}
