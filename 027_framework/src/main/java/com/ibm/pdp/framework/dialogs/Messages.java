/*
 * Holds the localized label strings used by the multi-selection list dialogs. The static
 * initializer has NLS read the bundle named by BUNDLE_NAME. NLS then assigns each bundle entry to
 * the public static String field whose name matches its key.
 */
package com.ibm.pdp.framework.dialogs;

import org.eclipse.osgi.util.NLS;

public class Messages
    extends
        NLS
{
    /**
     * Base name of the properties bundle that NLS loads relative to this class.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.framework.dialogs.messages"; //$NON-NLS-1$

    /**
     * NLS binds entries by field name, so each field name must equal a key in the bundle exactly.
     */
    public static String ListMultiSelectionFilteredDialog_DEFAULT_MESS;
    public static String ListMultiSelectionFilteredDialog_MATCHING_ITEMS;
    public static String ListMultiSelectionFilteredDialog_ANY_CHARACTER_DEFINITION;
    public static String ListMultiSelectionFilteredDialog_SELECT_ALL;
    public static String ListMultiSelectionFilteredDialog_DESELECT_ALL;

    public static String ListMultiSelectionDialog_DEFAULT_MESS;
    public static String ListMultiSelectionDialog_SELECT_ALL;
    public static String ListMultiSelectionDialog_DESELECT_ALL;

    public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * This runs once, when the class is first touched, so the fields are filled before any caller
     * can read them.
     */
    static
    {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages()
    {
    }
}
