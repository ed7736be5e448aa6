/*
 * Holds the plug-in's user-visible texts for the entity duplication action and wizard, loaded from
 * a properties bundle. When the class loads, its static block hands the class to NLS, which fills
 * each public static String field with the bundle value whose key equals the field name. Callers
 * then read the fields directly, with no lookup method.
 */
package com.ibm.pdp.references.entityduplication;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings management
 */
public class Messages extends NLS {
    /**
     * Base name of the properties bundle, resolved on the classpath as messages.properties plus
     * any locale variants such as messages_fr.properties.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.references.entityduplication.messages"; //$NON-NLS-1$

    /**
     * Each field name is the bundle key, so renaming a field without renaming its key breaks that
     * text; fields must stay public static and non-final so NLS can assign them.
     */
    public static String DuplicateAction_DUPLICATE_ACTION_LABEL;

    public static String DuplicationWizard_DESIGN_ENTITY_DUPLICATION;

    public static String DuplicationWizard_DUPLICATION_WIZARD_TITLE;

    public static String DuplicationWizardPage_COBOL_FOLDER;

    public static String DuplicationWizardPage_COBOL_FOLDER_FORMAT_ERR;

    public static String DuplicationWizardPage_COBOL_FOLDER_MUST_BE_EMPTY;

    public static String DuplicationWizardPage_COBOL_FOLDER_MUST_NOT_BE_EMPTY;

    public static String DuplicationWizardPage_COBOL_NAME;

    public static String DuplicationWizardPage_COBOL_PROJ;

    public static String DuplicationWizardPage_DESC1;

    public static String DuplicationWizardPage_DESC2;

    public static String DuplicationWizardPage_DESC3;

    public static String DuplicationWizardPage_DESC4;

    public static String DuplicationWizardPage_DESC5;

    public static String DuplicationWizardPage_DESIGN_ENTITY_NAME;

    public static String DuplicationWizardPage_DESIGN_NAME_ALREADY_USED;

    public static String DuplicationWizardPage_DESIGN_PROJ;

    public static String DuplicationWizardPage_MAP_FOLDER;

    public static String DuplicationWizardPage_MAP_FOLDER_FORMAT_ERR;

    public static String DuplicationWizardPage_MAP_FOLDER_MUST_BE_EMPTY;

    public static String DuplicationWizardPage_MAP_FOLDER_MUST_NOT_BE_EMPTY;

    public static String DuplicationWizardPage_MAP_NAME;

    public static String DuplicationWizardPage_MAP_NAME_ALREADY_USED;

    public static String DuplicationWizardPage_MAP_PROJ;

    public static String DuplicationWizardPage_PROGRAMID_ALREADY_USED;

    public static String DuplicationWizardPage_PROJ_WITH_NOT_PTNATURE;

	public static String GENERATION_PROCESS;	
	
	/**
	 * The key for this field must also start with the underscore, because the field name is
	 * matched as written.
	 */
	public static String _SERVER_SERVICE_NAME;
	
	public static String DuplicationWizardPage_SERVICE_PROJ;
	
	public static String DuplicationWizardPage_SERVICE_FOLDER;
	
	public static String DuplicationWizardPage_PROGRAMID_INVALID;
	
	public static String DuplicationWizardPage_PROGRAMID_DESIGNID_INVALID;
	
	public static String DuplicationWizardPage_MAPID_INVALID;
	
	public static String DuplicationWizardPage_SERVICEID_INVALID;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private so the class, which only holds static fields, is never instantiated.
     */
    private Messages() {
    }

    /**
     * Built only from string literals, so the compiler joins it into a single constant.
     */
    public static final String copyright = "Licensed Materials - Property of Example Corp" + "\n5725-H03"
        + "\n(C) Copyright Example Corp. 2014, 2019." + "   All rights reserved."
        + "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule" + " Contract with Example Corp.";
}
