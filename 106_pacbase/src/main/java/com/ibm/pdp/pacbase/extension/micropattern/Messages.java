/*
 * Holds the localized message texts used by the micro-pattern handlers, loaded through Eclipse
 * NLS. When the class is first used, the static initializer calls NLS.initializeMessages, which
 * reads the properties bundle named by BUNDLE_NAME. Each public static String field is then set
 * from the bundle key with exactly the same name. Callers read the fields directly; the private
 * constructor keeps the class from being instantiated.
 */
package com.ibm.pdp.pacbase.extension.micropattern;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	"5725-H03\n" +  //$NON-NLS-1$
	"(C) Copyright IBM Corp. 2010, 2021.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The base name resolves to a messages.properties file in this package, with locale-specific
	 * variants tried first.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.extension.micropattern.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match its properties key character for character; renaming a field
	 * without renaming its key leaves the field with NLS's missing-message text instead of the
	 * translation.
	 */
	public static String MicroPatternHandler_INVALID_OPERANDE_VALUE;
	public static String MicroPatternHandler_INVALID_OPERANDE_NUMBER;
	public static String MicroPatternHandler_WRONG_INDENT;
	public static String MicroPatternHandler_WRONG_PREFIX;
	public static String MicroPatternHandler_WRONG_SEGINPGM;
	public static String MicroPatternHandler_SYNTAX_CONVERSION_FAILURE;	
	public static String AbstractBaseMicroPatternHandler_INVALID_CHILD_LOCATION;
	public static String AbstractBaseMicroPatternHandler_SUBLINK_LABEL;
	public static String AbstractBaseMicroPatternHandler_USER_SECTION_MERGING;
	public static String COMicroPatternHandler_INEFFECTIVE_MICRO_PATTERN;
	public static String COMicroPatternHandler_INVALID_SPECIFIC;
	public static String WFMicroPatternHandler_MANDATORY_DSL_PARAMETER_VALUE;
	public static String WFMicroPatternHandler_WRONG_DATASTRUCTURE_VALUE;
	public static String WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE;
	public static String WFMicroPatternHandler_WRONG_DES_PARAMETER_VALUE_ORGT;
	public static String WFMicroPatternHandler_WRONG_DSP_PARAMETER_VALUE;
	public static String WFMicroPatternHandler_WRONG_FOR_PARAMETER_VALUE;
	public static String WFMicroPatternHandler_WRONG_LEV_PARAMETER_VALUE;
	public static String WFMicroPatternHandler_WRONG_SEGMENT_VALUE;
	public static String WIESMicroPatternHandler_UNKNOWN_DATA_ELEMENT_CODE;
	public static String WIESMicroPatternHandler_NO_DATA_ELEMENT_CALL;
	public static String MicroPatternHandler_NO_GENERATION;
	public static String MicroPatternHandler_UNKNOWN_ERROR;
	public static String MicroPatternHandler_INVALID_LOCATION;
	public static String MicroPatternHandler_OPERANDE_NOT_COMPLIANT;
	public static String MicroPatternHandler_OPERANDE_NOT_FOUND;
	public static String GTMicroPatternHandler_LEVEL_IN_OPERANDE_NOT_FOUND;
	public static String GTMicroPatternHandler_LEVEL_ON_TWO_CHARACTERS;
	public static String DateAndTimeMicroPattern_FUNCTION_IN_SPECIFIC;
	public static String DateAndTimeMicroPattern_TOO_MUCH_PARAMETER;
	public static String ERUMicroPatternHandler_TOO_MUCH_PARAMETER;
	public static String DAOMicroPatternHandler_TOO_MUCH_PARAMETER;
	public static String SimpleGxxMicroPatternHandler_TOO_MUCH_PARAMETER;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Constructor.
	 */
	private Messages() {
		// Do nothing
	}
}
