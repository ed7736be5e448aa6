/*
 * Defines the string keys that the explorer's views, dialogs and wizard pages share for their
 * stored settings, grouped by the screen they serve. Every value is the exact text of its own
 * constant name, and since the names within the interface are all different, no two keys share a
 * string. As interface fields they are implicitly public, static and final, so any class that
 * implements or imports the interface reads the same shared keys. The file holds only constants
 * and no methods.
 */
package com.ibm.pdp.explorer.plugin;

/**
 * 5725-H03
 * Preference Plugin API.
 */
public interface IPTPreferences {
	/**
	 * The copyright.
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * The preferences names.
	 */
	static final String _PREF_EXPLORER_VIEW_LINK_EDITOR = "_PREF_EXPLORER_VIEW_LINK_EDITOR"; // $NON-NLS-1$
	/**
	 * Explorer view keys; the view's link-editor key sits just above under the shared
	 * preference-names comment. Changing a value here changes the key string that every reader and
	 * writer of this setting uses.
	 */
	static final String _PREF_EXPLORER_VIEW_TOP_LEVEL = "_PREF_EXPLORER_VIEW_TOP_LEVEL"; //$NON-NLS-1$
	static final String _PREF_EXPLORER_VIEW_SORT = "_PREF_EXPLORER_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_EXPLORER_VIEW_DISPLAY = "_PREF_EXPLORER_VIEW_DISPLAY"; //$NON-NLS-1$
	static final String _PREF_EXPLORER_VIEW_FILTER = "_PREF_EXPLORER_VIEW_FILTER"; //$NON-NLS-1$
	/**
	 * Reference view keys use their own prefix, so their sort and display settings stay apart from
	 * the explorer view's.
	 */
	static final String _PREF_REFERENCE_VIEW_SORT = "_PREF_REFERENCE_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_REFERENCE_VIEW_DISPLAY = "_PREF_REFERENCE_VIEW_DISPLAY"; //$NON-NLS-1$
	static final String _PREF_REFERENCE_VIEW_EXCLUDED_TYPES = "_PREF_REFERENCE_VIEW_EXCLUDED_TYPES"; //$NON-NLS-1$
	/**
	 * Search view result keys; the row sort and row display keys are separate from the plain sort
	 * and display keys, giving two independent pairs of settings.
	 */
	static final String _PREF_SEARCH_VIEW_PRESENTATION = "_PREF_SEARCH_VIEW_PRESENTATION"; //$NON-NLS-1$
	static final String _PREF_SEARCH_VIEW_TOP_LEVEL = "_PREF_SEARCH_VIEW_TOP_LEVEL"; //$NON-NLS-1$
	static final String _PREF_SEARCH_VIEW_SORT = "_PREF_SEARCH_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_SEARCH_VIEW_DISPLAY = "_PREF_SEARCH_VIEW_DISPLAY"; //$NON-NLS-1$
	static final String _PREF_SEARCH_VIEW_ROW_SORT = "_PREF_SEARCH_VIEW_ROW_SORT"; //$NON-NLS-1$
	static final String _PREF_SEARCH_VIEW_ROW_DISPLAY = "_PREF_SEARCH_VIEW_ROW_DISPLAY"; //$NON-NLS-1$
	/**
	 * Keyword view keys, including a count of visible items kept apart from the filter page's and
	 * select dialog's similar counts.
	 */
	static final String _PREF_KEYWORD_VIEW_SORT = "_PREF_KEYWORD_VIEW_SORT"; //$NON-NLS-1$
	static final String _PREF_KEYWORD_VIEW_DISPLAY = "_PREF_KEYWORD_VIEW_DISPLAY"; //$NON-NLS-1$
	static final String _PREF_KEYWORD_VIEW_CRITERION = "_PREF_KEYWORD_VIEW_CRITERION"; //$NON-NLS-1$
	static final String _PREF_KEYWORD_VIEW_NB_VISIBLE = "_PREF_KEYWORD_VIEW_NB_VISIBLE"; //$NON-NLS-1$

