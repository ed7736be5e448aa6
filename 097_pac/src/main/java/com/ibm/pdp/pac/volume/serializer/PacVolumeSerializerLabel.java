/*
 * Holds the localized messages of the volume serializer; the NLS loader fills each static field
 * from the bundle entry of the same name when the class loads.
 */
package com.ibm.pdp.pac.volume.serializer;

import org.eclipse.osgi.util.NLS;

/**
 * NLS labels: each field is set from the bundle entry named like it.
 */
public class PacVolumeSerializerLabel {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public static String _SERIALIZE_DLINE;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.volume.serializer.PacVolumeSerializer"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacVolumeSerializerLabel.class);
	}

	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * The key argument is the loaded message text itself; the bindings replace its numbered
	 * placeholders such as {0}.
	 */
	public static String getString(String key, Object[] bindings) {
		return NLS.bind(key, bindings);
	}
}
