/*
 * Supplies localized strings to the batch design-view content provider: when the class is first
 * loaded, the static initializer has Eclipse NLS fill the public static String fields from the
 * message bundle named by BUNDLE_NAME.
 */
package com.ibm.pdp.pacbase.batch.designview.contentprovider;

import org.eclipse.osgi.util.NLS;

public class BatchContentProviderMessages {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";//$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.batch.designview.contentprovider.batch_content_provider_messages"; //$NON-NLS-1$

	/**
	 * Each field's name must match a key in the bundle, because NLS assigns values by field name.
	 */
	public static String BatchModelAdapter_DESCRIPTION;
	public static String BatchModelAdapter_EXPLICIT;
	public static String BatchModelAdapter_IMPLICIT;
	public static String BatchModelAdapter_SELECTION_NATURE;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, BatchContentProviderMessages.class);
	}

	private BatchContentProviderMessages() {
	}
}
