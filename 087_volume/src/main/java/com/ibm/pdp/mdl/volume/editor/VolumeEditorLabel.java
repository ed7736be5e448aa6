package com.ibm.pdp.mdl.volume.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Volume editor labels.
 * 
 */
public class VolumeEditorLabel {
    public static final String copyright = "Licensed Materials - Property of Examplesoft\n" + //$NON-NLS-1$
                                           "5725-H03\n" + //$NON-NLS-1$
                                           "(C) Copyright Examplesoft 2014, 2018.   All rights reserved.\n" + //$NON-NLS-1$
                                           "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

    /**
     * Labels
     */
    public static String _DLINE_TABTEXT;
    /**
     * NLS.initializeMessages assigns each public static String field the value of the key with the
     * same name in the bundle, so renaming a field also means renaming its key.
     */
    public static String _DLINE_HEADER;
    public static String _DLINE_SECTION_HEADER;
    public static String _DLINE_SECTION_DESCRIPTION;
    public static String _DLINE_TABLE_SECTION_HEADER;
    public static String _DLINE_TABLE_SECTION_DESCRIPTION;

    public static String _ADD_TITLE_BUTTON;
    public static String _ADD_CALL_BUTTON;
    public static String _ADD_REQUEST_BUTTON;
    public static String _TITLE_LINE_EDIT_SECTION_HEADER;
    public static String _TITLE_LINE_EDIT_SECTION_DESCRIPTION;
    public static String _LEVEL;
    public static String _TEXT;
    public static String _UNTITLED;
    public static String _CALL_LINE_EDIT_SECTION_HEADER;
    public static String _CALL_LINE_EDIT_SECTION_DESCRIPTION;
    public static String _CALLED_INSTANCE;
    public static String _NO_CALLED_INSTANCE;
    public static String _SELECT_GROUP;
    public static String _DESCRIPTION;
    public static String _FIELDS;
    public static String _NAME_HEADER;
    public static String _VALUE_HEADER;
    public static String _FILTER;
    public static String _REQUEST_LINE_EDIT_SECTION_HEADER;
    public static String _REQUEST_LINE_EDIT_SECTION_DESCRIPTION;
    public static String _REQUEST_LINE_LABEL;
    public static String _NAME;
    public static String _LABEL;
    public static String _KEYWORD;
    public static String _VISION_GROUP;

    /**
     * The bundle name
     */
    private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.volume.editor.VolumeEditor"; //$NON-NLS-1$

    /**
     * Static initializer
     */
    static {
        // initialize resource bundle
        NLS.initializeMessages(_BUNDLE_NAME, VolumeEditorLabel.class);
    }

    /**
     * Get the string associated to a key
     * 
     * @param key The key
     * @return The string associated to the key
     */
    public static String getString(String key) {
        // The argument is used as the message text itself, not as a key to look up; callers pass a
        // field value such as _LEVEL.
        return NLS.bind(key, null);
    }

    /**
     * Get the string associated to a key with parameters
     * 
     * @param key The key
     * @param values The values to substitute to {} braces with arguments contained
     * @return The string associated to the key
     */
    public static String getString(String key, Object[] values) {
        // Placeholders {0}, {1}, … in the message are replaced by values[0], values[1], … in
        // order.
        return NLS.bind(key, values);
    }
}
