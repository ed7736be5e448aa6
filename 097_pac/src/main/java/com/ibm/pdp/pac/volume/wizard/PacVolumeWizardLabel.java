/*
 * Holds the localized labels of the volume generation wizard as public static strings. NLS fills
 * them once, when the class first loads, from the properties bundle named in _BUNDLE_NAME. The
 * getString helpers format a message text with NLS.bind.
 */
package com.ibm.pdp.pac.volume.wizard;

import org.eclipse.osgi.util.NLS;

/**
 * NLS labels: each field is set from the bundle entry named like it.
 */
public class PacVolumeWizardLabel {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public static String _BROWSE;
	public static String _EXTERNAL_FILE_OUTPUT;
	public static String _GENERATE_VOLUME;
	public static String _LOCAL_OUTPUT;
	public static String _NB_GENERATED_LINES;
	public static String _NO_OUTPUT_FILE;
	public static String _NO_OUTPUT_FOLDER;
	public static String _OUTPUT_CONTAINER_NOT_EXIST;
	public static String _OUTPUT_FILE;
	public static String _OUTPUT_HTML;
	public static String _OUTPUT_XML;
	public static String _VOLUME_FORMAT_GROUP;
	public static String _VOLUME_OUTPUT_GROUP;
	public static String _VOLUME_OUTPUT_PAGE_DESC;
	public static String _VOLUME_OUTPUT_PAGE_TITLE;
	public static String _XSL_TRANSFORMATION;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.volume.wizard.PacVolumeWizard"; //$NON-NLS-1$

	static {
		// This runs at class load, so any code that reads a label field triggers it first.
		NLS.initializeMessages(_BUNDLE_NAME, PacVolumeWizardLabel.class);
	}

	/**
	 * The key is formatted as the message itself, not looked up in the bundle, so callers pass
	 * label text such as a field of this class.
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	public static String getString(String key, Object[] bindings) {
		return NLS.bind(key, bindings);
	}
}
