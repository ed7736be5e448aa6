/*
 * Holds shared constants that any implementing class inherits: string keys for index entries
 * (location, project, organization, path mode, layer, name, type, dependencies) plus the allowed
 * values for some of them. Organization and path mode each have a string form and an int form, so
 * code can switch between textual and numeric encodings.
 */
package com.ibm.pdp.server.common;

public interface IPTServerConstants {
	public static final String copyright = "Licensed Materials - Property of Example Corp\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Corp. 2017.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	public static final String _RPP_VERSION = "9.7";

	public static final String _NAMESPACE_RPP = "ns_rpp";
	public static final String _DESIGN_PATH_SUFFIX = "designpath";
	public static final String _THESAURUS_SUFFIX = "thesaurus";

	public static final String _MATCH_KEYWORD = "match_keyword";
	public static final String _INDEX_LOCATION = "location";
	public static final String _INDEX_PROJECT = "project";

	public static final String _INDEX_ORGANIZATION = "organization";
	public static final String _ORGANIZATION_TREE = "tree";
	public static final String _ORGANIZATION_LAYER = "layer";
	/**
	 * The int codes follow the string order here: tree is 0 and layer is 1.
	 */
	public static final int _INT_ORGANIZATION_TREE = 0;
	public static final int _INT_ORGANIZATION_LAYER = 1;
	public static final String _INDEX_PATH_MODE = "pathMode";
	public static final String _PATH_MODE_NORMAL = "normal";
	public static final String _PATH_MODE_FLOATING = "floating";
	/**
	 * The order is reversed here: normal is 1 and floating is 0. A mapping must pair the names
	 * explicitly rather than rely on declaration order.
	 */
	public static final int _INT_PATH_MODE_NORMAL = 1;
	public static final int _INT_PATH_MODE_FLOATING = 0;
	public static final String _INDEX_REQUIRES = "requires";
	/**
	 * Shares the text "layer" with the organization value above, so comparing a raw string cannot
	 * tell which of the two is meant.
	 */
	public static final String _INDEX_LAYER = "layer";
	public static final String _INDEX_LAYER_LEVEL = "level";
	public static final String _INDEX_DOMAINS = "domains";
	public static final String _INDEX_CONTEXT = "context";
	public static final String _INDEX_PACKAGE = "package";
	public static final String _INDEX_NAME = "name";
	public static final String _INDEX_META_TYPE = "metaType";
	public static final String _INDEX_TYPE = "type";
	public static final String _INDEX_LABEL = "label";
	public static final String _INDEX_KEYWORD = "keyword";

	public static final String _INDEX_DEP_PROJECT = "dependencyProject";
	public static final String _INDEX_DEP_PACKAGE = "dependencyPackage";
	public static final String _INDEX_DEP_META_TYPE = "dependencyMetaType";
	public static final String _INDEX_DEP_RELATION_TYPE = "dependencyRelationType";
	/**
	 * These are the two values defined for the dependency relation type key.
	 */
	public static final String _SOLID_RELATION = "solid";
	public static final String _FREE_RELATION = "free";
	public static final String _INDEX_DEP_CARDINALITY = "dependencyCardinality";
}
