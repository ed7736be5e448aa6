/*
 * Supplies the labels and messages for the error-label and copybook generation wizards. When the
 * class first loads, NLS fills its public static String fields from the bundle named by
 * BUNDLE_NAME. Some fields are plain labels. Others are keys for copybook parameters or for the
 * generation result, and those start out holding their own names.
 */
package com.ibm.pdp.liberr.nls;

import org.eclipse.osgi.util.NLS;

public class LibErrLabels extends NLS {

	/**
	 * The bundle base name is LibErr, not the class name, so the properties file must be named
	 * after this string.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.liberr.nls.LibErr";

	public static final String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010, 2011.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	public static String WIZARD_PAGE_TITLE;
	public static String WIZARD_PAGE_DESCRIPTION;
	public static String SELECT_ALL;
	public static String NONE;
	public static String GENERATE_PAGE_HEADER;
	public static String ERROR_LABELS_GENERATION;
	
	/**
	 * These keys cover the copybook wizard and its generation parameters; the bundle must define
	 * each name exactly as spelled.
	 */
	public static String COPYBOOK_GENERATION;
	public static String WIZARD_PAGE_TITLECB;
	public static String WIZARD_PAGE_DESCRIPTIONCB;
	public static String GENERATE_PAGE_PARAMETER;
	public static String PIATYP;
	public static String DSCODE;
	public static String EXTNAM;
	public static String DESLOC;
	public static String COBTYP;
	public static String FORTYP;
	public static String RECTYP;
	public static String LEVNUM;
	public static String SEGSEL;
	public static String SQLBLO;
	public static String PREIND;
	
	public static String ERROR_MESS;
	public static String ERROR_WINDOW_TITLE;

	/**
	 * Each of these starts out as its own name; if the bundle defines that key, initializeMessages
	 * replaces it with the bundle text.
	 */
	public static String _SPECIFIC_FILE = "_SPECIFIC_FILE";
	public static String _SPECIFIC_LANGAGE = "_SPECIFIC_LANGAGE";
	public static String _FR_LABEL = "_FR_LABEL";
	public static String _EN_LABEL = "_EN_LABEL";
    public static String _OPTION_GENERATION = "_OPTION_GENERATION";
    public static String _C1_LABEL = "_C1_LABEL";
    public static String _C2_LABEL = "_C2_LABEL";
	public static String _DESTINATION_FILE = "_DESTINATION_FILE";
	public static String _ALL_SELECTED = "_ALL_SELECTED";
	public static String _NONE_SELECTED = "_NONE_SELECTED";
	public static String _BROWSE = "_BROWSE";
	
	/**
	 * Result and check messages of the generation run follow the same rule: the initial name
	 * stands until the bundle supplies text.
	 */
	public static String GENERATION_PROCESS = "GENERATION_PROCESS";
	public static String ONE_FILE_HAS_BEEN_GENERATED = "ONE_FILE_HAS_BEEN_GENERATED";
	public static String NO_FILE_HAS_BEEN_GENERATED = "NO_FILE_HAS_BEEN_GENERATED";
	public static String VERIFY_THE_DESTINATION_FILE = "VERIFY_THE_DESTINATION_FILE";
	public static String NON_EXISTED_SPECIFIC_FILE = "NON_EXISTED_SPECIFIC_FILE";


	
	static {
		NLS.initializeMessages(BUNDLE_NAME, LibErrLabels.class);
	}


}
