package com.ibm.pdp.explorer.model;

import org.eclipse.osgi.util.NLS;

/**
 * Label management translatable from properties
 * 
 * 
 */
public class PTModelLabel {
	
	/**
	 * Copyright notice
	 */
	public static final String copyright = "(C) Copyright Example Corp. All rights reserved.";
	
	/**
	 * UNKNOWN
	 */
	public static String _UNKNOWN;
	
	/**
	 * MISSING
	 */
	public static String _MISSING;
	
	/**
	 * STRING
	 */
	public static String _STRING;
	
	/**
	 * INTEGER
	 */
	public static String _INTEGER;
	
	/**
	 * DECIMAL
	 */
	public static String _DECIMAL;
	
	/**
	 * FLOAT
	 */
	public static String _FLOAT;
	
	/**
	 * BYTESTRING
	 */
	public static String _BYTESTRING;
	
	/**
	 * DATE_TIME
	 */
	public static String _DATE_TIME;
	
	/**
	 * TIME_STAMP
	 */
	public static String _TIME_STAMP;
	
	/**
	 * REFERENCE
	 */
	public static String _REFERENCE;
	
	/**
	 * OPEN_LOCATION_ERROR
	 */
	public static String _OPEN_LOCATION_ERROR;
	
	/**
	 * LOAD_RESOURCE_FAILED
	 */
	public static String _LOAD_RESOURCE_FAILED;
	
	/**
	 * DELETION
	 */
	public static String _DELETION;
	
	/**
	 * DELETE_LOCATION
	 */
	public static String _DELETE_LOCATION;
	
	/**
	 * DELETE_INSTANCES
	 */
	public static String _DELETE_INSTANCES;
	
	/**
	 * DELETE_NUMBER_OF_INSTANCES
	 */
	public static String _DELETE_NUMBER_OF_INSTANCES;
	
	/**
	 * RENAMING
	 */
	public static String _RENAMING;
	
	/**
	 * INDEXING
	 */
	public static String _INDEXING;
	
	/**
	 * INSTANCES_INDEXING
	 */
	public static String _INSTANCES_INDEXING;
	
	/**
	 * NUMBER_OF_INDEXES
	 */
	public static String _NUMBER_OF_INDEXES;
	
	/**
	 * METADATA_SAVING
	 */
	public static String _METADATA_SAVING;
	
	/**
	 * ANALYZE_PROJECTS
	 */
	public static String _ANALYZE_PROJECTS;
	
	/**
	 * ADD_TASK
	 */
	public static String _ADD_TASK;
	
	/**
	 * CROSS_REF_TASK
	 */
	public static String _CROSS_REF_TASK;
	
	/**
	 * REMOVE_TASK
	 */
	public static String _REMOVE_TASK;
	
	/**
	 * DESIGN_MARKER_TASK
	 */
	public static String _DESIGN_MARKER_TASK;
	
	/**
	 * SYNC_MARKER_TASK
	 */
	public static String _SYNC_MARKER_TASK;
	
	/**
	 * INDEXING_JOB
	 */
	public static String _INDEXING_JOB;
	
	/**
	 * INDEXING_TASK
	 */
	public static String _INDEXING_TASK;
	
	/**
	 * SUB_TASK
	 */
	public static String _SUB_TASK;
	
	/**
	 * REBUILD_TASK
	 */
	public static String _REBUILD_TASK;
	
	/**
	 * REBUILD_SUB_TASK
	 */
	public static String _REBUILD_SUB_TASK;
	
	/**
	 * FILTER_PROJECT_LABEL
	 */
	public static String _FILTER_PROJECT_LABEL;
	
	/**
	 * FILTER_DOMAIN_LABEL
	 */
	public static String _FILTER_DOMAIN_LABEL;
	
	/**
	 * FILTER_LEVEL_LABEL
	 */
	public static String _FILTER_LEVEL_LABEL;
	
	/**
	 * FILTER_INSTANCES
	 */
	public static String _FILTER_INSTANCES;
	
	/**
	 * NB_FILTERED_INSTANCES
	 */
	public static String _NB_FILTERED_INSTANCES;
	
