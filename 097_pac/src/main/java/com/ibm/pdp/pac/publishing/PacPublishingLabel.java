/*
 * Holds the publishing plug-in's translated labels: the static block fills each public static
 * String field from the PacPublishing properties bundle of this package, matching entries by field
 * name, and the getString methods format a loaded label, substituting bindings into its
 * placeholders.
 */
package com.ibm.pdp.pac.publishing;

import org.eclipse.osgi.util.NLS;

/**
 * NLS labels: each field is set from the bundle entry named like it.
 */
public class PacPublishingLabel {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public static String _GENERATE_VOLUME;

	private static final String _BUNDLE_NAME = "com.ibm.pdp.pac.publishing.PacPublishing"; //$NON-NLS-1$

	static {
		NLS.initializeMessages(_BUNDLE_NAME, PacPublishingLabel.class);
	}

	/**
	 * The argument is the message text itself, such as _GENERATE_VOLUME, not a bundle key, because
	 * NLS.bind formats the text it is given.
	 */
	public static String getString(String key) {
		return NLS.bind(key, (Object[]) null);
	}

	public static String getString(String key, Object[] bindings) {
		return NLS.bind(key, bindings);
	}
}
