package com.ibm.pdp.pac.migration.help.validation;

import org.eclipse.osgi.util.NLS;

/**
 * Externalized messages
 */
public class Messages extends NLS {

	/**
	 * Copyright
	 */
	public static final String copyright = 
		"Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
	    + "(C) Copyright IBM Corp. 2014, 2018.   All rights reserved.\n" //$NON-NLS-1$
	    + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** Bundle name */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.validation.messages"; //$NON-NLS-1$
	
	/** Build canceled */
	public static String ValidationCache_Build_canceled;

	/** Build in progress */
	public static String ValidationCache_Build_in_progress;
		
	/** Build finished */
	public static String ValidationCache_Build_finished;

	/** Filtering */
	public static String ValidationCache_Job_Filtering;

	/** Rebuild required */
	public static String ValidationCache_Rebuild_requiered;
	
	/** detected differences */
	public static String MigrationHelpTool_Difference_detected;
	
	/** no differences detected */
	public static String MigrationHelpTool_No_difference_found;
	
	/** Error PAC */
	public static String Validation_pac_regex_error;
	
	/** Error RPP */
	public static String Validation_rpp_regex_error;
	
	/** Too many marker raisd for current PDP file */
	public static String ValidationContoler_TooManyDifferences;
	
	/** task : PDP files filtering */
	public static String ValidationContoler_TASK_FILTERING_WARNING;
	
	/** info : filtered difference detected */
	public static String ValidationContoler_INFO_FILTERED_DIFF;
	
	/** Template file is not complete*/
	public static String ValidationContoler_Template_file_not_complete;
	
	/** Template file is empty */
	public static String ValidationContoler_Template_file_empty;

	/**
	 * NLS assigns values by field name, so this name must match a key in the bundle. Renaming
	 * either one alone breaks the lookup.
	 */
	public static String ValidationContoler_TASK_FINDING_PDP;
	
	/**
	 * NLS can only fill this field because it is public, static and non-final. Making it final
	 * would leave it unassigned.
	 */
	public static String ValidationContoler_TASK_MULTIPLE_VALIDATION;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Constructor
	 */
	private Messages() {
	}
}
