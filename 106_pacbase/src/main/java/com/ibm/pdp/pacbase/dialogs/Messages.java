/*
 * Holds the translatable texts for this package's dialogs and validators in public static String
 * fields. The static initializer calls NLS.initializeMessages once, when the class loads. For each
 * such field, NLS looks up the key in the bundle that matches the field's name and assigns its
 * value. Callers read the fields directly, such as MoveTreeDialog reading
 * Messages.MoveTree_DATA_REQUIRED. A field must therefore keep the same name as its key in the
 * properties file.
 */
package com.ibm.pdp.pacbase.dialogs;

import org.eclipse.osgi.util.NLS;

/**
 * Translatable messages for this package.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle that NLS resolves to a messages.properties file in this package,
	 * with locale-suffixed variants picked for the current locale.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialogs.messages"; //$NON-NLS-1$

	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2022. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * These fields are not final because NLS assigns them by reflection after class loading, so
	 * their values exist only once the static block below has run.
	 */
	public static String DataUnitListSelectionWithCodeInProgram_CODE_IN_PROGRAM;
	public static String DataUnitListSelectionWithCodeInProgram_TITLE;
	public static String PacDataUnitValidator_CDLINE_ALREADY_EXISTS;
	public static String PacDataUnitValidator_CHAR_MUST_BE_ALPHANUM;
	public static String PacDataUnitValidator_LENGTH_MUST_BE_2;
	public static String PacDataUnitValidator_MUST_NOT_BE_NULL;
	public static String PacListCommonSelectionFilteredDialog_ANY_CHARACTER_DEFINITION;
	public static String PacListCommonSelectionFilteredDialog_MATCHING_ITEMS;
	public static String PacListMonoSelectionDialog_DEFAULT_MESS;
	public static String PacListMonoSelectionDialog_INSTANCES;
	public static String PacListMonoSelectionDialog_LABELS;
	public static String PacListSelectionDialog_DEFAULT_MESS;
	public static String PacListSelectionDialog_DESELECT_ALL;
	public static String PacListSelectionDialog_INSTANCES;
	public static String PacListSelectionDialog_LABELS;
	public static String PacListSelectionDialog_SELECT_ALL;
	
	
	/**
	 * The function-dialog texts include validation messages and position choices; MoveTreeDialog
	 * also reuses FunctionDialog_SUB_FUNCTION_CODE as the heading of its missing sub-function
	 * error.
	 */
	public static String FunctionDialog_CREATE_FUNCTION_BEGINNING; // keys
	public static String FunctionDialog_CREATE_FUNCTION_BEFORE;
	public static String FunctionDialog_CREATE_SUB_FUNCTION_BEFORE;	
	public static String FunctionDialog_MODIFY_FUNCTION;
	public static String FunctionDialog_MODIFY_SUB_FUNCTION;
	public static String FunctionDialog_CREATE_FUNCTION_AFTER;
	public static String FunctionDialog_CREATE_SUB_FUNCTION_AFTER;
	public static String FunctionDialog_CREATE_SUB_FUNCTION_INSIDE;
	public static String FunctionDialog_ADD_FUNCTION_AFTER;
	public static String FunctionDialog_ADD_SUB_FUNCTION_AFTER;
	public static String FunctionDialog_INSERT_SUB_FUNCTION_INSIDE;
	public static String FunctionDialog_ENCAPSULATE_SUB_FUNCTION_INSIDE;
	public static String FunctionDialog_INSERTION_POSITION_NOT_FOUND;
	public static String FunctionDialog_FUNCTION_CODE;
	public static String FunctionDialog_SUB_FUNCTION_CODE;
	public static String FunctionDialog_RESERVED_FUNCTION;
	public static String FunctionDialog_LEVEL;
	public static String FunctionDialog_DATA_REQUIRED;
	public static String FunctionDialog_LENGTH_INVALID;
	public static String FunctionDialog_MUST_BE_NUMERIC;
	public static String FunctionDialog_MUST_BE_ALPHANUM;
	public static String FunctionDialog_MUST_BE_FROM_ABOVE;
	public static String FunctionDialog_ALREADY_THERE;
	public static String FunctionDialog_ALREADY_INSIDE_DETAIL_LINE;
	public static String FunctionDialog_FUNC_ADD_NOT_LEXICOGRAPHIC;
	public static String FunctionDialog_SUB_FUNC_ADD_NOT_LEXICOGRAPHIC;

	public static String FunctionDialog_CHOOSE_FUNCTION_BETWEEN;
	public static String FunctionDialog_CHOOSE_FUNCTION_BELOW;
	public static String FunctionDialog_CHOOSE_FUNCTION_ABOVE;

	public static String FunctionDialog_CHOOSE_SUB_FUNCTION_BETWEEN;
	public static String FunctionDialog_CHOOSE_SUB_FUNCTION_BELOW;
	public static String FunctionDialog_CHOOSE_SUB_FUNCTION_ABOVE;
	public static String FunctionDialog_USER_CREATED_FUNC_SUB;
	
	
	/**
	 * Texts for MoveTreeDialog: each title is one of the four *Title* texts, then a space, the
	 * node name, a space and MoveTreeEndTitle, and the MoveTree_* texts feed its status line.
	 */
	public static String MoveTree_Label; //MoveTreeDialog
	public static String MoveTreeTitleFunction;
	public static String CopyPasteTreeTitleFunction;
	public static String MoveTreeTitleSubFunction;
	public static String CopyPasteTreeTitleSubFunction;
	public static String MoveTreeEndTitle;
	public static String MoveTree_TARGET_FUNCTION;
	public static String MoveTree_TARGET_SUB_FUNCTION;
	public static String MoveTree_DATA_REQUIRED;
	public static String MoveTree_INVALID;
	public static String MoveTree_ALREADY_EXIST;
	public static String MoveTree_GENERATION_IS_REQUIRED;
	public static String MoveTree_TARGET_CODE;
	public static String MoveTree_TARGET_FUNCTION_CODE;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields and is never instantiated.
	 */
	private Messages() {
	}
}
