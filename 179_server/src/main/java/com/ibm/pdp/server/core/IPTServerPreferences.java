/*
 * Declares string constants used as key names, grouped by view or search (server reference view,
 * repository searches, SPARQL query, workspace). As interface fields they are implicitly public,
 * static and final, so any class can reach them by name or by implementing the interface. For
 * almost every constant the key text is the field name itself, which keeps keys distinct as long
 * as field names are distinct; the SPARQL block holds the exceptions.
 */
package com.ibm.pdp.server.core;

public interface IPTServerPreferences {
	static final String copyright = "Licensed Materials - Property of Contoso\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Contoso 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Contoso."; //$NON-NLS-1$

	// ServerReferenceView
	static final String _PREF_SERVER_REFERENCE_VIEW_SORT = "_PREF_SERVER_REFERENCE_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_SERVER_REFERENCE_VIEW_DISPLAY = "_PREF_SERVER_REFERENCE_VIEW_DISPLAY"; //$NON-NLS-1$
	static final String _PREF_SERVER_REFERENCE_VIEW_EXCLUDED_TYPES = "_PREF_SERVER_REFERENCE_VIEW_EXCLUDED_TYPES"; //$NON-NLS-1$

	// Repository Search
	static final String _PREF_SERVER_SEARCH_VIEW_PRESENTATION = "_PREF_SERVER_SEARCH_VIEW_PRESENTATION"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_VIEW_TOP_LEVEL = "_PREF_SERVER_SEARCH_VIEW_TOP_LEVEL"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_VIEW_SORT = "_PREF_SERVER_SEARCH_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_VIEW_DISPLAY = "_PREF_SERVER_SEARCH_VIEW_DISPLAY"; //$NON-NLS-1$
	/**
	 * The search view has both view-level SORT and DISPLAY keys and separate ROW_ variants, so
	 * four distinct entries exist; code handling row settings must use the ROW_ keys or it reads
	 * the view-level value.
	 */
	static final String _PREF_SERVER_SEARCH_VIEW_ROW_SORT = "_PREF_SERVER_SEARCH_VIEW_ROW_SORT"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_VIEW_ROW_DISPLAY = "_PREF_SERVER_SEARCH_VIEW_ROW_DISPLAY"; //$NON-NLS-1$
	/**
	 * The artifact and keyword searches have their own sort and display keys, separate from the
	 * general search view keys above.
	 */
	static final String _PREF_SERVER_ARTIFACT_SEARCH_VIEW_SORT = "_PREF_SERVER_ARTIFACT_SEARCH_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_SERVER_ARTIFACT_SEARCH_VIEW_DISPLAY = "_PREF_SERVER_ARTIFACT_SEARCH_VIEW_DISPLAY"; //$NON-NLS-1$
	static final String _PREF_SERVER_KEYWORD_SEARCH_VIEW_SORT = "_PREF_SERVER_KEYWORD_SEARCH_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_SERVER_KEYWORD_SEARCH_VIEW_DISPLAY = "_PREF_SERVER_KEYWORD_SEARCH_VIEW_DISPLAY"; //$NON-NLS-1$

	// Repository Name Search
	static final String _PREF_SERVER_SEARCH_EXPRESSION = "_PREF_SERVER_SEARCH_EXPRESSION"; //$NON-NLS-1$
	/**
	 * Each search kind (name, advanced, artifact, keyword) has its own case-sensitivity key, so a
	 * value kept for one search does not carry over to the others.
	 */
	static final String _PREF_SERVER_SEARCH_CASE_SENSITIVE = "_PREF_SERVER_SEARCH_CASE_SENSITIVE"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_CHECKED_TYPES = "_PREF_SERVER_SEARCH_CHECKED_TYPES"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_CHECKING_MODE = "_PREF_SERVER_SEARCH_CHECKING_MODE"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_CHECKED_PROJECTS = "_PREF_SERVER_SEARCH_CHECKED_PROJECTS"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_LIMIT_TO = "_PREF_SERVER_SEARCH_LIMIT_TO"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_LOCATION_SCOPE = "_PREF_SERVER_SEARCH_LOCATION_SCOPE"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_LOCATION = "_PREF_SERVER_SEARCH_LOCATION"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_STREAM_SCOPE = "_PREF_SERVER_SEARCH_STREAM_SCOPE"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_STREAM = "_PREF_SERVER_SEARCH_STREAM"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_DOMAIN = "_PREF_SERVER_SEARCH_DOMAIN"; //$NON-NLS-1$
	/**
	 * The level and its operand are two separate keys, so both must be read to rebuild a level
	 * criterion.
	 */
	static final String _PREF_SERVER_SEARCH_LEVEL_OPERAND = "_PREF_SERVER_SEARCH_LEVEL_OPERAND"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_LEVEL = "_PREF_SERVER_SEARCH_LEVEL"; //$NON-NLS-1$

