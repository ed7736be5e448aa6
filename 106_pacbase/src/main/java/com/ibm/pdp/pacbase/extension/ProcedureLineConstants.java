/*
 * Holds the shared vocabulary for reading procedure lines: fixed column offsets, integer codes for
 * edit requests, line states, tag kinds and cursor positions, and the label names and suffix
 * tables that tags are matched against. ServerTags implements this interface and reads the server
 * arrays directly. Its checks always expect an 'F' followed by four characters whose zone check
 * covers indices 1 to 5. They then look for a table suffix starting at index 5 and require the tag
 * length to end exactly where that suffix ends.
 */
package com.ibm.pdp.pacbase.extension;

public interface ProcedureLineConstants 
{
	public static final String ERROR_ICON 		= "icons/nodesview/error.gif";
	public static final String WARNING_ICON 	= "icons/nodesview/warning.gif";
	public static final int width 			= 340;
	public static final int height 			= 200;
	
	public static final String  copyright =
"""
Licensed Materials - Property of Acme
5724-T07
(C) Copyright Acme Corp. 2010, 2011.   All rights reserved.
US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."""; 
	public static final String starArobaceBEFORE = "*@BEFORE";
	public static final String starArobaceREPLACE = "*@REPLACE";
	public static final String starArobaceAFTER = "*@AFTER";
	/**
	 * START_LENGTH, POS_COMM and COLUMN_COMMENT share the value 6, and POS_LABEL and COLUMN_LABEL
	 * share 7. ServerTags cuts tags with substring(7, ...), the same offset as POS_LABEL, so both
	 * must change together.
	 */
	public static final int START_LENGTH = 6;	
	public static final int POS_COMM	= 6;
	public static final int POS_LABEL	= 7;
	public static final int POS_VERB	= 17;
	public static final int POS_END_VERB= 72;
	public static final int POS_END_LINE= 78;

	public static final int COLUMN_COMMENT = 6;	
	public static final int COLUMN_LABEL = 7;	

	
	public static final String Proc					=  "PROCEDURE";	
	public static final String ProcDiv					=  "PROCEDURE-DIVISION";	
	// types of edition requests
	public static final int RELATIVE_BEFORE	= 0;
	/**
	 * Each block below is numbered from its own base, so values repeat across blocks (3 is
	 * ADD_BEGIN, FUNCTION, TAG_FUNC_NOTE and NEXT_IS_SUB1). A code therefore means something only
	 * next to the block it came from.
	 */
	public static final int RELATIVE_REPLACE= 1;
	public static final int RELATIVE_AFTER	= 2;
	public static final int ADD_BEGIN		= 3;
	public static final int ADD_AFTER_COMMENT		= 4;
	public static final int ADD_FUNCTION		= 5;
	public static final int ADD_SUB_FUNCTION	= 6;
	public static final int INSERT_SUB_FUNCTION	= 7;
	public static final int INSERT_SUB_FUNCTION_AFTER_LINE	= 8;
	public static final int INSERT_SUB_FUNCTION_AFTER_POINT	= 9;
	public static final int INSERT_SUB_FUNCTION_AFTER_COMMENT	= 10;
	public static final int INSERT_SUB_FUNCTION_AFTER_CURSOR	= 11;
	public static final int ENCAPSULATE_SUB_FUNCTION	= 12;

	/**
	 * A string sentinel for a value not yet set; it compares only by content.
	 */
	public static final String notInit 				= "notInit"; 
	
	// status of procedure line
	  
	public static final int NO_INSERTION_FOUND	= -1; 
	/**
	 * NO_INSERTION_FOUND is -1, so the line states run from -1 to 10 with no gaps.
	 */
	public static final int NOTHING 			= 0; 
	public static final int FUNCTION_FOUND		= 1; 
	public static final int END_FUNCTION_FOUND	= 2; 
	public static final int FUNCTION			= 3; 	
	public static final int END_FUNCTION		= 4; 
	public static final int END_SUB_FUNCTION_FOUND		= 5; 
	public static final int SUB_FUNCTION_FOUND	= 6;  
	public static final int SUB_FUNCTION		= 7;
	public static final int END_SUB_FUNCTION	= 8; 
	public static final int TAG					= 9; 
	public static final int LABEL				= 10; 
	