	// Filter Page
	static final String _PREF_FILTER_CONTEXT = "_PREF_FILTER_CONTEXT"; //$NON-NLS-1$
	/**
	 * The filter page's project, domain, level and expression keys carry the filter prefix, so
	 * they never collide with the search view's keys of the same role.
	 */
	static final String _PREF_FILTER_PROJECT = "_PREF_FILTER_PROJECT"; //$NON-NLS-1$
	static final String _PREF_FILTER_VISION = "_PREF_FILTER_VISION"; //$NON-NLS-1$
	static final String _PREF_FILTER_DOMAIN = "_PREF_FILTER_DOMAIN"; //$NON-NLS-1$
	static final String _PREF_FILTER_LEVEL_OPERAND = "_PREF_FILTER_LEVEL_OPERAND"; //$NON-NLS-1$
	static final String _PREF_FILTER_LEVEL = "_PREF_FILTER_LEVEL"; //$NON-NLS-1$
	static final String _PREF_FILTER_EXPRESSION = "_PREF_FILTER_EXPRESSION"; //$NON-NLS-1$
	static final String _PREF_FILTER_CASE_SENSITIVE = "_PREF_FILTER_CASE_SENSITIVE"; //$NON-NLS-1$
	static final String _PREF_FILTER_FOLDERS = "_PREF_FILTER_FOLDERS"; //$NON-NLS-1$
	static final String _PREF_FILTER_LIMIT_ENABLED = "_PREF_FILTER_LIMIT_ENABLED"; //$NON-NLS-1$
	static final String _PREF_FILTER_NB_VISIBLE = "_PREF_FILTER_NB_VISIBLE"; //$NON-NLS-1$
	static final String _PREF_FILTER_SHOW_ALERT = "_PREF_FILTER_SHOW_ALERT"; //$NON-NLS-1$

	// Select Dialog
	static final String _PREF_SELECT_DLG_SORT = "_PREF_SELECT_DLG_SORT"; //$NON-NLS-1$
	/**
	 * The select dialog's display key pairs with the sort key above.
	 */
	static final String _PREF_SELECT_DLG_DISPLAY = "_PREF_SELECT_DLG_DISPLAY"; //$NON-NLS-1$
	/**
	 * These import page keys come under the Select Dialog heading, yet their prefix marks them as
	 * import page settings, separate from the file and location keys of the Import Page group.
	 */
	static final String _PREF_IMPORT_PAGE_TOP_LEVEL = "_PREF_IMPORT_PAGE_TOP_LEVEL"; //$NON-NLS-1$
	static final String _PREF_IMPORT_PAGE_SORT = "_PREF_IMPORT_PAGE_SORT"; //$NON-NLS-1$
	static final String _PREF_IMPORT_PAGE_DISPLAY = "_PREF_IMPORT_PAGE_DISPLAY"; //$NON-NLS-1$
	/**
	 * These project, package and open-editor keys carry no view prefix, so any screen that reads
	 * them gets the same stored setting.
	 */
	static final String _PREF_PROJECT = "_PREF_PROJECT"; //$NON-NLS-1$
	static final String _PREF_PACKAGE = "_PREF_PACKAGE"; //$NON-NLS-1$
	static final String _PREF_OPEN_EDITOR = "_PREF_OPEN_EDITOR"; //$NON-NLS-1$
	/**
	 * Data definition and data element selection each keep their own sort key.
	 */
	static final String _PREF_SELECT_DATA_DEFINITION_SORT = "_PREF_SELECT_DATA_DEFINITION_SORT"; //$NON-NLS-1$
	static final String _PREF_SELECT_DATA_ELEMENT_SORT = "_PREF_SELECT_DATA_ELEMENT_SORT"; //$NON-NLS-1$
	static final String _PREF_SELECT_NB_VISIBLE = "_PREF_SELECT_NB_VISIBLE"; //$NON-NLS-1$	

	// Export Page
	static final String _PREF_EXPORT_DESTINATION = "_PREF_EXPORT_DESTINATION"; //$NON-NLS-1$

	// Import Page
	static final String _PREF_IMPORT_FILE_EXTENSION = "_PREF_IMPORT_FILE_EXTENSION"; //$NON-NLS-1$
	/**
	 * Import page keys for the source file name, target location and overwrite choice.
	 */
	static final String _PREF_IMPORT_FROM_FILE_NAME = "_PREF_IMPORT_FROM_FILE_NAME"; //$NON-NLS-1$
	static final String _PREF_IMPORT_INTO_LOCATION_NAME = "_PREF_IMPORT_INTO_LOCATION_NAME"; //$NON-NLS-1$
	static final String _PREF_IMPORT_OVERWRITE = "_PREF_IMPORT_OVERWRITE"; //$NON-NLS-1$