	// Repository Advanced Search
	static final String _PREF_SERVER_ADVANCED_SEARCH_EXPRESSION = "_PREF_SERVER_ADVANCED_SEARCH_EXPRESSION"; //$NON-NLS-1$
	/**
	 * The advanced search repeats most name search keys under an ADVANCED_ prefix and adds VALUE,
	 * OPERAND and FLIP; it has no counterpart to CHECKED_TYPES or LIMIT_TO.
	 */
	static final String _PREF_SERVER_ADVANCED_SEARCH_CASE_SENSITIVE = "_PREF_SERVER_ADVANCED_SEARCH_CASE_SENSITIVE"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_VALUE = "_PREF_SERVER_ADVANCED_SEARCH_VALUE"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_OPERAND = "_PREF_SERVER_ADVANCED_SEARCH_OPERAND"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_FLIP = "_PREF_SERVER_ADVANCED_SEARCH_FLIP"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_LOCATION_SCOPE = "_PREF_SERVER_ADVANCED_SEARCH_LOCATION_SCOPE"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_LOCATION = "_PREF_SERVER_ADVANCED_SEARCH_LOCATION"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_DOMAIN = "_PREF_SERVER_ADVANCED_SEARCH_DOMAIN"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_LEVEL_OPERAND = "_PREF_SERVER_ADVANCED_SEARCH_LEVEL_OPERAND"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_LEVEL = "_PREF_SERVER_ADVANCED_SEARCH_LEVEL"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_STREAM_SCOPE = "_PREF_SERVER_ADVANCED_SEARCH_STREAM_SCOPE"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_STREAM = "_PREF_SERVER_ADVANCED_SEARCH_STREAM"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_CHECKING_MODE = "_PREF_SERVER_ADVANCED_SEARCH_CHECKING_MODE"; //$NON-NLS-1$
	static final String _PREF_SERVER_ADVANCED_SEARCH_CHECKED_PROJECTS = "_PREF_SERVER_ADVANCED_SEARCH_CHECKED_PROJECTS"; //$NON-NLS-1$

	/**
	 * These keys share the _PREF_SERVER_SEARCH_ prefix of the name search block although they
	 * follow the advanced search keys, so their text must stay distinct from the name search keys.
	 */
	static final String _PREF_SERVER_SEARCH_PATTERN = "_PREF_SERVER_SEARCH_PATTERN"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_FORMATTED = "_PREF_SERVER_SEARCH_FORMATTED"; //$NON-NLS-1$
	static final String _PREF_SERVER_SEARCH_WHERE_CLAUSE = "_PREF_SERVER_SEARCH_WHERE_CLAUSE"; //$NON-NLS-1$

	// Repository Artifact Search
	static final String _PREF_SERVER_ARTIFACT_SEARCH_EXPRESSION = "_PREF_SERVER_ARTIFACT_SEARCH_EXPRESSION"; //$NON-NLS-1$
	static final String _PREF_SERVER_ARTIFACT_SEARCH_CASE_SENSITIVE = "_PREF_SERVER_ARTIFACT_SEARCH_CASE_SENSITIVE"; //$NON-NLS-1$

	// Repository Keyword Search
	static final String _PREF_SERVER_KEYWORD_SEARCH_EXPRESSION = "_PREF_SERVER_KEYWORD_SEARCH_EXPRESSION"; //$NON-NLS-1$
	static final String _PREF_SERVER_KEYWORD_SEARCH_CASE_SENSITIVE = "_PREF_SERVER_KEYWORD_SEARCH_CASE_SENSITIVE"; //$NON-NLS-1$

	// SPARQL query
	static final String _PREF_SPARQL_WITH_URL = "_PREF_SPARQL_WITH_URL"; //$NON-NLS-1$
	/**
	 * The key text is _PREF_SPARQL_STREAM_ID, not the field name, so a value kept under this
	 * constant lives under that string; changing the text would stop earlier values from being
	 * found.
	 */
	static final String _PREF_SPARQL_URL = "_PREF_SPARQL_STREAM_ID"; //$NON-NLS-1$
	/**
	 * The key text is _PREF_SPARQL_URL, which is the name of the constant above but not its value,
	 * so the two constants still resolve to different entries.
	 */
	static final String _PREF_SPARQL_QUERY = "_PREF_SPARQL_URL"; //$NON-NLS-1$
	static final String _PREF_SPARQL_TURTLE = "_PREF_SPARQL_TURTLE"; //$NON-NLS-1$

	// Workspace
	static final String _PREF_WORKSPACE = "_PREF_WORKSPACE"; //$NON-NLS-1$

}
