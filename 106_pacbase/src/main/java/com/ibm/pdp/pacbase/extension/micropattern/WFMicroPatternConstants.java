/*
 * Holds the string and char constants for the WF micro-pattern: its identifier, the names of its
 * input parameters, variant codes, labels, tag names and context attribute keys.
 * WFMicroPatternFilter implements this interface, so these names are in scope there without
 * qualification. That filter matches micro-patterns against MPWF_IDENTIFIER and rewrites the
 * PARAM_SEL attribute. Only the string or char value matters at run time, so changing a value
 * changes what is matched or looked up, while renaming a constant does not.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

/**
 * MicroPattern WF constants
 */
public interface WFMicroPatternConstants {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2010, 2021.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	

	/**
	 * WFMicroPatternFilter.filters compares this with each micro-pattern id. Only matching
	 * patterns get their analyzer parameters copied into attributes and their SEL attribute
	 * trimmed.
	 */
	public static final String MPWF_IDENTIFIER = "WF"; //$NON-NLS-1$
	
	//-------- In parameters -----------------------------------------------------------
	public static final String PARAM_DSL 			= "DSL";				// DSL name
	public static final String PARAM_DSP 			= "DSP";				// DSP name
	/**
	 * WFMicroPatternFilter keeps only the text before an equals sign in this attribute when the
	 * sign sits past index 2. For example, ABCD=X becomes ABCD, while AB=X stays whole because its
	 * sign is at index 2.
	 */
	public static final String PARAM_SEL 			= "SEL";				// Selection
	public static final String PARAM_FOR 			= "FOR";				// UserArea
	public static final String PARAM_LEV 			= "LEV";				// maximum level
	public static final String PARAM_ORG 			= "ORG";				// Organization to generate
	public static final String PARAM_DES 			= "DES";				// Description
	public static final String PARAM_SSC 			= "SSC";				// Skip Segments Code
	public static final String PARAM_BLC 			= "BLC";				// Bottom Line Content (CAS comment)
	public static final String PARAM_GRP 			= "GRP";				// Global Parameters
	public static final String PARAM_PLT 			= "PLT";				// Printer Line Types
	public static final String PARAM_PFX 			= "PFX";				// Prefix for D and L Var names
	public static final String PARAM_SIP 			= "SIP";				// Companion Dialog Code for v5LA
	/**
	 * Variants are single chars rather than strings, so compare them with == against a char value.
	 */
	public static final char   VARIANT_3			='3';					// VARIANT-3
	public static final char   VARIANT_4			='4';					// VARIANT-4
	public static final char   VARIANT_Q			='Q';					// VARIANT-Q
	public static final String MSP_ATTRIBUTE 		= "msp";				// Name of the msp attribute
	public static final String MSP_HIDDEN_ATTRIBUTE	= "hidden";				// Value for the msp hidden attribute
	
	public static final String PARAM_SDSEL 					= "SDSEL";				// All datas of input datastructures from this segments
	public static final String PARAM_SAVESEL 				= "SAVESEL";				// Group intermediate, keys, workfile and file counters
	public static final String PARAM_GENERATE_SDBEGINNING 				= "GENERATE_SDBEGINNING";
	public static final String SQL_SEGMENT_PREFIX		="V"; 
	public static final String DB2_KEY_PREFIX			="L"; 
	public static final String WF_DATAS_SEGMENT_ID		="WF_DATAS_SEGMENT_ID"; 
	
	public static final String DESCR_OPTION = "DESCR=ALL"; //$NON-NLS-1$
	
	// Usages
	public static final String TYPE_LENGTH_DECL = "lengthDecl"; //$NON-NLS-1$
	public static final String LABEL_EM00 = "5-EM00";
	public static final String LABEL_LE00 = "5-LE00";
	public static final String LABEL_K50M = "K50M";
	public static final String LABEL_LTH = "-LTH";

	public static final String TAG_BEGIN_SQL = "BEGINSQL";
	public static final String TAG_END_SQL = "ENDSQL";
	
	public static final String LABEL_TALLI 					= "TALLI"; //$NON-NLS-1$
	
	public static final String 	TAG_COND_VARIABLES="CONDITIONAL-VARIABLES"; 	//$NON-NLS-1$
	public static final String TAG_FILE_COUNTERS="FILE-COUNTERS"; 	//$NON-NLS-1$
	public static final String TAG_CAT_TAB="CAT-TAB";
	public static final String TAG_REPOR_VAR="REPORT-VAR";
	
	//-------------------------------------------------------------------
	public static final String TAG_LABEL="LABEL";
	public static final String TAG_INDEXES="INDEXES"; 
	public static final String TAG_INDEXES_AUTO="INDEXES-AUTO"; 

	// ----------------------------------------------
	public static final String TAG_AFTER_INDEX					= "AFTER-INDEX"; 	//$NON-NLS-1$
	public static final String TAG_COMMUNICATION_MONITOR 	= "COMMUNICATION-MONITOR"; //$NON-NLS-1$
	public static final String TAG_DFHAID 					= "DFHAID"; //$NON-NLS-1$
	public static final String TAG_FIRST_ON_SEGMENT 			= "FIRST-ON-SEGMENT"; //$NON-NLS-1$
	public static final String TAG_INDEX						= "AA200"; //$NON-NLS-1$
	public static final String TAG_LINKAGE 					= "LINKAGE"; //$NON-NLS-1$
	public static final String TAG_ORGANIZATION				= "AA351"; //$NON-NLS-1$
	public static final String TAG_PFKEYS_TABLE 				= "PFKEYS-TABLE"; //$NON-NLS-1$
	public static final String TAG_STOPFIELDS 				= "STOP-FIELDS"; //$NON-NLS-1$
	public static final String TAG_TABLE_OF_ATTRIBUTES 		= "TABLE-OF-ATTRIBUTES"; //$NON-NLS-1$
	public static final String TAG_VINFO 						= "V-INFO"; //$NON-NLS-1$

	public static final String     SQL_INDICATORS       	= "-SQL-INDICATORS";
	
	public static final String TAG_USER_AREA = "USERS-AREAS";
	public static final String TAG_PROCEDURE = "PROCEDURE";

	/**
	 * A complete COBOL source line, not a tag name. Its leading spaces and closing period are part
	 * of the value.
	 */
	public static final String TEXT_INDEXES= "       01   INDICES COMPUTATIONAL-1.";
			
	/**
	 * Keys for attributes kept in a processing context. A reader and a writer only meet on the
	 * same attribute when they use the same key value.
	 */
	public static final String CTX_ATTRIBUTE_FIRST_MP_ORG = "firstMacroOrg";
	public static final String CTX_ATTRIBUTE_LAST_MP_ORG = "lastMacroOrg";
	public static final String CTX_ATTRIBUTE_LIST_MP_ORG = "listMPOrg";
	public static final String CTX_ATTRIBUTE_CTX_GEN_WF = "contextGenerationForWF";
	public static final String CTX_ATTRIBUTE_CTX_ORG_WF = "contextGenerationForWF";
	public static final String CTX_ATTRIBUTE_NEW_PARAMETERS = "newParametersForWF";
	
}
