package com.ibm.pdp.mdl.egl.util;

import org.eclipse.osgi.util.NLS;

/**
 * Various string constant definitions
 */
public class EglLabel {

	/**
	 * Each field starts as its own name and is replaced by the bundle value when the static block
	 * below runs.
	 */
	public static String _EGL_DATA_ELEMENT_TYPE = "_EGL_DATA_ELEMENT_TYPE";
	public static String _EGL_DATA_AGGREGATE_TYPE = "_EGL_DATA_AGGREGATE_TYPE";

    /**
     * This base name differs from the class name; its keys must match these field names.
     */
    private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.egl.util.Egl";

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010, 2012.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    static {
        NLS.initializeMessages(_BUNDLE_NAME, EglLabel.class);
    }

    /**
     * Get the value for the input key.<br>
     *
     * @param key the resource key
     *
     * @return the value mapped by the key.
     */
    public static String getString(String key) {
        return NLS.bind(key, null);
    }

    /**
     * Get the value for the input key.<br>
     *
     * @param key the resource key
     *
     * @return the value mapped by the key.
     */
    public static String getString(String key, Object[] objs) {
        return NLS.bind(key, objs);
    }

}