	// types of tags
	public static final int TAG_OUTSIDE_PROC			= -1;
	/**
	 * TAG_OUTSIDE_PROC is -1, so the tag kinds run from -1 to 22; TAG_OTHER is the highest code.
	 */
	public static final int TAG_PROC					= 0;
	public static final int TAG_FUNC_1STLEVEL_2LETTERS	= 1;
	public static final int TAG_SUB_2NDLEVEL_4LETTERS	= 2;
	public static final int TAG_FUNC_NOTE				= 3;
	public static final int TAG_SUB_NOTE				= 4;
	public static final int TAG_SUB_1STLEVEL_4LETTERS	= 5;
	public static final int TAG_SUB_2NDLEVEL_3LETTERS	= 6;
	public static final int TAG_SUB_2NDLEVEL_VARIABLE	= 7;
	public static final int TAG_SUB_3RDLEVEL_VARIABLE	= 8;
	public static final int TAG_SUB_NTHLEVEL_VARIABLE	= 9;
	public static final int TAG_ITER					= 10;
	public static final int TAG_LABEL_ONLY				= 11;
	public static final int TAG_HEAD_FUNC_DETAILED		= 12;
	public static final int TAG_FUNC_DETAILED			= 13;
	public static final int TAG_HEAD_SUB_DETAILED		= 14;
	public static final int TAG_SUB_DETAILED			= 15;
	public static final int TAG_SUB_MACRO				= 16;
	public static final int TAG_SERVER_FUNC				= 17;
	public static final int TAG_SERVER_SUB				= 18;
	public static final int TAG_SERVER_SUB3LEVEL		= 19;
	public static final int TAG_SERVER_SUB4LEVEL		= 20;
	public static final int TAG_SERVER_SUB5LEVEL		= 21;
	public static final int TAG_OTHER					= 22;

	// types of positions of cursor relative  to tags
	public static final int NO_NEXT			= 0;
	public static final int NEXT_IS_FUNC	= 1;
	public static final int NEXT_IS_SUB		= 2;
	public static final int NEXT_IS_SUB1	= 3;
	public static final int NEXT_IS_SERVER_FUNC	= 4;
	public static final int NEXT_IS_SERVER_SUB		= 5;

	public static final String[] reservedFunctions = {"05", "20"};
	/**
	 * "20" appears in both reservedFunctions and this list.
	 */
	public static final String[] functionsWithSeveralSubLevels = {"20", "25", "35", "60"};
	public static final char[] categories = {'A', 'R', 'Z'};

	public static final String Exit			= "EXIT.";
	public static final String F39 			= "F3999";	
	public static final String F69 			= "F6999";	
	public static final String F90 			= "F9099";	

	/**
	 * Each name here equals its F-prefix joined to a suffix defined below, e.g. F39 + iterFI gives
	 * "F3999-ITER-FI".
	 */
	public static final String F39iterFI 		= "F3999-ITER-FI";	
	public static final String F39iterFT 		= "F3999-ITER-FT";	
	public static final String F39FN 		= "F3999-FN";	
	
	public static final String F69iterFI 		= "F6999-ITER-FI";	
	public static final String F69iterFT 		= "F6999-ITER-FT";	
	public static final String F69FN 		= "F6999-FN";	
	
	public static final String F90iterFN 		= "F9099-ITER-FN";	
	
	public static final String Recep 		= "END-OF-RECEPTION";	
	public static final String Disp 		= "END-OF-DISPLAY";	
	public static final String Fend 		= "FEND-PGM";	
	public static final String F80Help 		= "F80-HELP-";		
	public static final String F80Beg 		= "F80-";	
	public static final String[] F80Ends 	= {"-R", "-RA", "-RU", "-RN", "-RW", "-P"
										 , "-W", "-D", "-UN", "-CL", "-1", "-2", "-3"};
	public static final String[] F80ServerEnds 	= {"-ALIM", "-CALL", "-RETC"};
	/**
	 * F80OK and OK hold the same text "F80-OK", and F80Beg and F80Tiret both hold "F80-".
	 */
	public static final String F80OK 		= "F80-OK";	
	public static final String F80KO 		= "F80-KO";	
	public static final String F80FN 		= "F8099-FN";	
	
