package com.ibm.pdp.mdl.kernel.util;

import org.eclipse.osgi.util.NLS;

/**
 * 
 * Messages class defines constants for various kernel Strings.
 *
 */
public class KernelLabel {

	/**
	 * Class initialization replaces these initial values with the bundle messages, because the
	 * static block runs after the field initializers above it.
	 */
	public static String _DATA_ELEMENT_TYPE="_DATA_ELEMENT_TYPE"; //$NON-NLS-1$
	public static String _DATA_AGGREGATE_TYPE="_DATA_AGGREGATE_TYPE"; //$NON-NLS-1$
	public static String _DATA_UNION_TYPE="_DATA_UNION_TYPE"; //$NON-NLS-1$
	public static String _DATA_UNIT_TYPE="_DATA_UNIT_TYPE"; //$NON-NLS-1$
	
	/**
	 *  FloatingLabelEntity radical for entity type defined in model scope
	 */
	public static String _FLOATING_RADICAL_ENTITY_TYPE="_FLOATING_RADICAL_ENTITY_TYPE"; //$NON-NLS-1$

	/**
	 * constant for Unresolved resource
	 */
	public static String _UNRESOLVED_RESOURCE="_UNRESOLVED_RESOURCE"; //$NON-NLS-1$

	/**
	 *  missing reference
	 */
	public static String _MISSING_REFERENCE="_MISSING_REFERENCE"; //$NON-NLS-1$

	/**
	 * constant for MalformedURL exception
	 */
	public static String _MALFORMED_URL="_MALFORMED_URL"; //$NON-NLS-1$

	/**
	 * constant for positive xsd:int 
	 */
	public static String _POSITIVE="_POSITIVE"; //$NON-NLS-1$

	/**
	 * constant for xsd:int >= 1
	 */
	public static String _GREATER_EQUAL="_GREATER_EQUAL"; //$NON-NLS-1$
	
	/**
	 * constant for positive and less than 20 xsd:int 
	 */
	public static String _POSITIVE_AND_LESS_EQUAL_20="_POSITIVE_AND_LESS_EQUAL_20"; //$NON-NLS-1$

	/**
	 * constant for null or less than 20 xsd:int 
	 */
	public static String _NULL_AND_LESS_EQUAL_20="_NULL_AND_LESS_EQUAL_20"; //$NON-NLS-1$

	public static String _GREATER_EQUAL_SUM="_GREATER_EQUAL_SUM"; //$NON-NLS-1$

	/**
	 * constant for xsd:int >= 0
	 */
	public static String _GREATER_EQUAL_0 ="_GREATER_EQUAL_0"; //$NON-NLS-1$

	/**
	 * constant for xsd:int > 0
	 */
	public static String _GREATER_0 ="_GREATER_0"; //$NON-NLS-1$

	static {
		// bind all declared constants to message values
		NLS.initializeMessages(KernelLabel._BUNDLE_NAME, KernelLabel.class);
	}
	
	/**
	 * The key is used as the message pattern itself and is not looked up, so pass a bound field
	 * such as _INVALID_VALUE rather than its name.
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}
	
	/**
	 * Placeholders {0}, {1}… in the pattern are filled from the array in order. For example,
	 * "Value {0} exceeds {1}" with {"25", "20"} gives "Value 25 exceeds 20".
	 */
	public static String getString(String key, Object[] object) {
		return NLS.bind(key, object);
	}

	/**
	 * Constants for validation kernel messages
	 */
	public static String _DATA_AGGREGATE_UNIQUE_NAME;

	/**
	 * These fields must stay without initializers. Static initialization runs in textual order, so
	 * an initializer here would overwrite the value already bound by the static block above.
	 */
	public static String _WRONG_INITIAL_VALUE;
	public static String _WRONG_ALLOWED_VALUE;
	public static String _WRONG_INTERVAL_MIN_MAX_VALUE;
	public static String _WRONG_INTERVAL_MIN_VALUE;
	public static String _WRONG_INTERVAL_MAX_VALUE;
	public static String _WRONG_MIN_VALUE;
	public static String _WRONG_MAX_VALUE;
	public static String _WRONG_MIN_MAX_VALUE;
	public static String _MISSING_DATA_FORMAT;
	public static String _WRONG_DATA_FORMAT;
	public static String _INVALID_VALUE;
	public static String _INVALID_PATH_VALUE;
	public static String _INVALID_TYPE_VALUE;
	public static String _MISSING_META_ENTITY;
	public static String _INVALID_ALLOWED_OR_INTERVAL_VALUE;
	public static String _WRONG_FIELD_VALUE;
	public static String _IDENTIFIERS_MUST_BE_UNIQUE;
	public static String _UNIQUES_MUST_BE_UNIQUE;
	public static String _IDENTIFIERS_MUST_BE_PRESENT;
	public static String _REQUIRED_FIELDS_MUST_BE_PRESENT;
	public static String _WRONG_MAX_BYTE_LENGTH;
	public static String _WRONG_IDENTIFIER_CARDINALITY;
	public static String _WRONG_MULTIPLE_VALUE_SIZE;
	public static String _CR_LINES;
	public static String _CE_LINES;

	//--------------------------------------------------------------------------------------
	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.kernel.util.Kernel"; //$NLS-NLS-1$

	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2013.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

}
