/*
 * Gives typed access to localized message texts. The static initializer has NLS fill each public
 * static String field from the bundle, matching field names to bundle keys, so the fields hold
 * their text once the class is loaded.
 */
package com.ibm.pdp.framework.pattern;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

    /**
     * Base name of the properties bundle. Renaming a field without renaming its key in the bundle
     * breaks the name match.
     */
    private static final String BUNDLE_NAME = "com.ibm.pdp.framework.pattern.messages"; //$NON-NLS-1$

    /**
     * Bound with NLS.bind to the micro-pattern id, so the text can carry it as its first argument.
     */
    public static String MicroPatternHandlerManager_NO_HANDLER_MESSAGE;
    public static String MicroPatternHandlerManager_NO_HANDLER_ACTION;
    public static String MicroPatternHandlerManager_NAMESPACE_CONFLICT_MESSAGE;
    public static String MicroPatternHandlerManager_NAMESPACE_CONFLICT_ACTION;
    public static String MicroPatternHandlerManager_NAMESPACE_SPELLING_MESSAGE;
    public static String MicroPatternHandlerManager_NAMESPACE_SPELLING_ACTION;
    
	public static final String copyright =
	    "Licensed Materials - Property of Examplesoft\n" +
	    "5724-T07\n" +
		"(C) Copyright Examplesoft Corp. 2010.   All rights reserved.\n" +
	    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Private, so the class serves only as a holder of static fields.
     */
    private Messages() {
    }

}
