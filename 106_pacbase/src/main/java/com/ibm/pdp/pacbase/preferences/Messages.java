/*
 * Holds the localized labels of the Pacbase preference page. When the class loads, its static
 * block has NLS fill each public static String field from the bundle named by BUNDLE_NAME,
 * matching keys to field names, so every label is set before any caller can read it.
 */
package com.ibm.pdp.pacbase.preferences;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized strings manager for pdpPac preferences
 */
public class Messages extends NLS
{

    /**
     * NLS looks up this base name through the class loader of Messages, so the properties file
     * must keep this package and base name.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.preferences.messages"; //$NON-NLS-1$

    /**
     * Each field below is written once by NLS at class load; renaming a field means renaming its
     * key in the bundle too, or the label no longer matches its bundle entry.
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

    public static String PdpPacPreferencePage_MICROPATTERN_CALL_SETTINGS_LABEL;

    public static String PdpPacPreferencePage_SPECIFIC_CODE_FOREGROUND_COLOR;

    public static String PdpPacPreferencePage_COBOL_COMPARISON_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_CONMMENT_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_EXIT_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_END_EXEC_LABEL;

    public static String PdpPacPreferencePage_COMPARISON_WITH_MP_ID_LABEL;

    public static String PdpPacPreferencePage_COBOL_TYPE3_COMPATIBLE;

    /**
     * The plain label and the three numbered variants are separate keys, each with its own entry
     * in the bundle.
     */
    public static String PdpPacPreferencePage_STRUCTURE_CONTROL;

    public static String PdpPacPreferencePage_STRUCTURE_CONTROL_0;

    public static String PdpPacPreferencePage_STRUCTURE_CONTROL_1;

    public static String PdpPacPreferencePage_STRUCTURE_CONTROL_2;

    /**
     * Runs before any static field is read from outside the class, so the labels are filled before
     * first use.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$   
            + "5725-H03\n" //$NON-NLS-1$ 
            + "(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" //$NON-NLS-1$
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    private Messages()
    {
    }
}
