package com.ibm.pdp.server.page;

import org.eclipse.osgi.util.NLS;

/**
 * This class is the internationalization class
 */
public class PTServerPageLabel {
	
	public final static String copyright =
		"Licensed Materials - Property of Acme Vendor\n" //$NON-NLS-1$
			+"5725-H03\n" //$NON-NLS-1$
			+"(C) Copyright Acme Vendor 2010, 2015. " //$NON-NLS-1$
			+"  All rights reserved.\nUS Government Users Restricted Rights - " //$NON-NLS-1$
			+"Use, duplication or disclosure restricted by GSA ADP Schedule " //$NON-NLS-1$
			+"Contract with Acme Vendor."; //$NON-NLS-1$
	
	/* Property page and preferences page */
	public static String _ARTIFACT_NAME_PATTERN;
	public static String _CHOOSE;
	public static String _FILE_NAME_COMMENT;
	/* Keyword search page */
	public static String _KEYWORD_NAME_PATTERN;
	
	/* Wizard page */
	/** Keyword search page */
	public static String _KEYWORD_NAME_COMMENT;
	public static String _KEYWORD_EXPORT_TASK;
	public static String _KEYWORD_EXPORT_STEP1;
	public static String _KEYWORD_EXPORT_SUB_TASK;
	/** Scope group */
	public static String _ALL_PROJECTS;
	public static String _SERVER_SCOPE;
	public static String _ALL_STREAMS;
	public static String _STREAM;
	
	/* Search pattern general page */
	public static String _PATTERN_LIST;
	public static String _EDIT;
	public static String _REMOVE;
	public static String _NEW;
	public static String _IMPORT_PATTERN;
	public static String _INDEX_HEADER;
	public static String _VALUE_HEADER;
	public static String _FORMATTED;
	public static String _FREE_FORM;
	
	/* Search for artifact */
	public static String _SEARCH_TASK;
	public static String _SEARCH_STEP1;
	public static String _SEARCH_STEP2;
	
	/* Open in editor / Extract */
	public static String _SERVER_TASK_IN_PROGRESS;
	public static String _OPEN_EDITOR_TASK;
	
	/* Preference page */
	public static String _URL;
	public static String _QUERY;
	public static String _TURTLE;
	public static String _RESPONSE;
	public static String _LOGGED_REPOSITORIES;
	public static String _DEFAULT;
		
	/* Import / export page */
	public static String _IMPORT_PATTERN_TITLE;
	public static String _EXPORT_PATTERN_TITLE;

    /**
     * Bundle base name; NLS fills each public static String field from the key of the same name in
     * this bundle.
     */
    private static final String _BUNDLE_NAME = "com.ibm.pdp.server.page.PTServerPage"; //$NON-NLS-1$

	static { 
		// Runs once when the class loads, so the fields hold translated text before any page reads
		// them.
		NLS.initializeMessages(_BUNDLE_NAME, PTServerPageLabel.class);
	}
	
	/**
	 * Return the value associated to the key
	 * 
	 * @param key the key
	 * @return the value associated to the key
	 */
	public static String getString(String key) {
    	// The argument is the translated text taken from a field, not a key; NLS.bind formats it
    	// with no arguments.
    	return NLS.bind(key, (Object[]) null);
	}
	
	/**
	 * Return the value associated to the key
	 * 
	 * @param key the key
	 * @param objects MessageFormat arguments
	 * @return the value associated to the key
	 */
	public static String getString(String key, Object[] objects) {
    	// objects fill the numbered placeholders in the message, such as {0} and {1}.
    	return NLS.bind(key, objects);
	}

}
