/*
 * Holds the localized texts of the explorer views: menu and action labels, tooltips, job names and
 * dialog titles and messages. When the class loads, the static initializer has Eclipse NLS read
 * the "com.ibm.pdp.explorer.view.PTView" properties bundle and assign each value to the public
 * static field whose name matches its key. The two getString methods then format such a text with
 * optional arguments. No instance is ever needed; callers read the fields directly.
 */
package com.ibm.pdp.explorer.view;

import org.eclipse.osgi.util.NLS;

public class PTViewLabel {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, " + "2018" + ".   All rights reserved.\n" + //$NON-NLS-1$ //$NON-NLS-2$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Labels for menu entries and toolbar actions. NLS can assign these only because they are
	 * public, static and not final, and each name must match a key in the bundle exactly.
	 */
	public static String _COLLAPSE_SELECTED;
	public static String _COLLAPSE_ALL;
	public static String _EXPAND_SELECTED;
	public static String _EXPAND_ALL;
	public static String _NEW;
	public static String _NEW_LOCATION;
	public static String _OPEN;
	public static String _OPEN_WITH;
	public static String _CLOSE;
	public static String _ANALYZE;
	public static String _SAVE;
	public static String _COPY;
	public static String _CUT;
	public static String _PASTE;
	public static String _DELETE;
	public static String _RENAME;
	public static String _MOVE;
	public static String _IMPORT;
	public static String _EXPORT;
	public static String _REFRESH;
	/**
	 * Fields with a _TOOLTIP_ prefix hold hover text for the action with the same base name, e.g.
	 * _TOOLTIP_REFRESH for _REFRESH.
	 */
	public static String _TOOLTIP_REFRESH;
	public static String _REBUILD;
	public static String _TOOLTIP_REBUILD;
	public static String _PROPERTIES;
	public static String _LINK_EDITOR;
	public static String _SORT;
	public static String _TOP_LEVEL_ELEMENTS;
	public static String _TOP_LEVEL_FOLDER;
	public static String _TOP_LEVEL_PACKAGE;
	public static String _TOP_LEVEL_PROJECT;
	public static String _SORT_BY_FOLDER;
	public static String _SORT_BY_LOCATION;
	public static String _SORT_BY_PROJECT;
	public static String _SORT_BY_PACKAGE;
	public static String _SORT_BY_NAME;
	public static String _SORT_BY_LABEL;
	public static String _SORT_BY_STREAM;
	public static String _SORT_BY_COMPONENT;
	public static String _SORT_BY_LEVEL;
	public static String _DISPLAY;
	public static String _FILTER;
	public static String _FOLDER;
	public static String _LOCATION;
	public static String _PROJECT;
	public static String _PACKAGE;
	public static String _NAME;
	public static String _LABEL;
	public static String _STREAM;
	public static String _COMPONENT;
	public static String _RELATION;
	public static String _REF_FILTER;
	/**
	 * Choices offered by the reference filter, named after the pairs of design and generated
	 * elements they combine.
	 */
	public static String _REF_FILTER_DESIGN_DESIGN;
	public static String _REF_FILTER_GENERATED_DESIGN;
	public static String _REF_FILTER_GENERATED_GENERATED;
	public static String _REFACTOR;
	public static String _SEARCH;
	public static String _REFERENCES;
	public static String _SUB_REFERENCES;
	public static String _TOOLTIP_SUB_REFERENCES;
	public static String _SUPER_REFERENCES;
	public static String _TOOLTIP_SUPER_REFERENCES;
	public static String _GENERATE;
	public static String _ZOOM;
	public static String _CANCEL_ZOOM;
	public static String _INSTANCES;
	public static String _EXPORT_QUERY;
	public static String _TOOLTIP_EXPORT_QUERY;
	public static String _NEXT_MATCH;
	public static String _TOOLTIP_NEXT_MATCH;
	public static String _PREVIOUS_MATCH;
	public static String _TOOLTIP_PREVIOUS_MATCH;
	public static String _REMOVE_SELECTED;
	public static String _TOOLTIP_REMOVE_SELECTED;
	public static String _REMOVE_ALL;
	public static String _TOOLTIP_REMOVE_ALL;
	public static String _HIERARCHICAL;
	public static String _TOOLTIP_HIERARCHICAL;
	public static String _FLAT;
	public static String _TOOLTIP_FLAT;
	public static String _HISTORY;
	public static String _TOOLTIP_REF_HISTORY;
	public static String _TOOLTIP_SEARCH_HISTORY;
	public static String _CLEAR_HISTORY;
	public static String _REPLAY_SEARCH;
	public static String _TOOLTIP_REPLAY_SEARCH;
	public static String _CANCEL_SEARCH;
	public static String _TOOLTIP_CANCEL_SEARCH;
	public static String _REF_SUB_TITLE;
	public static String _REF_SUPER_TITLE;
	public static String _RELATIONS_LABEL;
	public static String _HIDE_ATTRIBUTES;
	public static String _SHOW_ATTRIBUTES;
	public static String _UNDO;
	public static String _REDO;
	public static String _REVERT;
	public static String _VISION_CONTEXT;
	public static String _TOOLTIP_VISION_ONE;
	public static String _TOOLTIP_VISION_UP;
	public static String _TOOLTIP_VISION_DOWN;
	public static String _TOOLTIP_VISION_ALL;
	public static String _FILTER_PATTERN;
	public static String _FILTER_SCOPE;
	public static String _FILTER_NUMBER_VISIBLE;
	public static String _FILTER_KEYWORD;

	/**
	 * Names shown for the background jobs that delete, rebuild or save.
	 */
	public static String _DELETE_LOCATION_JOB;
	public static String _DELETE_INSTANCES_JOB;
	public static String _REBUILD_WORKSPACE_JOB;
	public static String _SAVE_LOCATION_JOB;

	/**
	 * Title and message texts for confirmation and error dialogs. Messages are likely to hold
	 * {0}-style placeholders filled through getString with arguments.
	 */
	public static String _SAVE_TITLE;
	public static String _SAVE_MSG;
	public static String _OPEN_LOCATION;
	public static String _OPEN_LOCATION_ERROR_LABEL;
	public static String _DELETE_LOCATION_TITLE;
	public static String _DELETE_LOCATION_MSG;
	
	public static String _DELETE_INSTANCES_TITLE;
	public static String _DELETE_INSTANCES_MSG;
	
	public static String _COPY_TO_CLIPBOARD_TITLE;
	public static String _COPY_TO_CLIPBOARD_MSG;
	
	public static String _SEARCH_ERROR_TITLE;
	public static String _SEARCH_ERROR_LABEL;
	



	/**
	 * Base name of the properties bundle, resolved against this class's class loader. It names
	 * PTView, not PTViewLabel, so the properties file must carry that name.
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.explorer.view.PTView"; //$NON-NLS-1$
	static {
		// Runs once when the class is first used, before any field is read. A field with no
		// matching key gets a "missing message" text from NLS instead of staying null.
		NLS.initializeMessages(_BUNDLE_NAME, PTViewLabel.class);
	}

	/**
	 * The key itself is used as the message pattern and is not looked up in the bundle; callers
	 * normally pass one of the fields above. With no arguments, the pattern comes back
	 * unformatted.
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * Replaces each {n} in the pattern with arguments[n]. For example, a pattern "Delete {0}?"
	 * with arguments {"X"} gives "Delete X?".
	 */
	public static String getString(String key, Object[] arguments) {
		return NLS.bind(key, arguments);
	}
}
