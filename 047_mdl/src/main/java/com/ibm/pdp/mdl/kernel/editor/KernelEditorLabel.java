package com.ibm.pdp.mdl.kernel.editor;

import org.eclipse.osgi.util.NLS;

/**
 * Labels of the kernel editors, loaded from KernelEditor.properties.
 */
public class KernelEditorLabel {

	private static final String _BUNDLE_NAME = "com.ibm.pdp.mdl.kernel.editor.KernelEditor"; //$NON-NLS-1$

	// Header of a page under the pacbase facet: name, type, label and tab
	public static String _ENTITY_HEADER;

	// Allowed value tab text
	public static String _ALLOWED_VALUE_TABTEXT;

	// Allowed value header
	public static String _ALLOWED_VALUE_HEADER;

	// Column header: value
	public static String _VALUE_HEADER;

	// Column header: label
	public static String _LABEL_HEADER;

	// Interval tab text
	public static String _INTERVAL_TABTEXT;

	// Interval minimum value
	public static String _INTERVAL_MIN_VALUE;

	// Interval maximum value
	public static String _INTERVAL_MAX_VALUE;

	// Interval: minimum value included
	public static String _INTERVAL_INCLUDE_MIN_VALUE;

	// Interval: maximum value included
	public static String _INTERVAL_INCLUDE_MAX_VALUE;

	// Initial value
	public static String _INITIAL_VALUE_VALUE;

	// Data element type
	public static String _DE_TYPE;

	// String type maximum length
	public static String _STRING_TYPE_MAX_LENGTH;

	// Float type capacity
	public static String _FLOAT_TYPE_CAPACITY;

	// Date time type format
	public static String _DATE_TIME_TYPE_FORMAT;

	// Data call tab text
	public static String _DATACALL_TABTEXT;

	// Data call header
	public static String _DATACALL_HEADER;

	// Data call table section header
	public static String _DATACALL_TABLE_SECTION_HEADER;

	// Data call table section description
	public static String _DATACALL_TABLE_SECTION_DESCRIPTION;

	// Data call edit section header
	public static String _DATACALL_EDIT_SECTION_HEADER;

	// Data call edit section description
	public static String _DATACALL_EDIT_SECTION_DESCRIPTION;

	// Data call usage name
	public static String _DATACALL_USAGE_NAME;

	// Data call minimum cardinality
	public static String _DATACALL_MIN_CARDINALITY;

	// Data call maximum cardinality
	public static String _DATACALL_MAX_CARDINALITY;

	// Add filler button
	public static String _ADD_FILLER_BUTTON;

	// Filler edit section header
	public static String _FILLER_EDIT_SECTION_HEADER;

	// Filler edit section description
	public static String _FILLER_EDIT_SECTION_DESCRIPTION;

	// Filler length
	public static String _FILLER_LENGTH;

	// Allowed value table section header
	public static String _ALLOWED_VALUE_TABLE_SECTION_HEADER;

	// Allowed value table section description
	public static String _ALLOWED_VALUE_TABLE_SECTION_DESCRIPTION;

	// Column header: name
	public static String _NAME_HEADER;

	// Field value description tab text
	public static String _FIELD_VALUE_TABTEXT;

	// Field value description header
	public static String _FIELD_VALUE_HEADER;

	// Field value section header
	public static String _FIELD_VALUE_SECTION_HEADER;

	// Field value section description
	public static String _FIELD_VALUE_SECTION_DESCRIPTION;

	// Meta-entity call section header
	public static String _META_ENTITY_CALL_SECTION_HEADER;

	// Meta-entity call section description
	public static String _META_ENTITY_CALL_SECTION_DESCRIPTION;

	// Meta-entity label
	public static String _META_ENTITY;

	// Open button
	public static String _OPEN_BUTTON;

	// Add free relationship
	public static String _ADD_FREE_RELATIONSHIP;

	// Conversion of an older entity
	public static String _RADICAL_ENTITY_CONVERT;

	// Sections of the data aggregate overview page
	public static String _DATACALL_DETAIL_SECTION_HEADER;
	public static String _DATACALL_DETAIL_SECTION_DESCRIPTION;
	public static String _SEGMENT_DETAIL_SECTION_HEADER;
	public static String _SEGMENT_DETAIL_SECTION_DESCRIPTION;
	public static String _SEGMENT_TYPE;
	public static String _SEGMENT_OCCURRENCES;
	public static String _CELINE_DETAIL_SECTION_HEADER;
	public static String _CELINE_DETAIL_SECTION_DESCRIPTION;
	public static String _SSLINE_DETAIL_SECTION_HEADER;
	public static String _SSLINE_DETAIL_SECTION_DESCRIPTION;
	public static String _LAL_DETAIL_SECTION_HEADER;
	public static String _LAL_DETAIL_SECTION_DESCRIPTION;
	public static String _DBE_DETAIL_SECTION_HEADER;
	public static String _DBE_DETAIL_SECTION_DESCRIPTION;
	public static String _PROPERTY_DETAIL_SECTION_HEADER;
	public static String _PROPERTY_DETAIL_SECTION_DESCRIPTION;

	// Sections of the data element overview page
	public static String _INITIAL_VALUE_DETAIL_SECTION_HEADER;
	public static String _INITIAL_VALUE_DETAIL_SECTION_DESCRIPTION;
	public static String _INTERVAL_DETAIL_SECTION_DESCRIPTION;

	// Interval header
	public static String _INTERVAL_HEADER;

	static {
		// initialize resource bundle
		NLS.initializeMessages(_BUNDLE_NAME, KernelEditorLabel.class);
	}

	/**
	 * Gets the string associated to the given key
	 */
	public static String getString(String key) {
		return NLS.bind(key, null);
	}

	/**
	 * Gets the string associated to the given key and containing some parameters
	 */
	public static String getString(String key, Object[] params) {
		return NLS.bind(key, params);
	}
}
