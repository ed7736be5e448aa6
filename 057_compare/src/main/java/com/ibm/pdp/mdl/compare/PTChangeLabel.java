package com.ibm.pdp.mdl.compare;

import org.eclipse.osgi.util.NLS;

/**
 * This class is used to get labels from the properties file.
 * Keys should start with a "_".
 * They are automatically initialized from the "PTChange.properties" file.
 */
public final class PTChangeLabel
 {

    public static final String copyright = "Licensed Materials - Property of Example Vendor\n"
                                        + "5724-T07\n"
                                        + "(C) Copyright Example Vendor 2012.   All rights reserved.\n"
                                        + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";  //$NON-NLS-1$

    public static String _ChangeGroup;
    public static String _ChangeGroupWithConflict;
    public static String _ConflictingChange;
    public static String _ConflictingAttributeChange;
    public static String _ConflictingReferenceChange;
    public static String _AttributeChange;
    public static String _RemoteAttributeChange;
    public static String _ReferenceChange;
    public static String _RemoteReferenceChange;
    public static String _RemoteRemoveReference;
    public static String _AddReference;
    public static String _RemoteAddReference;
    public static String _RemoveReference;

    private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.compare.PTChange"; //$NON-NLS-1$

    static {
        // Runs once when the class loads and assigns each public static String field from the
        // bundle key of the same name, so renaming a field means renaming its key too.
        NLS.initializeMessages(_BUNDLE_NAME, PTChangeLabel.class);
    }
    
    /**
     * Returns the message bound to the given message bundle key.
     *
     * @param key
     * @return message
     */
    public static String getString(String key) {
        // The key is used as the message pattern itself and is not looked up in the bundle, so
        // pass a field value such as _ChangeGroup, not the key's name.
        return NLS.bind(key, (Object[]) null);
    }
    
    /**
     * @see org.eclipse.osgi.util.NLS#bind(java.lang.String, java.lang.Object[])
     */
    public static String getString(String key, Object[] args) {
        return NLS.bind(key, args);
    }

}
