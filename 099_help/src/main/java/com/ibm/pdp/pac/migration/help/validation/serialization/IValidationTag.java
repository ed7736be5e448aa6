/*
 * Names the XML elements and attributes shared by the writers and readers of validation-type files
 * and validation-cache files. The classes shown implement it so they can use the names
 * unqualified. The cache serializer writes these names exactly as given, while the readers match
 * most of them ignoring case.
 */
package com.ibm.pdp.pac.migration.help.validation.serialization;

public interface IValidationTag 
{
   public static final String copyright = "Licensed Materials - Property of Northwind Software\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Northwind Software 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Software.";  //$NON-NLS-1$

	/**
	 * TAG_TEMPLATES_FILE and TAG_TEMPLATES have the same value, "templates", so an element name
	 * alone cannot tell them apart.
	 */
	public final static String TAG_TEMPLATES_FILE =	"templates";  //$NON-NLS-1$
	/**
	 * Root element of a validation-types document; its version attribute picks the reader, and
	 * only "1.0" is accepted.
	 */
	public final static String TAG_VAL_TYPES =		"validation_types"; //$NON-NLS-1$
	public final static String TAG_VERSION = 		"version";  //$NON-NLS-1$	
	public final static String TAG_VAL_TYPE =		"validation_type";  //$NON-NLS-1$

	public final static String TAG_NAME = 			"name";  //$NON-NLS-1$
	public final static String TAG_VISIBLE =		"visible"; //$NON-NLS-1$
	public final static String TAG_MIGRATION_CHOICE = "choice";  //$NON-NLS-1$
	public final static String TAG_CONDITION = "conditions";  //$NON-NLS-1$
	public final static String TAG_CONDITION_SCOPE = "scope";  //$NON-NLS-1$
	
	public final static String TAG_TEMPLATES = "templates"; //$NON-NLS-1$
	public final static String TAG_TEMPLATE = "template"; //$NON-NLS-1$
	public final static String TAG_TEMPLATE_ID = "id"; //$NON-NLS-1$
	public final static String TAG_TEMPLATE_ADDED = "added"; //$NON-NLS-1$
	public final static String TAG_TEMPLATE_DELETED = "deleted"; //$NON-NLS-1$
	
	public final static String TAG_REGEXES = "regexes"; //$NON-NLS-1$
	public final static String TAG_REGEX = "regex"; //$NON-NLS-1$
	public final static String TAG_REGEX_PAC = "regex_PAC"; //$NON-NLS-1$
	public final static String TAG_REGEX_RPP = "regex_RPP"; //$NON-NLS-1$
	
	/**
	 * Root element of a cache document, holding state, then valided_files, then files_to_valid in
	 * that order.
	 */
	public final static String TAG_VAL_CACHE = "validation_cache"; //$NON-NLS-1$
	public final static String TAG_VALIDED_FILES = "valided_files"; //$NON-NLS-1$
	public final static String TAG_FILES_TO_VALID = "files_to_valid"; //$NON-NLS-1$
	/**
	 * "file" appears both under valided_files, holding a path as text, and under files_to_valid,
	 * wrapping child elements; the V1 cache reader tells them apart by context.
	 */
	public final static String TAG_FILE = "file"; //$NON-NLS-1$
	public final static String TAG_GENERATED_FILE_NAME = "generated_file"; //$NON-NLS-1$
	public final static String TAG_DESIGN_FILE_NAME = "design"; //$NON-NLS-1$
	public final static String TAG_FILTERED_COUNT = "filt_count"; //$NON-NLS-1$
	public final static String TAG_COUNT = "count"; //$NON-NLS-1$
	/**
	 * val_indexes wraps zero or more index elements, each holding one decimal integer.
	 */
	public final static String TAG_FILTERED_VALIDATION_INDEXES = "val_indexes"; //$NON-NLS-1$
	public final static String TAG_FILTERED_VALIDATION_INDEX = "index"; //$NON-NLS-1$
	public final static String TAG_VALIDATION_STATE = "state"; //$NON-NLS-1$
}
