/*
 * Holds shared constants for the MIA conversion: tag names for the generated tag tree, property
 * keys attached to lines and tags, micro-pattern comment markers, the CRLF separator, SQL
 * declare-section lines and JUnit markers. Fields of an interface are implicitly public, static
 * and final, so implementers such as MIA3File use them directly.
 */
package com.ibm.pdp.pac.migration.help.mia;

/**
 * MIA Constants
 */
public abstract interface MIAConstants {

	static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2012, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	static final String TAG_Root = "Root";
	static final String TAG_Entity = "ENTITY_";

	public static final String PROPERTY_Model = "model"; //$NON-NLS-1$
	public static final String PROPERTY_MSP = "msp"; //$NON-NLS-1$
	public static final String PROPERTY_MP = "mp"; //$NON-NLS-1$
	/**
	 * Same text as the "level" literal that MIA3File passes to addProperty.
	 */
	public static final String PROPERTY_LEVEL = "level"; //$NON-NLS-1$
	public static final String PROPERTY_REF_MIA = "refMIA"; //$NON-NLS-1$
	public static final int MP_DECLARATION_LENGTH = 8;

	/**
	 * Six spaces and then '*' put the comment indicator in COBOL column 7. The last character of
	 * MP_BEGIN and MP_END equals MP_BEGIN_CHARACTER_EXTR and MP_END_CHARACTER_EXTR respectively.
	 */
	public static final String MP_BEGIN = "      *\u00F4";
	public static final String MP_END = "      *\u00EE";
	/**
	 * Unlike the extracted begin character, this marker is a plain "!".
	 */
	public static final String MP_BEGIN_CHARACTER = "!";
	public static final char MP_BEGIN_CHARACTER_EXTR = '\u00F4';
	public static final char MP_END_CHARACTER_EXTR = '\u00EE';

	/**
	 * Lines are joined with CRLF, not the platform separator.
	 */
	public static final String NEW_LINE = "\r\n";

	public static final String PATTERN = "pattern";

	/* Tags */
	public static final String TAG_CONFIGURATION = "CONFIGURATION";
	/**
	 * MIA3File assigns this tag to working lines whose G0, GA and GB are all blank.
	 */
	public static final String TAG_CONSTANTS = "CONSTANTS";
	public static final String TAG_DATA = "DATA";
	public static final String TAG_FILESEC = "FILESEC";
	public static final String TAG_ENVIRONMENT = "ENVIRONMENT";
	public static final String TAG_FILE = "FILE";
	public static final String TAG_GENERATED_WORKING = "GENERATED-WORKING";
	public static final String TAG_IOSEC_FILECTRL = "IOSEC-FILECTRL";
	public static final String TAG_SPECIAL_NAMES = "SPECIAL-NAMES";
	public static final String TAG_WORKING = "WORKING";
	public static final String TAG_WSS_BEGIN = "WSS-BEGIN";
	/**
	 * MIA3File opens this tag at most once per working section, guarded by topF34.
	 */
	public static final String TAG_WSS_CONTINUATION = "WSS-CONTINUATION";
	public static final String TAG_LINKAGE = "LINKAGE";
	public static final String TAG_PROCEDURE = "PROCEDURE";
	public static final String TAG_BEGINSQL = "BEGINSQL";
	public static final String TAG_ENDSQL = "ENDSQL";

	/** Constants used to format the COBOL DCL for SQL/DB2 with PDP marks */
	public static final String COBOL_BEGINSQL_FIRST_LINE = "EXEC SQL BEGIN DECLARE SECTION END-EXEC.";
	/**
	 * The three spaces after END make this line the same length as the BEGIN line.
	 */
	public static final String COBOL_ENDSQL_FIRST_LINE = "EXEC SQL END   DECLARE SECTION END-EXEC.";

	public static final String JUNIT_IN_PROGRESS = "JUNIT_IN_PROGRESS";
	public static final String JUNIT_CONSTANT_IN_COBOL_FILE = "CONSTANTES ECRASEES POUR TEST JUNIT";
	public static final String MIA_LABEL_DUPLICATE = "-duplicate";

}
