/*
 * Holds the localized messages of the publishing serializers as static fields. The NLS loader
 * fills them from the resource bundle when the class is first loaded, and callers format a field
 * with bound arguments through getString.
 */
package com.ibm.pdp.pac.publishing.serializer;

import org.eclipse.osgi.util.NLS;

/**
 * NLS labels: each field is set from the bundle entry named like it.
 */
public class PacPublishSerializerLabel {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public static String _BUFFER_ACCESS;
	public static String _CSV_SEPARATOR;
	public static String _FILE_ACCESS;
	public static String _LOAD_ARTIFACT;
	public static String _SERIALIZE_ARTIFACT;
	public static String _SERIALIZE_XML;
	public static String _TRANSFORM_FILE;
	public static String _TRANSFORM_LIST;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.publishing.serializer.PacPublishSerializer"; //$NON-NLS-1$

	static {
		// This runs in the static initializer so the fields are set before any caller reads them.
		NLS.initializeMessages(_BUNDLE_NAME, PacPublishSerializerLabel.class);
	}

	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	public static String getString(String key, Object[] bindings) {
		return NLS.bind(key, bindings);
	}
}