	public static final String F80Tiret = "F80-";	
	public static final String F80ssss = "F80-ssss";	
	public static final String F80VWER = "F80-VWER";	
	public static final String F80ER = "F80-ER";	
	public static final String OKKO = "F80-OKKO";			
	public static final String OK 		= "F80-OK";	
	public static final String iterFI 		= "-ITER-FI";	
	public static final String iterFT 		= "-ITER-FT";	
	public static final String iterFN 		= "-ITER-FN";
	// server functions
	public static final String[] serverFunc 	= { "SERVER"
												, "SQL"
												, "SERVER-END"
												};
	/**
	 * isServerFunction accepts "F" plus four characters plus one of these. For example,
	 * "FA001-TRDT" has its suffix at index 5 and a length of 5 + 5 = 10.
	 */
	public static final String[] serverTiretFunc 	= { "-TRDT"
													, "-TRVW"
													, "-CHCK"
													, "-CHKD"
													, "-UPDT"
													, "-SLCT"
													};

	/**
	 * Matched whole after the leading 'F', at index 1 with length 1 + entry length, e.g.
	 * "FSQL-WHENEVER". serverFunc is matched the same way.
	 */
	public static final String[] serverSub 	= { "SERVER-STRVIEW"
												, "SQL-WHENEVER"
												};
	public static final String   	serverFirstFunc = "SERVER";
	public static final String   	serverFirstSub = "SERVER-STRVIEW";
	public static final String   	serverFirstEnd = "SERVER-BEG";
	public static final String   	serverEndFuncAndSub = "FSERVER-BEG-FN";
	/**
	 * Accepted when the tag starts "F" plus this prefix and four trailing characters pass the zone
	 * check. That gives "F" + 10 + 4 = 15 characters, the 10 + 3 + 2 the code checks.
	 */
	public static final String[] 	serverSubTiret = { "SQL-CURSR-"
													};
/**
 * Single-suffix subfunctions, e.g. "FA001-BEGV".
 */
public static final String[] serverTiretSub 	= { "-BEGV"
												, "-CHUP"
												, "-LOCK"
												, "-UNLK"
												, "-SELC"
												, "-USER"
												, "-ERRV"
												, "-ENDV"
												};
	/**
	 * Alone after the five-character head, e.g. "FA001-TRDT-CATR" (length 15), these make a
	 * subfunction. isServerSub3LevelFunction also accepts one more "-KEY" after them, if the key
	 * is not "PROC". isServerSub4LevelFunction takes a key plus a suffix from the 4-level list.
	 */
	public static final String[] serverTiretBisSub 	= { "-TRDT-CATR"
													, "-TRVW-CATR"
													, "-CHCK-CATR"
													, "-CHKD-CATR"
													, "-UPDT-CATR"
													, "-SLCT-CATR"
													, "-SLCT-CATT"
													, "-TRDT-CATA"
													, "-TRVW-CATA"
													, "-CHCK-CATA"
													, "-CHKD-CATA"
													, "-UPDT-CATA"
													, "-SLCT-CATA"
													};

/**
 * Each entry alone gives a 3-level tag such as "FS001-CHUP-CATR". It is also the required middle
 * for the 4-level and 5-level checks.
 */
public static final String[] serverTiretSub3Level = { "-CHUP-CATR"
													, "-SELC-CATR"
													, "-CHUP-CATA"
													, "-SELC-CATA"
													};
/**
 * Appended after a 3-level middle: "FS001-CHUP-CATR-SRVE" is 5 + 10 + 5 = 20 characters.
 */
public static final String[] serverTiretEndSub4Level = { "-SRVE"
													, "-SRVL"
													, "-SRVM"
													, "-SRVT"
													, "-SRVX"
													, "-SRVA"
													, "-ERR"
													};
/**
 * Appended after a 4-level tag: "FS001-CHUP-CATR-SRVE-INIT" is 25 characters.
 */
public static final String[] serverTiretEndSub5Level = { "-INIT"
													, "-SELC"
													, "-CHCK"
													, "-TRAN"
													, "-UPDT"
													, "-DONE"
													};
}
