/*
 * Supplies the localized UI strings for the validation preference page and the validation type
 * dialog through Eclipse NLS. When the class is first initialized, its static block passes the
 * bundle name and this class to NLS.initializeMessages. That call loads the properties file and
 * assigns each value to the public static String field whose name equals its key. Callers then
 * read the fields directly.
 */
package com.ibm.pdp.pac.migration.help.validation.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    /**
     * copyright statement
     */
    public static final String copyright = "Licensed Materials - Property of Example Vendor Inc.\n5725-H03\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor Inc. 2014.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$
    /**
     * Base name resolved through the class loader: messages.properties in this package, plus
     * locale variants such as messages_fr.properties picked for the current locale.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.validation.preferences.messages"; //$NON-NLS-1$

    /**
     * Each field name must match a key in the properties file exactly; renaming one side without
     * the other leaves the field holding a placeholder text from NLS instead of the message.
     */
    public static String Keep_local;

	/**
	 * The class-name prefix here is part of the key, so it cannot be shortened unless the
	 * properties file is changed to match.
	 */
	public static String MigrationHelpValidationPreferencePage_Validation_Type_Error;

	public static String MigrationHelpValidationPreferencePage_Filter_in_progress;

	public static String MigrationHelpValidationPreferencePage_Filter_is_desactivated;

	public static String MigrationHelpValidationPreferencePage_Missing_template_file;

	public static String MigrationHelpValidationPreferencePage_Rebuild_template_file;

	public static String Not_visible;

    public static String Override_local;

    public static String ValidationPreferencePage_Add;

    public static String ValidationPreferencePage_Browse;

    public static String ValidationPreferencePage_Down;

    public static String ValidationPreferencePage_Edit;

    public static String ValidationPreferencePage_Export;

    public static String ValidationPreferencePage_Import;

    public static String ValidationPreferencePage_Migration_Choice;

    public static String ValidationPreferencePage_Name;

    public static String ValidationPreferencePage_Remove;

    public static String ValidationPreferencePage_Template_file;

    public static String ValidationPreferencePage_Up;

    public static String ValidationPreferencePage_Visible;

    public static String ValidationTypeDialog_Add_regex;

    public static String ValidationTypeDialog_Add_template;

    public static String ValidationTypeDialog_Added;

    public static String ValidationTypeDialog_All_differences;

    public static String ValidationTypeDialog_All_differences_selected_templates;

    public static String ValidationTypeDialog_All_templates;

    public static String ValidationTypeDialog_Deleted;

    public static String ValidationTypeDialog_Filter;

    public static String ValidationTypeDialog_Keep_local;

    public static String ValidationTypeDialog_Local_REGEX;

    public static String ValidationTypeDialog_Migration_choice;

    public static String ValidationTypeDialog_Name;

    public static String ValidationTypeDialog_Override_local;

    public static String ValidationTypeDialog_Pac_REGEX;

    public static String ValidationTypeDialog_Regex_for_local;

    public static String ValidationTypeDialog_Regex_for_migrated;

    public static String ValidationTypeDialog_Remove_regex;

    public static String ValidationTypeDialog_Remove_template;

    public static String ValidationTypeDialog_Scope;

    public static String ValidationTypeDialog_Selected_templates;

    public static String ValidationTypeDialog_Templates;

    public static String ValidationTypeDialog_Validation_type;

    public static String ValidationTypeDialog_Visible;

    public static String Visible;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class is never instantiated; it serves only to hold the static fields that
     * NLS fills in.
     */
    private Messages() {
    }

}
