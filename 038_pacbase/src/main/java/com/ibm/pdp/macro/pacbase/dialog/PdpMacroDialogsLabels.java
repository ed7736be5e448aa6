/*
 * Holds the localised texts used by the macro dialogs as public static String fields. The static
 * initializer loads them through Eclipse NLS from the PdpMacroDialogs bundle, matching each field
 * to the bundle key of the same name, so the fields are filled as soon as the class is loaded.
 * Renaming a field without renaming its key breaks that match. The getString helpers format text
 * passed in by the caller rather than looking a key up.
 */
package com.ibm.pdp.macro.pacbase.dialog;

import org.eclipse.osgi.util.NLS;

public class PdpMacroDialogsLabels extends NLS {

	/**
	 * Each field gets its value from the bundle entry with exactly the same name.
	 */
	public static String ACTION_TYPE;
	public static String CATEGORY;
	public static String CREATE_FUNCTION_TITLE;
	public static String DATA_ELEMENT_CODE;
	public static String DATA_REQUIRED;
	public static String DATA_INVALID;
	/**
	 * FUNCTION_CODE and SUB_FUNCTION_CODE serve the line-number dialog both as field labels and as
	 * the subject of its error messages.
	 */
	public static String FUNCTION_CODE;
	public static String INSERTION_AFTER;
	public static String INSERTION_BEFORE;
	/**
	 * Used as the detail part of an error when a code or line number has the wrong number of
	 * characters.
	 */
	public static String LENGTH_INVALID;
	public static String LEVEL;
	public static String LEVEL_INVALID;
	public static String LINE_NUMBER;
	/**
	 * Paired with LENGTH_INVALID or MUST_BE_NUMERIC to name which line-number check failed.
	 */
	public static String LINE_NUMBER_INVALID;
	public static String MUST_BE_ALPHANUMERIC;
	public static String MUST_BE_LINKAGE;
	public static String MUST_BE_NUMERIC;
	public static String PARAMETER;
	/**
	 * Shown alone, with no detail text, when a $ reference is not in the parameter table.
	 */
	public static String PARAMETER_INVALID;
	public static String REPLACE;
	public static String SEGMENT_CODE;
	public static String SELECT_VALUE;
	public static String SUB_FUNCTION_CODE;
	public static String TABLE_CODE;
	public static String TITLE;
	public static String UPDATE_FUNCTION_TITLE;
	public static String CREATE_IOLINE;
	public static String CREATE_SELECTCLAUSE;
	public static String FILE_CODE;
	public static String IDENT_TITLE;
	/**
	 * Title the line-number dialog uses for a rename action.
	 */
	public static String RENAME_TAG_TITLE;
	public static String MUST_BE_UPPER;
	// Access type
	public static String ACCESS_TYPE;

	public static String FUNCTION_CHOICE;
	public static String BLOCK;
	public static String CALL_SERVER;
	public static String SQL_CURSORS_DECLARATION;
	public static String DECLARE_CURSOR_SQL_ORDER;
	public static String ELEMENTARY_PROCESS_TYPE;
	public static String END_CATEG;
	public static String EXTRACT_METHOD;
	public static String FUNCTION_PROCESSES;
	public static String INIT_CATEG;
	public static String ITER_CATEG;
	public static String INSERTION;
	public static String INSERT_AFTER;
	public static String INSERT_BEFORE;
	public static String INSERT_BEGIN;
	public static String INSERT_GENERAL_PROCESS_TITLE;
	public static String INSERT_LOGICAL_VIEW_PROCESS_TITLE;
	public static String INSERT_LOGICAL_ACCESS_PROCESS_TITLE;
	public static String INSERT_PHYSICAL_ACCESS_PROCESS_TITLE;
	public static String INSERT_TYPE;
	public static String INVALID_WITH_ACCESS;
	public static String FSERVER;
	public static String FSERVER_END;
	public static String LOGICAL_VIEW;
	public static String PROCESS_TYPE;
	public static String SERVICE_PROCESS_TYPE;
	public static String SUBFUNCTION_PROCESSES;
	public static String USER_SERVICE_CODE;
	public static String WHENEVER_CURSOR_SQL_ORDER;
	public static String STARTING_LINE;
	public static String STARTING_LINE_INVALID;
	public static String STARTING_LINE_TITLE;
	public static String NONE;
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
	public static String ELT_PROCESS_CHCK;
	public static String ELT_PROCESS_DONE;
	public static String ELT_PROCESS_INIT;
	public static String ELT_PROCESS_SELC;
	public static String ELT_PROCESS_TRAN;
	public static String ELT_PROCESS_UPDT;
	public static String GAL_PROCESS_BEGV;
	public static String GAL_PROCESS_CCNX;
	public static String GAL_PROCESS_CHKD;
	public static String GAL_PROCESS_CHUP;
	public static String GAL_PROCESS_CLOSE;
	public static String GAL_PROCESS_DCNX;
	public static String GAL_PROCESS_ENDV;
	public static String GAL_PROCESS_LOCK;
	public static String GAL_PROCESS_OPEN;
	public static String GAL_PROCESS_SELC;
	public static String GAL_PROCESS_TRDT;
	public static String GAL_PROCESS_TRER;
	public static String GAL_PROCESS_TRVW;
	public static String GAL_PROCESS_UNLOCK;
	public static String GAL_PROCESS_USER;
	public static String SERVICE_SRVA;
	public static String SERVICE_SRVE;
	public static String SERVICE_SRVL;
	public static String SERVICE_SRVM;
	public static String SERVICE_SRVT;
	public static String SERVICE_SRVX;
	public static String LOGICAL_ACCESS_CHCK;
	public static String LOGICAL_ACCESS_SLCT;
	public static String LOGICAL_ACCESS_UPDT;
	public static String PROCESS_ALIM;
	public static String PROCESS_CALL;
	public static String PROCESS_ERRS;

	/**
	 * Base name of the properties bundle, with no extension or locale suffix; NLS looks up the
	 * matching .properties file and its locale variants.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.macro.pacbase.dialog.PdpMacroDialogs"; //$NON-NLS-1$

	static {
		// Runs once when the class is loaded, before any field can be read.
		NLS.initializeMessages(BUNDLE_NAME, PdpMacroDialogsLabels.class);
	}

	/**
	 * Hands key to NLS.bind as the message pattern itself, so the result is built from that text
	 * and not from the bundle entry named by it.
	 */
	public static String getString(final String key) {
		return NLS.bind(key, null);
	}

	/**
	 * Substitutes the elements of array into the {0}, {1} and later placeholders of key.
	 */
	public static String getString(final String key, final Object[] array) {
		return NLS.bind(key, array);
	}

	/** The copyright statement */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n" +
	"5724-T07\n" +
	"(C) Copyright Example Corp. 2010, 2011.   All rights reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


}
