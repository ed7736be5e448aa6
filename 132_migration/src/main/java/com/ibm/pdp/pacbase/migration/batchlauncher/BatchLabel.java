/*
 * Holds the batch launcher's localized message strings: the static block has Eclipse NLS load the
 * bundle named by BUNDLE_NAME and assign each entry to the public static field of the same name.
 */
package com.ibm.pdp.pacbase.migration.batchlauncher;

import org.eclipse.osgi.util.NLS;

/**
 * Batch NLS labels managment
 */
public class BatchLabel
    extends NLS
{

    /**
     * Stays null until the static block runs, and NLS matches bundle keys to field names exactly,
     * so renaming a field means renaming its key.
     */
    public static String BatchLauncher_IMPORT_START_TO_PARSE;

    public static String BatchLauncher_IMPORT_END_TO_PARSE;

    public static String BatchLauncher_ERROR_MSG;

    private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.migration.batchlauncher.Batch"; //$NON-NLS-1$

    public static final String copyright =
        "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

    static
    {
        // Initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, BatchLabel.class);
    }

}
