package com.ibm.pdp.server.query;

import org.eclipse.osgi.util.NLS;

/**
 * The NLS message class of the server queries.
 */
public class PTServerQueryLabel {

	public static String _NB_REQUIRED_ARTIFACTS;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.server.query.PTServerQuery"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, PTServerQueryLabel.class);
	}

	public static String getString(String key_, Object[] objects_) {
		return NLS.bind(key_, objects_);
	}
}
