package com.ibm.pdp.pac.migration.help.quickfix;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized messages of the migration quick fixes
 */
public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.quickfix.messages"; //$NON-NLS-1$

	/** label of the generated code side */
	public static String ShowDifferenceQuickFixAction_Generated_code;

	/** label of the local code side */
	public static String ShowDifferenceQuickFixAction_Local_generated;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