	/**
	 * ZOOM_INSTANCES
	 */
	public static String _ZOOM_INSTANCES;
	
	/**
	 * NB_ZOOMED_INSTANCES
	 */
	public static String _NB_ZOOMED_INSTANCES;
	
	/**
	 * INDEXING_ERROR_LABEL
	 */
	public static String _INDEXING_ERROR_LABEL;
	
	/**
	 * PASTE_ERROR_TITLE
	 */
	public static String _PASTE_ERROR_TITLE;
	
	/**
	 * PASTE_ERROR_LABEL
	 */
	public static String _PASTE_ERROR_LABEL;
	
	/**
	 * PASTE_ERROR_MESSAGE
	 */
	public static String _PASTE_ERROR_MESSAGE;
	
	/**
	 * PROJECT_MISSING
	 */
	public static String _PROJECT_MISSING;
	
	/**
	 * UNRESOLVED_REQUIRES
	 */
	public static String _UNRESOLVED_REQUIRES;
	
	/**
	 * PROJECT_TO_MOVE
	 */
	public static String _PROJECT_TO_MOVE;
	
	/**
	 * DUPLICATED_NODE
	 */
	public static String _DUPLICATED_NODE;
	
	/**
	 * DESIGN_PATH_MISSING
	 */
	public static String _DESIGN_PATH_MISSING;
	
	/**
	 * INCOMPATIBLE_REQUIRES
	 */
	public static String _INCOMPATIBLE_REQUIRES;
	
	/**
	 * DESIGN_OUT_OF_SYNC
	 */
	public static String _DESIGN_OUT_OF_SYNC;
	
	/**
	 * SYNCHRONIZE
	 */
	public static String _SYNCHRONIZE;
	
	/**
	 * OPEN_COMPARATOR
	 */
	public static String _OPEN_COMPARATOR;
	
	/**
	 * PERFORMING_CHANGES
	 */
	public static String _PERFORMING_CHANGES;
	
	/**
	 * MISSING_LICENSE_TITLE
	 */
	public static String _MISSING_LICENSE_TITLE;
	
	/**
	 * MISSING_LICENSE_MESSAGE
	 */
	public static String _MISSING_LICENSE_MESSAGE;
	
	/**
	 * WARNING_TITLE
	 */
	public static String _WARNING_TITLE;
	
	/**
	 * ERROR_TITLE
	 */
	public static String _ERROR_TITLE;
	
	/**
	 * ERRORS_TITLE
	 */
	public static String _ERRORS_TITLE;
	
	/**
	 * INFO_TITLE
	 */
	public static String _INFO_TITLE;
	
	/**
	 * ALERT_TITLE
	 */
	public static String _ALERT_TITLE;
	
	/**
	 * ERROR_MSG
	 */
	public static String _ERROR_MSG;
	
	/**
	 * ERROR_MANY_EDITORS_MSG
	 */
	public static String _ERROR_MANY_EDITORS_MSG;

	/**
	 * SERVER_SEARCH_LABEL
	 */
	public static String _SERVER_SEARCH_LABEL;

	/**
	 * the bundle name
	 */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.explorer.model.PTModel";

	static {
		// This sets each public static String field above from the same-named key in the bundle.
		// It runs when the class is loaded, before any field is read.
		NLS.initializeMessages(_BUNDLE_NAME, PTModelLabel.class);
	}

	/**
	 * Returns the given message bound without arguments
	 * 
	 * @param key
	 *            the message
	 * @return the bound message
	 */
	public static String getString(String key) {
		// The argument is the message text held in one of the fields, not a key. It is bound with
		// no arguments, so any placeholders get no value.
		return NLS.bind(key, (Object[]) null);
	}
	
	/**
	 * Returns the given message bound with the given arguments
	 * 
	 * @param key
	 *            the message
	 * @param array
	 *            the arguments
	 * @return the bound message
	 */
	public static String getString(String key, Object[] array) {
		// Placeholders {0}, {1}… take array[0], array[1]…: "Deleting {0} instances" with {"3"}
		// gives "Deleting 3 instances".
		return NLS.bind(key, array);
	}
}
