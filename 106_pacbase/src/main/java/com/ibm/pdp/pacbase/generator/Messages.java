/*
 * Holds the Pacbase generator's localized message strings as public static fields. When the class
 * loads, Eclipse NLS.initializeMessages reads the properties bundle named by BUNDLE_NAME and gives
 * each field the value of the key with the same name, so field names and bundle keys must stay in
 * step.
 */
package com.ibm.pdp.pacbase.generator;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * NLS resolves this as a base name: it looks for messages.properties in this package, plus
	 * locale-specific variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.generator.messages"; //$NON-NLS-1$

	public static String PacGeneratorLabels_DEFAULT_MESS;
	public static String PacGeneratorLabels_FOLLOWING_FILES_HAVE_BEEN_GENERATED;
	public static String PacGeneratorLabels_GENERATION_FAILED_FOR;
	public static String PacGeneratorLabels_GENERATION_PROCESS;
	public static String PacGeneratorLabels_ONE_FILE_HAS_BEEN_GENERATED;
	public static String PacGeneratorLabels_PAC_GENERATION_REPORT_BELOW;
	public static String PacGeneratorLabels_PAC_REPORT_WAS_NOT_CREATED;
	public static String PacGeneratorLabels_SEE_ERROR_LOG_FOR_DETAILS;
	public static String PacGeneratorLabels_CODE_GENERATION;
	public static String PacGeneratorLabels_CONSOLIDATION;
	public static String PacGeneratorLabels_ERROR_WINDOW_TITLE;
	public static String PacGeneratorLabels_MODEL_ANALYSIS;
	public static String PacGeneratorLabels_OPER_CANCELED_AT_BEGINNING;
	public static String PacGeneratorLabels_OPER_CANCELED_BEFORE_RECONCILIATION;
	/**
	 * Unlike the names around it, this one has no PacGeneratorLabels_ prefix, so its bundle key
	 * must lack that prefix too.
	 */
	public static String GENERATION_PROHIBITED_WITH_VIRTUAL_MACRO;
	public static String PacGeneratorLabels_OPER_CANCELED_DURING_PREVIEW;
	public static String PacGeneratorLabels_SERVER_MANAGER_NAME_KO;
	public static String PacGeneratorLabels_DOUBLE;
	public static String PacGeneratorLabels_OVERRIDE;
	public static String PacGeneratorLabels_AND;
	public static String PacGeneratorLabels_LABEL;
	public static String PacGeneratorLabels_ON_LINE;
	public static String PacGeneratorLabels_VERIFY_POSITION;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);

	}

	/**
	 * The constructor is private, so the class is used only through its static fields.
	 */
	private Messages() {
	}

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n"//$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

}
