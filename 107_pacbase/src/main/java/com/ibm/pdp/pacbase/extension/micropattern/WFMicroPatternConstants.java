/*
 * Gathers the fixed string and char values that the WF micro-pattern code looks up by name. These
 * are its identifier, parameter codes, variant letters, attribute and context keys, and the tag
 * and label names that locate COBOL sections. It has no methods. As interface fields, every value
 * is implicitly public, static and final, so any class implementing the interface can use them
 * unqualified.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * Constants for WF.
 * 
 */
public interface WFMicroPatternConstants {
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2010, 2019.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	// Pattern identifier
	public static final String MPWF_IDENTIFIER = "WF";
	
	// Micro-Pattern Parameters
	public static final String PARAM_DSL = "DSL";
	/**
	 * DSL and DSP are the micro-pattern parameters; the wizard parameters below form a separate
	 * group of three-letter codes.
	 */
	public static final String PARAM_DSP = "DSP";
	 
	// Wizard Parameter
	public static final String PARAM_SEL = "SEL";
	public static final String PARAM_FOR = "FOR";
	public static final String PARAM_LEV = "LEV";
	public static final String PARAM_ORG = "ORG";
	public static final String PARAM_DES = "DES";
	public static final String PARAM_SSC = "SSC";
	public static final String PARAM_BLC = "BLC";
	public static final String PARAM_GRP = "GRP";
	public static final String PARAM_PLT = "PLT";
	public static final String PARAM_PFX = "PFX";
	
	// Variant
	public static final char VARIANT_3 = '3';
	/**
	 * Variants are char values, so they match a single character with == rather than through
	 * String.equals.
	 */
	public static final char VARIANT_4 = '4';
	public static final char VARIANT_Q = 'Q';
	
	// Input parameter
	public static final String MSP_ATTRIBUTE = "msp";
	/**
	 * Key and value used for input attributes; the keys below follow the same plain-string form.
	 */
	public static final String MSP_HIDDEN_ATTRIBUTE = "hidden";
	public static final String PARAM_SDSEL = "SDSEL";
	public static final String PARAM_SAVESEL = "SAVESEL";
	public static final String PARAM_GENERATE_SDBEGINNING = "GENERATE_SDBEGINNING";
	public static final String SQL_SEGMENT_PREFIX = "V";
	public static final String DB2_KEY_PREFIX = "L";
	public static final String WF_DATAS_SEGMENT_ID = "WF_DATAS_SEGMENT_ID";
	/**
	 * Holds a whole key=value option, DESCR set to ALL, rather than a bare parameter code.
	 */
	public static final String DESCR_OPTION = "DESCR=ALL";
	public static final String TAG_BEGIN_SQL = "BEGINSQL";
	/**
	 * Paired with TAG_BEGIN_SQL to bound a block by a begin and an end marker.
	 */
	public static final String TAG_END_SQL = "ENDSQL";
	public static final String LABEL_TALLI = "TALLI";
	
	// LOCATION
	// Screen Program/declarations
	public static final String TAG_COND_VARIABLES = "CONDITIONAL-VARIABLES";
	public static final String TAG_FILE_COUNTERS = "FILE-COUNTERS";
	public static final String TAG_CAT_TAB = "CAT-TAB";
	public static final String TAG_REPOR_VAR = "REPORT-VAR";
	public static final String TAG_LABEL = "LABEL";
	public static final String TAG_INDEXES = "INDEXES";
	public static final String TAG_INDEXES_AUTO = "INDEXES-AUTO";
	/**
	 * Begins with a hyphen, unlike the tags around it, so it reads as a name fragment rather than
	 * a full tag, like LABEL_LTH.
	 */
	public static final String SQL_INDICATORS = "-SQL-INDICATORS";
	public static final String TAG_USER_AREA = "USERS-AREAS";
	// Screen program/actions
	public static final String TAG_PROCEDURE = "PROCEDURE";
	
	/**
	 * Seven leading spaces place the level number 01 in column 8, where COBOL fixed format starts
	 * area A.
	 */
	public static final String TEXT_INDEXES = "       01   INDICES COMPUTATIONAL-1.";
	
	public final static String CTX_ATTRIBUTE_FIRST_MP_ORG = "firstMacroOrg";
	public final static String CTX_ATTRIBUTE_LAST_MP_ORG = "lastMacroOrg";
	public final static String CTX_ATTRIBUTE_LIST_MP_ORG = "listMPOrg";
	
	public final static String CTX_ATTRIBUTE_CTX_GEN_WF = "contextGenerationForWF";
	public final static String CTX_ATTRIBUTE_CTX_ORG_WF = "contextGenerationForWF";
	public final static String CTX_ATTRIBUTE_NEW_PARAMETERS = "newParametersForWF";
	
	public final static String TYPE_LENGTH_DECL = "lengthDecl";
	
	public final static String LABEL_EM00 = "5-EM00";
	public final static String LABEL_LE00 = "5-LE00";
	public final static String LABEL_K50M = "K50M";
	public final static String LABEL_LTH = "-LTH";
	public final static String TAG_AFTER_INDEX = "AFTER-INDEX";
	public final static String TAG_COMMUNICATION_MONITOR = "COMMUNICATION-MONITOR";
	public final static String TAG_DFHAID = "DFHAID";
	public final static String TAG_FIRST_ON_SEGMENT = "FIRST-ON-SEGMENT";
	/**
	 * TAG_INDEX and TAG_ORGANIZATION hold label codes, AA200 and AA351, rather than descriptive
	 * words like the neighbouring tags.
	 */
	public final static String TAG_INDEX = "AA200";
	public final static String TAG_LINKAGE = "LINKAGE";
	public final static String TAG_ORGANIZATION = "AA351";
	public final static String TAG_PFKEYS_TABLE = "PFKEYS-TABLE";
	public final static String TAG_STOPFIELDS = "STOP-FIELDS";
	public final static String TAG_TABLE_OF_ATTRIBUTES = "TABLE-OF-ATTRIBUTES";
	public final static String TAG_VINFO = "V-INFO";
	
}
