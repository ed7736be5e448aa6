/*
 * Shared string keys and values, with matching integer codes, for the server's index fields,
 * organization modes, path modes and dependency attributes; these are interface constants, so
 * implementing or importing classes use them directly.
 */
package com.ibm.pdp.server.common;

/**
 * Constants used within the PDP server
 */
public interface IPTServerConstants {

	/**
	 * The license notice is kept as one string joined from several literals, each marked so it is
	 * not flagged for translation.
	 */
	public static final String copyright = "Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
			+ "5725-H03\n" + "(C) Copyright Acme Vendor 2017, 2020.   All rights reserved.\n" //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
	
	static final public String _RPP_VERSION = "9.7"; //$NON-NLS-1$
	
	static final public String _NAMESPACE_RPP = "ns_rpp"; //$NON-NLS-1$
	
	static final public String _DESIGN_PATH_SUFFIX = "designpath"; //$NON-NLS-1$
	
	static final public String _THESAURUS_SUFFIX = "thesaurus"; //$NON-NLS-1$
	
	static final public String _INDEX_LOCATION = "location"; //$NON-NLS-1$
	
	static final public String _INDEX_PROJECT = "project"; //$NON-NLS-1$
	
	static final public String _INDEX_ORGANIZATION = "organization"; //$NON-NLS-1$
	
	static final public String _ORGANIZATION_TREE = "tree"; //$NON-NLS-1$
	
	static final public String _ORGANIZATION_LAYER = "layer"; //$NON-NLS-1$
	
	/**
	 * The integer codes pair with the string values above: tree maps to 0 and layer maps to 1.
	 */
	static final public int _INT_ORGANIZATION_TREE = 0;
	
	static final public int _INT_ORGANIZATION_LAYER = 1;
	
	static final public String _INDEX_PATH_MODE = "pathMode"; //$NON-NLS-1$
	
	static final public String _PATH_MODE_NORMAL = "normal"; //$NON-NLS-1$
	
	static final public String _PATH_MODE_FLOATING = "floating"; //$NON-NLS-1$
	
	/**
	 * The path mode codes run the other way round from the organization codes: normal is 1 and
	 * floating is 0, so a 0 means tree in one pair and floating in the other.
	 */
	static final public int _INT_PATH_MODE_NORMAL = 1;
	
	static final public int _INT_PATH_MODE_FLOATING = 0;
	
	static final public String _INDEX_REQUIRES = "requires"; //$NON-NLS-1$
	
	/**
	 * This key has the same text, "layer", as _ORGANIZATION_LAYER, so a string comparison can't
	 * tell the two apart.
	 */
	static final public String _INDEX_LAYER = "layer"; //$NON-NLS-1$
	
	static final public String _INDEX_LAYER_LEVEL = "level"; //$NON-NLS-1$
	
	static final public String _INDEX_DOMAINS = "domains"; //$NON-NLS-1$
	
	static final public String _INDEX_CONTEXT = "context"; //$NON-NLS-1$
	
	static final public String _INDEX_PACKAGE = "package"; //$NON-NLS-1$
	
	static final public String _INDEX_NAME = "name"; //$NON-NLS-1$
	
	static final public String _INDEX_META_TYPE = "metaType"; //$NON-NLS-1$
	
	static final public String _INDEX_TYPE = "type"; //$NON-NLS-1$
	
	static final public String _INDEX_LABEL = "label"; //$NON-NLS-1$
	
	static final public String _INDEX_KEYWORD = "keyword"; //$NON-NLS-1$
	
	/**
	 * The dependency keys from here on all share the "dependency" prefix, which keeps them apart
	 * from the plain project, package and metaType keys.
	 */
	static final public String _INDEX_DEP_PROJECT = "dependencyProject"; //$NON-NLS-1$
	
	static final public String _INDEX_DEP_PACKAGE = "dependencyPackage"; //$NON-NLS-1$
	
	static final public String _INDEX_DEP_META_TYPE = "dependencyMetaType"; //$NON-NLS-1$
	
	static final public String _INDEX_DEP_RELATION_TYPE = "dependencyRelationType"; //$NON-NLS-1$
	
	/**
	 * The relation values solid and free sit after the dependency relation type key.
	 */
	static final public String _SOLID_RELATION = "solid"; //$NON-NLS-1$
	
	static final public String _FREE_RELATION = "free"; //$NON-NLS-1$
	
	static final public String _INDEX_DEP_CARDINALITY = "dependencyCardinality"; //$NON-NLS-1$
}
