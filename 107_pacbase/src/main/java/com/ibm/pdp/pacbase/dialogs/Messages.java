/*
 * Holds the dialogs package's translatable texts as public static string fields that callers read
 * directly. The static initializer passes this class and the bundle name to
 * NLS.initializeMessages, which fills each field from the bundle entry whose key matches the
 * field's name. The texts are therefore in place as soon as the class is first used. The private
 * constructor keeps the class from being instantiated.
 */
package com.ibm.pdp.pacbase.dialogs;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Translatable messages of dialogs package
 *  
 */
public class Messages extends NLS {
	
	/**
	 * Bundle name
	 */
	private final static String BUNDLE_NAME = "com.ibm.pdp.pacbase.dialogs.messages";//$NON-NLS-1$
	
	/**
	 * Texts for the data unit list selection that shows a code in program.
	 */
	public static String DataUnitListSelectionWithCodeInProgram_CODE_IN_PROGRAM;
	public static String DataUnitListSelectionWithCodeInProgram_TITLE;
	
	/**
	 * Messages from the data unit validator. Each field name must match its key in the bundle
	 * exactly; renaming one side alone leaves the field without its text.
	 */
	public static String PacDataUnitValidator_CDLINE_ALREADY_EXISTS;
	public static String PacDataUnitValidator_CHAR_MUST_BE_ALPHANUM;
	public static String PacDataUnitValidator_LENGTH_MUST_BE_2;
	public static String PacDataUnitValidator_MUST_NOT_BE_NULL;
	
	/**
	 * Texts for the filtered common list selection dialog.
	 */
	public static String PacListCommonSelectionFilteredDialog_ANY_CHARACTER_DEFINITION;
	public static String PacListCommonSelectionFilteredDialog_MATCHING_ITEMS;

	/**
	 * Texts for the single-selection list dialog.
	 */
	public static String PacListMonoSelectionDialog_DEFAULT_MESS;
	public static String PacListMonoSelectionDialog_INSTANCES;
	public static String PacListMonoSelectionDialog_LABELS;

	/**
	 * Texts for the multi-selection list dialog, including its select-all and deselect-all
	 * actions.
	 */
	public static String PacListSelectionDialog_DEFAULT_MESS;
	public static String PacListSelectionDialog_DESELECT_ALL;
	public static String PacListSelectionDialog_INSTANCES;
	public static String PacListSelectionDialog_LABELS;
	public static String PacListSelectionDialog_SELECT_ALL;
	
	/**
	 * Texts for the function dialog: the create, modify, add, insert and encapsulate actions for
	 * functions and sub-functions, then field captions and validation messages about required
	 * data, length, numeric or alphanumeric content, duplicates and code order.
	 */
	public static String FunctionDialog_CREATE_FUNCTION_BEGINNING;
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
	public static String FunctionDialog_SUB_FUNCTION_CODE ;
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
	 * Texts for moving a tree of functions or sub-functions: titles, target captions and
	 * validation messages.
	 */
	public static String MoveTree_Label ;
	public static String MoveTreeTitleFunction ;
	public static String MoveTreeTitleSubFunction ;
	public static String MoveTreeEndTitle;
	public static String MoveTree_TARGET_FUNCTION;
	public static String MoveTree_TARGET_SUB_FUNCTION;
	public static String MoveTree_DATA_REQUIRED;
	public static String MoveTree_INVALID;
	public static String MoveTree_ALREADY_EXIST ;
	public static String MoveTree_GENERATION_IS_REQUIRED;  
	public static String MoveTree_TARGET_CODE ;
	public static String MoveTree_TARGET_FUNCTION_CODE;
	
	/**
	 * Static initialization
	 */
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Holds its text directly in the class rather than reading it from the bundle.
	 */
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5725-H03\n(C) Copyright Sample Vendor 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
	

	/**
	 * Constructor, private to prevent instantiation
	 */
	private Messages() {
		// Private, so the class is never instantiated and its messages are reached only through
		// the static fields.
		super();
	}

}
