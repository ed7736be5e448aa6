/*
 * Groups the string codes used for Pacbase dialog and server functions: insertion and replacement
 * markers, function labels, access type codes, $ parameter names, and the lists of process,
 * service and category codes. Every field is implicitly public static final because it is declared
 * in an interface, so implementing classes can use the names without qualifying them.
 */
package com.ibm.pdp.mdl.pacbase.util;

/**
 * The Pacbase Dialog Function Constants
 * 
 */
public interface IPacFunctionConstants {

	/**
	 * copyright
	 */
	static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor Corp. 2012, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor Corp.";

	static final String ROOT = "Root";
	/**
	 * The three parameter keywords keep their trailing '=', so appending a value directly gives a
	 * keyword=value token, for example LEVEL_PARAMETER plus "10" gives "LV=10".
	 */
	static final String LEVEL_PARAMETER = "LV=";
	static final String ACTION_PARAMETER = "ACTION=";
	static final String REFERENCE_PARAMETER = "REF=";

	/**
	 * The server forms of insert after, insert before and replace drop the leading '*' ("*P"
	 * becomes "P", "*A" becomes "A", "*R" becomes "R"), while INSERT_BEGIN_SERVER and
	 * INSERT_SERVER keep it.
	 */
	static final String INSERT_AFTER = "*P";
	static final String INSERT_AFTER_SERVER = "P";
	static final String INSERT_BEFORE = "*A";
	static final String INSERT_BEFORE_SERVER = "A";
	static final String INSERT_BEGIN_SERVER = "*B";
	static final String INSERT_SERVER = "*C";
	static final String REPLACE = "*R";
	static final String REPLACE_SERVER = "R";
	/**
	 * Each label is the number that follows 'F' in the matching DIALOG_FUNCTIONS entry, for
	 * example F20LABEL "20" and "F20".
	 */
	static final String F20LABEL = "20";
	static final String F25LABEL = "25";
	static final String F30LABEL = "30";
	static final String F35LABEL = "35";	
	static final String F60LABEL = "60";
	static final String F65LABEL = "65";
	static final String F80LABEL = "80";
	static final String BEGIN_SERVER = "BS";
	static final String END_SERVER = "ES";
	static final String SQL_CURSORS_DECLARATIONS = "SQ";
	/**
	 * These two SQL order codes are the same strings listed in LEVEL_SQL_PROCESS.
	 */
	static final String DECLARE_CURSOR_SQL_ORDER = "SQLD";
	static final String WHENEVER_CURSOR_SQL_ORDER = "SQLW";

	// Predefined access types
	static final String ALIM_VALUE = "R1";
	static final String CALL_VALUE = "R2";
	static final String RETC_VALUE = "R3";
	static final String EXTRACT_METHOD_VALUE = "EX";
	static final String ACCESS_TYPE_CL = "CL";
	static final String ACCESS_TYPE_D = "D";
	static final String ACCESS_TYPE_EB = "EB";
	static final String ACCESS_TYPE_R = "R";
	static final String ACCESS_TYPE_RA = "RA";
	static final String ACCESS_TYPE_RN = "RN";
	static final String ACCESS_TYPE_RU = "RU";
	static final String ACCESS_TYPE_RU_CS = "RU";
	static final String ACCESS_TYPE_RW = "RW";
	static final String ACCESS_TYPE_P = "P";
	static final String ACCESS_TYPE_UN = "UN";
	static final String ACCESS_TYPE_W = "W ";
	static final String ACCESS_TYPE_DC = "DC";
	static final String ACCESS_TYPE_DLI_1 = "1";
	static final String ACCESS_TYPE_DLI_2 = "2";
	static final String ACCESS_TYPE_DLI_3 = "3";

	// Commands
	final static String[] DIALOG_FUNCTIONS = new String[] { "F20", "F25", "F30", "F35", "F60", "F65", "F80" };

	// Predefined access type values
	static final String[] PREDEFINED_ACCESS_TYPES_VALUES = { ALIM_VALUE, CALL_VALUE, RETC_VALUE, ACCESS_TYPE_CL,
			ACCESS_TYPE_D, ACCESS_TYPE_EB, ACCESS_TYPE_R, ACCESS_TYPE_RA, ACCESS_TYPE_RN, ACCESS_TYPE_RU,
			ACCESS_TYPE_RW, ACCESS_TYPE_P, ACCESS_TYPE_UN, ACCESS_TYPE_W, ALIM_VALUE, CALL_VALUE, RETC_VALUE,
			ACCESS_TYPE_DLI_1, ACCESS_TYPE_DLI_2, ACCESS_TYPE_DLI_3 };

	// Parameters
	static final String[] PARAMS$ = { "$0", "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9", "$A", "$B", "$C",
			"$D", "$E", "$F", "$G", "$H", "$I", "$J" };
	/**
	 * Holds the first ten entries of PARAMS$, "$0" to "$9"; PARAMS$ continues with "$A" to "$J",
	 * for 20 entries in all.
	 */
	static final String[] PARAMS$LEVEL = { "$0", "$1", "$2", "$3", "$4", "$5", "$6", "$7", "$8", "$9" };

	// Logical view and logical access processes
	static final String[] LOGICAL_VIEW_PROCESS = {"BEGV" 
		, "CCNX"
		, "CHKD"
		, "CHUP"
		, "CLOS"
		, "DCNX"
		, "ENDV"
		, "ERRV"
		, "LOCK"
		, "OPEN"
		, "SELC"
		, "TRDT"
		, "TRER"
		, "TRVW"
		, "UNLK"
		, "USER"
	};
	
	static final String[] LEVEL_SQL_PROCESS = {"SQLD"
		, "SQLW"
	};
	static final String[] LOGICAL_ACCESS_PROCESS = {"SLCT"
		, "CHCK"
		, "UPDT"
	};
	/**
	 * Possible values for a function model pattern
	 * 
	 */
	public enum FunctionModelPatternValues {
		/**
		 * The enum is implicitly static, so its constants are used without an instance of any
		 * implementing class.
		 */
		NO_SPECIFIC_PATTERN,
		DIALOG_PATTERN,
		SERVER_PATTERN
	};

	static final String[] SERVICES_CHUP = {"SRVE"
		, "SRVL"
		, "SRVM"
		, "SRVT"
		, "SRVX"
	};
	static final String[] CATEG = {"CATA"
		, "CATR"
		, "CATT" 
	};
	/**
	 * Repeats the three CATEG codes in the same order and adds "CATZ".
	 */
	static final String[] CATEG_CHUP_SELC = {"CATA"
		, "CATR"
		, "CATT"
		, "CATZ"
	};
	
}