	// Search View
	static final String _PREF_SEARCH_EXPRESSION = "_PREF_SEARCH_EXPRESSION"; //$NON-NLS-1$
	/**
	 * Search view criteria keys for types, projects, checking mode, location scope and level
	 * filtering.
	 */
	static final String _PREF_SEARCH_CASE_SENSITIVE = "_PREF_SEARCH_CASE_SENSITIVE"; //$NON-NLS-1$
	static final String _PREF_SEARCH_CHECKED_TYPES = "_PREF_SEARCH_CHECKED_TYPES"; //$NON-NLS-1$
	static final String _PREF_SEARCH_CHECKING_MODE = "_PREF_SEARCH_CHECKING_MODE"; //$NON-NLS-1$
	static final String _PREF_SEARCH_CHECKED_PROJECTS = "_PREF_SEARCH_CHECKED_PROJECTS"; //$NON-NLS-1$
	static final String _PREF_SEARCH_LIMIT_TO = "_PREF_SEARCH_LIMIT_TO"; //$NON-NLS-1$
	static final String _PREF_SEARCH_LOCATION_SCOPE = "_PREF_SEARCH_LOCATION_SCOPE"; //$NON-NLS-1$
	static final String _PREF_SEARCH_LOCATION = "_PREF_SEARCH_LOCATION"; //$NON-NLS-1$
	static final String _PREF_SEARCH_DOMAIN = "_PREF_SEARCH_DOMAIN"; //$NON-NLS-1$
	static final String _PREF_SEARCH_LEVEL_OPERAND = "_PREF_SEARCH_LEVEL_OPERAND"; //$NON-NLS-1$
	static final String _PREF_SEARCH_LEVEL = "_PREF_SEARCH_LEVEL"; //$NON-NLS-1$

	// Advanced Search
	static final String _PREF_ADVANCED_SEARCH_CHECKING_MODE = "_PREF_ADVANCED_SEARCH_CHECKING_MODE"; //$NON-NLS-1$
	/**
	 * Advanced search keys repeat many of the search view's roles under their own prefix, so each
	 * search screen keeps its own last values; the value, operand and flip keys exist only here.
	 */
	static final String _PREF_ADVANCED_SEARCH_CHECKED_PROJECTS = "_PREF_ADVANCED_SEARCH_CHECKED_PROJECTS"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_EXPRESSION = "_PREF_ADVANCED_SEARCH_EXPRESSION"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_CASE_SENSITIVE = "_PREF_ADVANCED_SEARCH_CASE_SENSITIVE"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_VALUE = "_PREF_ADVANCED_SEARCH_VALUE"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_OPERAND = "_PREF_ADVANCED_SEARCH_OPERAND"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_FLIP = "_PREF_ADVANCED_SEARCH_FLIP"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_LOCATION_SCOPE = "_PREF_ADVANCED_SEARCH_LOCATION_SCOPE"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_LOCATION = "_PREF_ADVANCED_SEARCH_LOCATION"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_DOMAIN = "_PREF_ADVANCED_SEARCH_DOMAIN"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_LEVEL_OPERAND = "_PREF_ADVANCED_SEARCH_LEVEL_OPERAND"; //$NON-NLS-1$
	static final String _PREF_ADVANCED_SEARCH_LEVEL = "_PREF_ADVANCED_SEARCH_LEVEL"; //$NON-NLS-1$

	// Diagram View Preferences
	static final String _PREF_DIAGRAM_DIRECTION = "_PREF_DIAGRAM_DIRECTION"; //$NON-NLS-1$
	/**
	 * The diagram view's case-sensitivity setting is stored apart from the search, filter and
	 * advanced search flags of the same role.
	 */
	static final String _PREF_DIAGRAM_CASE_SENSITIVE = "_PREF_DIAGRAM_CASE_SENSITIVE"; //$NON-NLS-1$

	// Query Page
	static final String _PREF_QUERY_OUTPUT = "_PREF_QUERY_OUTPUT"; //$NON-NLS-1$

	// Rename Page
	static final String _PREF_RENAME_RENAMES_PAGE_SORT = "_PREF_RENAME_RENAMES_PAGE_SORT"; //$NON-NLS-1$
	/**
	 * The rename wizard keeps separate sort and display keys for its renames page and its changes
	 * page.
	 */
	static final String _PREF_RENAME_RENAMES_PAGE_DISPLAY = "_PREF_RENAME_RENAMES_PAGE_DISPLAY"; //$NON-NLS-1$
	static final String _PREF_RENAME_CHANGES_PAGE_SORT = "_PREF_RENAME_CHANGES_PAGE_SORT"; //$NON-NLS-1$
	static final String _PREF_RENAME_CHANGES_PAGE_DISPLAY = "_PREF_RENAME_CHANGES_PAGE_DISPLAY"; //$NON-NLS-1$

}
