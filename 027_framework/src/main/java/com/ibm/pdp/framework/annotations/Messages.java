/*
 * Holds the localized strings for this package. When the class loads, its static initializer has
 * NLS fill each public static String field from the message bundle entry whose key matches the
 * field name.
 */
package com.ibm.pdp.framework.annotations;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2010, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * Base name of the properties bundle, from which NLS also resolves locale-specific variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.framework.annotations.messages"; //$NON-NLS-1$

	public static String DesynchroSourceAndPdpQuickFix_RESULT_WINDOW_TITLE;

	public static String DesynchroSourceAndPdpQuickFixer_FIX_NAME;

	public static String PacGeneratorLabels_OVERRIDE;

	public static String PacGeneratorLabels_AND;

	public static String PacGeneratorLabels_LINE;

	public static String PacGeneratorLabels_ON_LINE;

	public static String PacGeneratorLabels_DOUBLE;

	public static String DBBGeneratorError_REFUSED;

	public static String DBBGeneratorError_1;

	public static String DBBGeneratorError_2;

	public static String DBBGeneratorError_3;

	public static String DBBGeneratorError_4;

	public static String DBBGeneratorError_5;

	public static String DBBGeneratorError_6;

	public static String DBBGeneratorError_7;

	public static String DBBGeneratorError_8;

	public static String DBBGeneratorError_9;

	public static String RPPDesignProblemQuickFix_CORRECT_SEG;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The constructor is private because only the static fields are used and no instance is ever
	 * created.
	 */
	private Messages() {
	}
}
