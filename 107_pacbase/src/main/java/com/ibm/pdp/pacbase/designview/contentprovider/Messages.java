package com.ibm.pdp.pacbase.designview.contentprovider;

import org.eclipse.osgi.util.NLS;

/**
 * Utility class for the gathering of the messages
 */
public class Messages extends NLS {

	// The plug-in resource bundle name
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.designview.contentprovider.messages"; //$NON-NLS-1$

	/**
	 * Note: The definition MUST match the key in messages.properties file  
	 */
	public static String CommonBatchDialogModelAdapter_DESCRIPTION;

	/**
	 * The text for editor opening
	 */
	public static String OpenEditorUtil_EDITOR_OPENING;

	/**
	 * The text for a failed editor opening
	 */
	public static String OpenEditorUtil_FAILED_TO_OPEN_EDITOR;

	/**
	 * The text for Not found nodes
	 */
	public static String CommonPacModelAdapter_NOT_FOUND;

	/**
	 * NLS.initializeMessages fills this field and the next one from the messages bundle by
	 * matching field names, so renaming a field also means renaming its key in
	 * messages.properties.
	 */
	public static String PacDesignEditingSupport_UPDATE_FORBIDDEN_TITLE;

	public static String PacDesignEditingSupport_UPDATE_FORBIDDEN_MESS;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * private constructor
	 */
	private Messages() {
	}

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5724-T07\n" + //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2012.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - " + //$NON-NLS-1$
	"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
}
