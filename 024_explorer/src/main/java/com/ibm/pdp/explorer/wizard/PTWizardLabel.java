/*
 * Holds the localized texts used by the wizards. When the class loads, NLS.initializeMessages
 * fills each public static String field from the message bundle whose key equals the field name.
 * The getString methods pass such a text through NLS.bind so that {n} placeholders are replaced by
 * arguments. Callers pass the field value, for example _REBUILD_WIZARD_TITLE, which is the already
 * loaded text and not a key.
 */
package com.ibm.pdp.explorer.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * Define all labels used by the wizards
 * 
 *
 */
public class PTWizardLabel {
    
    /**
     * Copyright notice
     */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + "5725-H03\n" + "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n" + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Texts of the location wizard and its page.
     */
    public static String _LOCATION_WIZARD_TITLE;

    public static String _LOCATION_PAGE_TITLE;
	
	public static String _LOCATION_PAGE_DESC;

	public static String _LOCATION_NAME;

    /**
     * Texts of the entity creation page: project, package, name, label and the option to open an
     * editor.
     */
    public static String _ENTITY_WIZARD_TITLE;

    public static String _ENTITY_PAGE_TITLE;
    
    public static String _ENTITY_PAGE_DESC;

    public static String _PROJECT_NAME;

    public static String _PACKAGE_NAME;

    public static String _ENTITY_NAME;

    public static String _ENTITY_LABEL;
    
    public static String _OPEN_EDITOR;
    
    /**
     * Texts of the export wizard, including selection buttons, destination and error reporting.
     */
    public static String _EXPORT_WIZARD_TITLE;

    public static String _EXPORT_PAGE_TITLE;

    public static String _EXPORT_PAGE_DESC;
    
    public static String _ELEMENT;
    
    public static String _DESTINATION_FILE;

    public static String _ALL_SELECTED;

    public static String _NONE_SELECTED;

    public static String _BROWSE;
    
    public static String _EXPORT_INSTANCES;
    
    public static String _EXPORT_NUMBER_OF_INSTANCES ;
    
    public static String _EXPORT_ERROR_TITLE;
    
    public static String _EXPORT_ERROR_LABEL;

    /**
     * Texts of the import wizard, its pages, progress messages and report prompts.
     */
    public static String _IMPORT_WIZARD_TITLE;

    public static String _IMPORT_GENERAL_PAGE_TITLE;

    public static String _IMPORT_GENERAL_PAGE_DESC;

    public static String _IMPORT_ELEMENT_PAGE_TITLE;

    public static String _IMPORT_ELEMENT_PAGE_DESC;

    public static String _FILE_EXTENSION;

    public static String _FROM_FILE;

    public static String _INTO_LOCATION;

    public static String _OVERWRITE;

    public static String _IMPORT_PARSING;

    public static String _IMPORT_METADATA_LOADING;

    public static String _IMPORT_INSTANCES;

    public static String _IMPORT_NUMBER_OF_INSTANCES;

    public static String _IMPORT_ERROR_TITLE;

    public static String _IMPORT_ERROR_LABEL;

    public static String _IMPORT_OPEN_REPORT_TITLE;

    public static String _IMPORT_OPEN_REPORT_QUESTION;

    public static String _IMPORT_REPORT_FILE_NOT_EXIST;

    /**
     * Texts of the rebuild wizard. _REBUILD_ERROR_LABEL, _REBUILD_REPORT_TITLE and
     * _REBUILD_REPORT_MSG head the failure and status reports.
     */
    public static String _REBUILD_WIZARD_TITLE;

    public static String _REBUILD_PAGE_TITLE;

    public static String _REBUILD_PAGE_DESC;

    public static String _REBUILD_PROJECT_PAGE_TITLE;

    public static String _REBUILD_PROJECT_PAGE_DESC;

    public static String _PROJECTS;

    public static String _LOCATION;

    public static String _REBUILD_ERROR_LABEL;

    public static String _REBUILD_REPORT_TITLE;

    public static String _REBUILD_REPORT_MSG;

    /**
     * Texts of the query export wizard: output format and destination, attribute columns and their
     * editing buttons.
     */
    public static String _EXPORT_QUERY_WIZARD_TITLE;

    public static String _QUERY_OUTPUT_PAGE_TITLE;

    public static String _QUERY_OUTPUT_PAGE_DESC;

    public static String _QUERY_OUTPUT_FORMAT;

    public static String _CSV_FORMAT;

    public static String _QUERY_OUTPUT_DESTINATION;

    public static String _QUERY_ATTRIBUTES_PAGE_TITLE;

    public static String _QUERY_ATTRIBUTES_PAGE_DESC;

    public static String _QUERY_ATTRIBUTES_COLUMN;

    public static String _STREAM;

    public static String _COMPONENT;

    public static String _CLASS;

    public static String _NAME;

    public static String _PACKAGE;

    public static String _PROJECT;

    public static String _LABEL;

    public static String _RELATION;

    public static String _CARDINALITY;

    public static String _KEYWORD;

    public static String _ADD_COLUMN;

    public static String _REMOVE_COLUMN;

    public static String _MOVE_UP_COLUMN;

    public static String _MOVE_DOWN_COLUMN;

    public static String _CSV_SEPARATOR;

    public static String _NO_DESTINATION;

    /**
     * Job names and messages built from locations, projects, files and elements.
     */
    public static String _EXPORT_JOB;

    public static String _IMPORT_JOB;

    public static String _LOCATION_MSG;

    public static String _PROJECT_MSG;
    
    public static String _FILE_MSG;

    public static String _ELEMENT_MSG;

    public static String _UPPER_ELEMENT_MSG;

    public static String _LOWER_ELEMENT_MSG;

    public static String _ELEMENT_MSG_WITHOUT_PACKAGE;

    public static String _IMPORT_FILE_MATCHING;

    public static String _IMPORT_FILE_READABLE;
    
    public static String _FILE_ACCESS;
	
    /**
     * NLS resolves this base name to a properties file in this package, plus any locale-specific
     * variants. Each key in it must match a field name here for that field to be filled.
     */
    private static final String _BUNDLE_NAME = "com.ibm.pdp.explorer.wizard.PTWizard"; //$NON-NLS-1$

    static {
        // initialize resource bundle
        NLS.initializeMessages(_BUNDLE_NAME, PTWizardLabel.class);
    }

    /**
     * Return the message whose key is given by parameter
     * 
     * @param key :  key of the message
     * @return the nls message
     */
    static public String getString(String key) {
        // Binds with no arguments. The parameter is the message text itself, as the field values
        // passed by callers show.
        return NLS.bind(key, (Object[])null);
    }

    
    /**
     * get the string whose key is given as a parameter
     * @param key : the key of the message
     * @param args : the string arguments used by NLS.bind.
     * @return The message bind
     */
    public static String getString(String key, Object[] args) {
        // Each {n} in the text is replaced by args[n]. For example, "Import {0}" with args {"x"}
        // gives "Import x".
        return NLS.bind(key, args);
    }
}
