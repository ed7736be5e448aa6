/*
 * Holds this package's localized strings. The static initializer calls NLS.initializeMessages,
 * which fills each public static String field from the messages bundle by matching field names to
 * keys.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider;

import org.eclipse.osgi.util.NLS;

public class Messages {

    private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialogcommon.designview.contentprovider.messages"; //$NON-NLS-1$

    public static String CommonScreenModelAdapter_COMPLEMENT;

    public static String CommonEBusinessModelAdapter_USAGE_AND_ORG;
    
    static {
    	// initialize resource bundle
    	NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private constructor; only the static fields are used.
     */
    private Messages() {
    }
    
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
}
