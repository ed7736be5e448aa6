/*
 * Loads localized text for the editors package: the static initializer fills each public static
 * String field from the key of the same name in the messages bundle.
 */
package com.ibm.pdp.pacbase.editors;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.editors.messages"; //$NON-NLS-1$

	/**
	 * Private, so the class is never instantiated.
	 */
	private Messages() {
	}

	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static String PDPCobolEditorUtil_Migration_control;
	public static String PDPCobolEditorUtil_The_migration_control_is_active;

}
