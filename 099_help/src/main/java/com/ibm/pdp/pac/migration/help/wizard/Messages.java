/*
 * Holds the wizard's localized strings as public static fields that NLS fills when the class
 * loads. Each field takes the value of the key with the same name in the messages bundle. Pages
 * read the fields directly, and some pass them to NLS.bind as templates for the entity name.
 */
package com.ibm.pdp.pac.migration.help.wizard;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; a wrong value leaves every field below without its text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.wizard.messages"; //$NON-NLS-1$
	public static String CobolFilesPage_Browse;
	public static String CobolFilesPage_Cobol_file;
	public static String CobolFilesPage_Control_cobol_file;
	public static String CobolFilesPage_Migration_of;
	public static String ConstantsAndDatePage_Constants_and_date;
	public static String ConstantsAndDatePage_Keep_constants;
	public static String ConstantsAndDatePage_Keep_constants_warning;
	public static String ConstantsAndDatePage_Migration_of;
	public static String ConstantsAndDatePage_Replace_constants;
	public static String MigrationHelpWizard_Check_cobol;
	public static String MigrationHelpWizard_Migration_Help;
	
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor stops instances from being made, because only the static fields are
	 * used.
	 */
	private Messages() {
	}
}
