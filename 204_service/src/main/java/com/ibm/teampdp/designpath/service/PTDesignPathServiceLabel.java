/*
 * Loads translatable messages from the named properties bundle into the static String fields,
 * matched by field name, and formats them with NLS.bind.
 */
package com.ibm.teampdp.designpath.service;

import org.eclipse.osgi.util.NLS;

public class PTDesignPathServiceLabel {
    public static String _READ_RESOURCE_FAILED;
    public static String _OBTAIN_ACCESS_TOKEN_FAILED;
    
    private static final String _BUNDLE_NAME = "com.ibm.teampdp.designpath.service.PTDesignPathService";

    static {    
        NLS.initializeMessages(_BUNDLE_NAME, PTDesignPathServiceLabel.class);
    }
    
    /**
     * Takes the message text itself, such as the value of _READ_RESOURCE_FAILED, not a key name.
     */
    public static String getString(String key) {
        return NLS.bind(key, null);
    }
    
    public static String getString (String key, Object[] arguments)
    {
        return NLS.bind(key, arguments);
    }

}
