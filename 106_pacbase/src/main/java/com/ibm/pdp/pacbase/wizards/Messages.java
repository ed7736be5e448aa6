/*
 * Holds the wizard's user-visible texts as public static String fields that Eclipse NLS fills when
 * the class is first loaded. The static initializer binds the properties bundle named by
 * BUNDLE_NAME to this class, so each non-final public static field receives the bundle entry whose
 * key equals its name. Callers read the fields directly for fixed texts. A text with {0}, {1}
 * placeholders goes through getString with its values. The fields are shared global state, and
 * they hold their texts only once class initialization has run, which the JVM does before any
 * field is first read.
 */
package com.ibm.pdp.pacbase.wizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Because it is final and already initialized, NLS skips this constant when it assigns fields
	 * from the bundle.
	 */
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" +
		"5725-H03\n" +
		"(C) Copyright Example Corp. 2013, 2020.   All rights reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp." ; 
	
	/**
	 * Each field below starts as null and is matched to a bundle key by exact name. If a key is
	 * absent from the bundle, NLS does not leave the field null but sets a placeholder text that
	 * names the missing key.
	 */
	public static String ACTION_TYPE;
	public static String BROWSE_BUTTON;
	public static String CATEGORY;
	public static String CONFIRM;
	public static String FUNCTION_CODE;
	public static String GENERATION;
	public static String OVERRIDE;
	public static String REQUIRED_GENERATION;
	public static String INSERTION_AFTER;
	public static String INSERTION_BEFORE;
	public static String LEVEL;
	public static String NO;
	public static String PARAMETER;
	public static String REPLACE;
	public static String SELECT_VALUE;
	public static String SUB_FUNCTION_CODE;
	public static String YES;
	public static String COPYPASTE_SUBFUNCTION_TITLE;
	public static String CREATE_FUNCTION_TITLE;
	public static String CREATE_SUBFUNCTION_TITLE;
	public static String CONDITION;
	public static String DIALOG;
	public static String INSERTION_TYPE;
	public static String LABEL_ALREADY_EXIST;
	public static String MODEL;
	public static String MOVE_SUBFUNCTION_TITLE;
	public static String OTHERS;
	public static String SERVER;
	public static String SPECIFIC_POSITIONING;
	public static String TITLE;
	public static String UPDATE_FUNCTION_TITLE;
	public static String UPDATE_SUBFUNCTION_TITLE;
	public static String OVERRIDE_TITLE;
	public static String TITLE_WARNING_CONDITION_COMMENT;
	public static String WARNING_CONDITION_COMMENT;
	/**
	 * The F20 to F65 titles are one key per tag family. A title for another family needs a new
	 * field and a bundle entry with exactly the same name, since matching is by name only.
	 */
	public static String F20_TITLE;
	public static String F25_TITLE;	
	public static String F30_TITLE;
	public static String F35_TITLE;
	public static String F60_TITLE;
	public static String F65_TITLE;
	public static String DATA_ELEMENT_CODE;
	public static String SEGMENT_CODE;
	// F30
	public static String ACCESS_TYPE;
	public static String ACCESS;
	public static String ACCESS_DL1;
	public static String ACCESS_TYPE_STANDARD;
	public static String ACCESS_SERVER;
	public static String BLOCK;
	public static String BLOCK_SQL;	
	public static String CALL_SERVER;
	public static String DECLARE_CURSOR_SQL_ORDER;
	public static String ELEMENTARY_PROCESS_TYPE;
	public static String END_CATEG;
	public static String EXTRACT_METHOD;
	public static String FILE_CODE;
	public static String FSERVER;
	public static String FSERVER_END;	
	public static String INIT_CATEG;
	public static String INSERTION;
	public static String INSERT_AFTER;
	public static String INSERT_BEFORE;
	public static String INSERT_BEGIN;	
	public static String INSERT_TYPE;	
	public static String ITER_CATEG;
	public static String AFTER_ITER_CATEG;
	public static String ITER_CATEG_ONE_OCC;
	public static String ITER_CATEG_MULTI_OCC;
	public static String LOGICAL_VIEW;
	public static String PROCESS_TYPE;
	public static String SERVICE_PROCESS_TYPE;
	public static String SQL_CURSORS_DECLARATION;
	public static String TABLE_CODE;
	public static String WHENEVER_CURSOR_SQL_ORDER;	
	public static String NONE;
	public static String NOT_AVAILABLE;
	public static String INSERT_GENERAL_PROCESS;
	public static String INSERT_SQL_PROCESS;
	public static String INSERT_LOGICAL_VIEW_PROCESS;
	public static String INSERT_LOGICAL_ACCESS_PROCESS;
	/**
	 * Bundle keys must match field names character for character, so the properties entry for this
	 * field has to use this exact spelling.
	 */
	public static String INSERT_PHYSICAL_ACESS_PROCESS;
	// Access Type tags
	public static String ACCESS_CLOSE;
	public static String ACCESS_DECLARE_CURSOR;
	public static String ACCESS_DELETE;
	public static String ACCESS_END_BROWSE;
	public static String ACCESS_OPEN;
	public static String ACCESS_READ;
	public static String ACCESS_READ_CS;
	public static String ACCESS_READ_ALL;
	public static String ACCESS_READ_NEXT;
	public static String ACCESS_READ_NEXT_ALL;
	public static String ACCESS_READ_UPDATE;
	public static String ACCESS_READ_UPDATE_CS;
	public static String ACCESS_REWRITE;
	public static String ACCESS_START;
	public static String ACCESS_START_ALL;
	public static String ACCESS_UNLOCK;
	public static String ACCESS_WRITE;
	public static String CALL_ALIM;
	public static String CALL_CALL;
	public static String CALL_RETC;
	// Elementary Process
	public static String ELT_PROCESS_CHCK;
	public static String ELT_PROCESS_DONE;
	public static String ELT_PROCESS_INIT;
	public static String ELT_PROCESS_SELC;
	public static String ELT_PROCESS_TRAN;
	public static String ELT_PROCESS_TRCS;
	public static String ELT_PROCESS_UPDT;
	// General Access Process Type
	public static String GAL_PROCESS_BEGV;
	public static String GAL_PROCESS_CCNX;
	public static String GAL_PROCESS_CHKD;
	public static String GAL_PROCESS_CHUP;
	public static String GAL_PROCESS_CLOSE;
	public static String GAL_PROCESS_DCNX;
	public static String GAL_PROCESS_ENDV;
	public static String GAL_PROCESS_ERRV;
	public static String GAL_PROCESS_LOCK;
	public static String GAL_PROCESS_OPEN;
	public static String GAL_PROCESS_SELC;
	public static String GAL_PROCESS_TRDT;
	public static String GAL_PROCESS_TRER;
	public static String GAL_PROCESS_TRVW;
	public static String GAL_PROCESS_UNLOCK;
	public static String GAL_PROCESS_USER;
	// Service Process Type
	public static String SERVICE_SRVA;
	public static String SERVICE_SRVE;
	public static String SERVICE_SRVL;
	public static String SERVICE_SRVM;
	public static String SERVICE_SRVT;
	public static String SERVICE_SRVX;
	// Logical Access
	public static String LOGICAL_ACCESS_CHCK;
	public static String LOGICAL_ACCESS_SLCT;
	public static String LOGICAL_ACCESS_UPDT;
	// Init/End Process Type
	public static String PROCESS_ALIM;
	public static String PROCESS_CALL;
	public static String PROCESS_ERRS;	
	// messages
	public static String DATA_INVALID;
	/**
	 * From here on the texts report validation results. Any of them that holds placeholders such
	 * as {0} is completed through getString(String, Object[]) rather than read as is.
	 */
	public static String DATA_REQUIRED;
	public static String LENGTH_INVALID;
	public static String MUST_BE_LOWER;
	public static String MUST_BE_NUMERIC;
	public static String MUST_BE_UPPER;
	public static String NOT_AUTHORIZED_FOR_THE_INSERTION;
	public static String MODEL_MIX_NOT_AUTHORIZED;
	public static String INVALID_FUNCTIONS_STRUCTURE;
	public static String MUST_BE_ALPHABETIC;
	public static String AUTOMATIC_FUNCTION_DOES_NOT_EXIST;
	public static String AUTOMATIC_FUNCTION_DOES_NOT_EXIST_DATAELT;	
	public static String AUTOMATIC_FUNCTION_DOES_NOT_EXIST_SEGMENT;	
	public static String AUTOMATIC_FUNCTION_HAS_RELATIVE;
	public static String AUTOMATIC_FUNCTION_OVERRIDDEN;
	public static String FORBIDDEN_TO_ADD_RELATIVE_FUNCTIONS;
	public static String FORBIDDEN_TO_OVERRIDE_FUNCTIONS;
	public static String INSERT_IN_ABSOLUTE_MODE;
	public static String OVERRIDE_SPECIFIC_F80;
	public static String INSERT_IN_HIGHPRIORITY_MACRO;
	public static String INVALID_ORIGIN;
	public static String ORIGIN_FUNCTION;
	public static String ORIGIN_SUBFUNCTION;
	public static String INVALID_FUNCTION_TARGET;
	public static String INVALID_SUBFUNCTION_TARGET;
	public static String NOT_AUTHORIZED_FUNCTION_TARGET;
	public static String TARGET_FUNCTION_REQUIRED;
	public static String FUNCTION_NOT_ATTACHED_TO_LOGICALVIEW;
	public static String FUNCTION_ALREADY_ATTACHED_TO_LOGICALVIEW;
	public static String FUNCTION_ALREADY_ATTACHED_TO_SQL_TREATMENT;
	public static String INSERTION_RELATIVE_TO_TAG_NOT_YET_SUPPORTED;
	public static String FSQL_NOT_YET_ATTACHED;
	public static String NO_SQL_TREATMENT;	
	public static String DATA_ELEMENT_SELECTION;
	public static String ENTITY_CODE;
	public static String ENTITY_LABEL;
	public static String FILE_SELECTION;
	public static String LOGICAL_VIEW_SELECTION;
	public static String NO_ENTITY_FOUND;
	public static String SEGMENT_SELECTION;

	/**
	 * Base name of the properties bundle. NLS resolves it through this class's loader and tries
	 * locale-specific variants before the default file.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.wizards.messages";
	
	static {
		// Runs once, during class initialization, and fills every matching field above in one pass
		// for the current locale.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Get NLS string with no parameters
	 * 
	 * @param key
	 * @return
	 */
	public static String getString(String key) {
		// NLS.bind uses its first argument as the message text itself, not as a key to look up.
		// Here it is formatted with no arguments, so a text containing {n} placeholders does not
		// come back complete.
		return NLS.bind(key, (Object[]) null);
	}

	/**
	 * The message (key) may have parameters {0}, {1}, ... Could be used with
	 * getString("KEY", new Object[] {objet0, objet1 });
	 * 
	 * @param objets
	 * @return the message with its parameters bound
	 */
	public static String getString(String key, Object[] objets) {
		// Each {n} in the text is replaced by the string form of objets[n]. For example, "Code {0}
		// too long ({1})" with {"AB12", 4} becomes "Code AB12 too long (4)". As in the other form,
		// the first argument is the text, not a key.
		return NLS.bind(key, objets);
	}
}
