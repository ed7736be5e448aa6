/*
 * Holds the localized preference-page texts as public static String fields, which NLS fills from a
 * properties bundle when the class is first loaded. The static initializer passes BUNDLE_NAME and
 * this class to NLS.initializeMessages, which matches each field to the bundle key that has the
 * same name. Renaming a field therefore needs the same change to its key in the bundle. Callers
 * read the fields directly and never create an instance.
 */
package com.ibm.pdp.pacbase.preferences;

import org.eclipse.osgi.util.NLS;

/**
 * Store externalized text strings
 */
public class Messages extends NLS {

    /**
     * Base name of the properties bundle that NLS loads; it must match the bundle's package path
     * and file name.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.preferences.messages"; //$NON-NLS-1$

    /**
     * Until the static initializer has run, this field and the ones below are null; each is then
     * set from the bundle key with the same name.
     */
    public static String PdpPacPreferencePage_BACKGROUND_LABEL;

    public static String PdpPacPreferencePage_BOLD;

    public static String PdpPacPreferencePage_COLOR_SETTINGS_LABEL;

    public static String PdpPacPreferencePage_ENABLE_FUNCTION_COLORS;

    public static String PdpPacPreferencePage_FOREGROUND_LABEL;

    public static String PdpPacPreferencePage_FUNCTION_COLORS_SETTINGS;

    public static String PdpPacPreferencePage_MACRO_CODE_FOREGROUND_COLOR;

    public static String PdpPacPreferencePage_MACROCOLOR_SETTINGS_LABEL;

    public static String PdpPacPreferencePage_MICROPATTERN_SETTINGS_LABEL;

    public static String PdpPacPreferencePage_SPECIFIC_CODE_FOREGROUND_COLOR;

    public static String PdpPacPreferencePage_COBOL_COMPARISON_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_CONMMENT_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_EXIT_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_END_EXEC_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_MP_ID_LABEL;

    public static String PdpPacPreferencePage_COBOL_TYPE3_COMPATIBLE;

    public static String PdpPacPreferencePage_STRUCTURE_CONTROL;

    public static String PdpPacPreferencePage_STRUCTURE_CONTROL_0;

    public static String PdpPacPreferencePage_STRUCTURE_CONTROL_1;

    public static String PdpPacPreferencePage_STRUCTURE_CONTROL_2;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private because all members are static and the class only serves as a holder for the
     * messages.
     */
    private Messages() {
        // Do nothing
    }

    public static final String copyright =

        "Licensed Materials - Property of Example Corp\n" + "5725-H03\n"
            + "(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
}
