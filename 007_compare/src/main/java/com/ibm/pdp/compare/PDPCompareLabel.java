/*
 * Holds the compare editor's localized message texts: the static initializer has NLS fill each
 * public static String field from the PDPCompare properties bundle, and getString formats one of
 * those texts with optional arguments.
 */
package com.ibm.pdp.compare;

import org.eclipse.osgi.util.NLS;

/**
 * All messages of the PdpCompare plug-in
 *
 */
public class PDPCompareLabel {

    public static final String copyright =
        "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
            "5724-T07\n" + //$NON-NLS-1$
            "(C) Copyright Example Vendor Inc. 2011.   All rights reserved.\n" + //$NON-NLS-1$
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Inc."; //$NON-NLS-1$


    public static String _COMPARE_EDITOR;
    public static String _STRUCTURE_LABEL;
    public static String _LOCAL_PANE;
    public static String _REMOTE_PANE;
    public static String _LEFT_PANE;
    public static String _RIGHT_PANE;
    public static String _NO_DIFFERENCES;
    public static String _ADAPTER_NOT_FOUND;
    public static String _LEFT_NOT_ACCESSIBLE;
    public static String _RIGHT_NOT_ACCESSIBLE;
    private static final String _BUNDLE_NAME = "com.ibm.pdp.compare.PDPCompare"; //$NON-NLS-1$

    static {
        // NLS matches each public static String field by name against the bundle's keys, so field
        // names and property keys must stay aligned.
        NLS.initializeMessages(_BUNDLE_NAME, PDPCompareLabel.class);
    }

    public static String getString(String key) {
        // The key parameter is the message text itself, one of the fields above, not a bundle key;
        // NLS.bind replaces {0}, {1} and so on with the array elements, here none.
        return NLS.bind(key, (Object[])null);
    }

    public static String getString(String key, Object[] array) {
        return NLS.bind(key, array);
    }
}
