/*
 * Holds the localized strings for the server views. When the class loads, NLS.initializeMessages
 * assigns each public static String field the value stored under the same name in the properties
 * bundle. The getString overloads then take one of those field values as the message text and pass
 * it to NLS.bind with optional arguments.
 */
package com.ibm.pdp.server.view;

import org.eclipse.osgi.util.NLS;

/**
 * Server view labels
 * 
 */
public class PTServerViewLabel {
	
	/**
	 * Copyright notice
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
	"(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + 
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	/**
	 * Each field name must match a key in the bundle so it can be filled in when the class is
	 * initialized.
	 */
	public static String _SERVER_UPDATE_INDEX;
	public static String _TOOLTIP_SERVER_UPDATE_INDEX;
	public static String _SERVER_REBUILD;
	public static String _TOOLTIP_SERVER_REBUILD;
	public static String _SERVER_THESAURUS;
	public static String _TOOLTIP_SERVER_THESAURUS;
	public static String _SERVER_SUB_REFERENCES;
	public static String _TOOLTIP_SERVER_SUB_REFERENCES;
	public static String _SERVER_SUPER_REFERENCES;
	public static String _TOOLTIP_SERVER_SUPER_REFERENCES;
	public static String _SHOW_HISTORY;
	public static String _COMPARE_WITH;
	public static String _ARTIFACTS_LOAD;
	public static String _RECURSIVE_ARTIFACTS_LOAD;
	public static String _PROJECTS_LOAD;
	public static String _RECURSIVE_ARTIFACTS_LOAD_TITLE;
	public static String _RECURSIVE_ARTIFACTS_LOAD_MSG;
	public static String _SERVER_REF_SUB_TITLE;
	public static String _SERVER_REF_SUPER_TITLE;
	public static String _SEARCH_KEYWORD_ARTIFACTS_TITLE;
	public static String _SEARCH_KEYWORD_ARTIFACTS_JOB;
	public static String _NO_REPOSITORY_WORKSPACE_MSG;
	public static String _CREATE_WORKSPACE_TITLE;
	public static String _CREATE_WORKSPACE_QUESTION;

	public static String _STREAM_NOT_ACCESSIBLE;
	
	public static String _SPARSE_QUERY;
	public static String _SPARSE_QUERY_ERROR_LABEL;
	public static String _NB_REQUIRED_ARTIFACTS;
	public static String _SPARSE_TOO_MANY_ARTIFACTS;
	public static String _REMOTE_CONTENT;

	/**
	 * The base name of the bundle, which is resolved as PTServerView properties files in this
	 * package.
	 */
	private final static String _BUNDLE_NAME = "com.ibm.pdp.server.view.PTServerView";

	static {
        // initialize resource bundle
        NLS.initializeMessages(_BUNDLE_NAME, PTServerViewLabel.class);
    }
	
    /**
     * Formats the given message without arguments.
     * @param key the message
     * @return the formatted string
     */
    public static String getString(String key) {
    	// The argument is the message text itself, usually one of the fields above, and not a
    	// lookup key.
    	return NLS.bind(key,(Object[]) null); 
    }
    
    /**
     * Formats the given message, binding it with the given arguments.
     * @param key the message
     * @param args the arguments
     * @return the binded string 
     */
    public static String getString(String key, Object[] args) {
    	// Placeholders such as {0} in the message are replaced, in order, by the entries of args.
    	return NLS.bind(key, args);
    }

}
