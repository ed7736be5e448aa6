/*
 * Holds localized message texts for the generation utilities as public static String fields. The
 * static initializer runs when the class is first used and has NLS fill each field from the
 * properties bundle named by BUNDLE_NAME, matching field names to keys.
 */
package com.ibm.pdp.pacbase.generate.util;

import org.eclipse.osgi.util.NLS;

/**
 * The Class Messages.
 */
public class Messages {
    
    /** The copyright */
    public final static String copyright =
      "Licensed Materials - Property of Example Vendor\n"
      +"5725-H03\n"
      +"(C) Copyright Example Vendor 2017, 2020.   All rights reserved.\n"
      +"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

    
	/**
	 * Each field name must equal a key in the bundle, since NLS assigns values by name; renaming
	 * only one side loses that text.
	 */
	public static String _ERROR;
	public static String _LINE;
	public static String _COLUMN;
	public static String _LENGTH;
	public static String _FIELD_TYPE;
	public static String _FIELD_CODE;
	public static String _CATEGORY_REPEAT;
	public static String _FIELD_HORIZONTAL_REPEAT;
	public static String _FIELD_VERTICAL_REPEAT;
	public static String _LABEL;
	public static String _WRONG_FIELD_LENGTH;
	public static String _WRONG_FIELD_ROW;
	public static String _WRONG_FIELD_COLUMN;
	public static String _WRONG_FIELD_COLUMN_LENGTH;
	public static String _WRONG_FIELD_OVERLAP;
	public static String _WRONG_FIELD_TITLE;
	public static String _WRONG_FIELD_MESSAGE;
	public static String _WRONG_ADR_MESSAGE;
	public static String _WRONG_ADR_GEN_MESSAGE;
	public static String _VIEW_ADR_TOOLTIP;
	public static String _VIEW_ADR_ONLY_ERROR_TOOLTIP;
	public static String _MISSING_MSVCR71_DLL_MESG;
    public static String _KEY_KO;
    public static String _FOR_SEGMENT;
	
	/**
	 * Base name of the properties bundle in this package; locale variants are found from it by
	 * suffix.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.generate.util.messages"; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
