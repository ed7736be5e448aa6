package com.ibm.pdp.mdl.pacbase.marker;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of the Pacbase design markers. NLS fills each public static String field from the
 * bundle entry whose key is the field name.
 */
public class PacbaseMarkerLabel extends NLS {

	/** Bundle base name, PacbaseMarker.properties in this package. */
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.pacbase.marker.PacbaseMarker"; //$NON-NLS-1$

	public static String DataStructure_LSLINE_WRONG_NAME;
	public static String DataStructure_LSLINE_MISSING;
	public static String DataStructure_MISSING;

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacbaseMarkerLabel.class);
	}

	/**
	 * Fills the {0}, {1}... of the message with the parameters.
	 */
	public static String getString(String message, Object[] parameters) {
		return NLS.bind(message, parameters);
	}
}
