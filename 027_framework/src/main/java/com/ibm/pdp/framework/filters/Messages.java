/*
 * Holds the localized labels for the folding and filtering actions in this package. The static
 * initializer has NLS load the bundle named by BUNDLE_NAME and fill each public static String
 * field whose name matches a bundle key. Each action class copies its label into a field of its
 * own when that class is initialized.
 */
package com.ibm.pdp.framework.filters;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle that NLS resolves relative to this class.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.framework.filters.messages"; //$NON-NLS-1$

	/**
	 * Field names are the bundle keys, because NLS binds by name, so renaming a field requires
	 * renaming its key.
	 */
	public static String ShowSelectedElementsOnlyAction_SHOW_SELECTED_ELEMENTS_ONLY;
	public static String FoldGeneratedCodeAction_HIDE_GENERATED_CODE;
	public static String FoldGeneratedCodeAndMacrosAction_HIDE_GENERATED_CODE_AND_MACROS;
	public static String FoldMacrosAction_HIDE_PACBASE_MACROS;
	public static String FoldUserCodeAction_HIDE_USER_CODE;
	public static String FoldUserCodeAndMacrosAction_HIDE_USER_CODE_AND_MACRO;
	public static String ShowWholeTextAction_SHOW_WHOLE_TEXT;

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
