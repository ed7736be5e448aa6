package com.ibm.pdp.mdl.meta.plugin;

/**
 *
 *       Eclipse - Metadata tags
 */
public interface IMetadataTag {

	/**
	 * Each _FIELD_ value spells its own constant name, so a value identifies its field by name.
	 * _SLASH and _DOT match the separators in document identifiers such as "/proj/a/b/Name.type",
	 * which MetadataService builds and parses with literal "/" and ".".
	 */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + "5725-H03\n" //$NON-NLS-1$ //$NON-NLS-2$
			+ "(C) Copyright Example Vendor 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
			+ "restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Slash
	 */
	public static final String _SLASH = "/"; //$NON-NLS-1$

	/**
	 * Dot
	 */
	public static final String _DOT = "."; //$NON-NLS-1$

	/**
	 * Field category
	 */
	public static final String _FIELD_CATEGORY = "_FIELD_CATEGORY";

	/**
	 * Field project
	 */
	public static final String _FIELD_PROJECT = "_FIELD_PROJECT";

	/**
	 * Field package
	 */
	public static final String _FIELD_PACKAGE = "_FIELD_PACKAGE";

	/**
	 * Field name
	 */
	public static final String _FIELD_NAME = "_FIELD_NAME";

	/**
	 * Field metatype
	 */
	public static final String _FIELD_META_TYPE = "_FIELD_META_TYPE";

	/**
	 * Field type
	 */
	public static final String _FIELD_TYPE = "_FIELD_TYPE";

	/**
	 * Field label
	 */
	public static final String _FIELD_LABEL = "_FIELD_LABEL";

	/**
	 * Field state identifier
	 */
	public static final String _FIELD_STATE_ID = "_FIELD_STATE_ID";

	/**
	 * Field keyword
	 */
	public static final String _FIELD_KEYWORD = "_FIELD_KEYWORD";

	/**
	 * Field property
	 */
	public static final String _FIELD_PROPERTY = "_FIELD_PROPERTY";

	/**
	 * Field facet alias
	 */
	public static final String _FIELD_FACET_ALIAS = "_FIELD_FACET_ALIAS";

	/**
	 * Field facet property
	 */
	public static final String _FIELD_FACET_PROPERTY = "_FIELD_FACET_PROPERTY";

	/**
	 * Field facet known identifier
	 */
	public static final String _FIELD_FACET_KNOWN_ID = "_FIELD_FACET_KNOWN_ID";

	/**
	 * Field relation type
	 */
	public static final String _FIELD_RELATION_TYPE = "_FIELD_RELATION_TYPE";

	/**
	 * Field relation source identifier
	 */
	public static final String _FIELD_SOURCE_ID = "_FIELD_SOURCE_ID";

	/**
	 * Field relation target identifier
	 */
	public static final String _FIELD_TARGET_ID = "_FIELD_TARGET_ID";

	/**
	 * Field relation
	 */
	public static final String _FIELD_RELATION = "_FIELD_RELATION";
}
