/*
 * Holds the translated strings of this package, which the Eclipse NLS loader fills at class load
 * from the properties bundle named by the constant.
 */
package com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialogcommon.designview.labelprovider.messages"; //$NON-NLS-1$

	/**
	 * Filled from the bundle key that has the same name as this field.
	 */
	public static String PacCELineScreenCallLabelProvider_SCREEN_CALL;

	public static String PacCSLineServerCallLabelProvider_SERVER_CALL_LABEL;

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor."; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so that no instance is made; the strings are read statically.
	 */
	private Messages() {
	}
}
