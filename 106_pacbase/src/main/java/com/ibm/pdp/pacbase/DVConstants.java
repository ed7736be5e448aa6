/*
 * Holds the string constants shared by a design view. These are category ids, display labels, icon
 * base names, and the icon directory and extension. The labels are read from the Messages fields
 * when this class is initialized, so each constant keeps the value Messages held at that moment.
 * Category ids and labels are paired only by naming convention, such as CATEGORY_REPORTS with
 * REPORTS; the code does not link them.
 */
package com.ibm.pdp.pacbase;

/**
 * Only public static constants; the class has no methods or instance state.
 */
public class DVConstants {

	// categories
	public static final String CATEGORY_INPUT_FILES = "input"; //$NON-NLS-1$
	/**
	 * Some id values do not follow their constant names. CATEGORY_SOURCE_LINES is
	 * "report_source_lines" and CATEGORY_CS_FILES is "managedfiles", so refer to the constant
	 * rather than rebuilding the string.
	 */
	public static final String CATEGORY_OUTPUT_FILES = "output"; //$NON-NLS-1$
	public static final String CATEGORY_INPUT_OUTPUT_FILES = "input_output"; //$NON-NLS-1$
	public static final String CATEGORY_REPORTS = "reports"; //$NON-NLS-1$
	public static final String CATEGORY_WORKING_FILES = "working_files"; //$NON-NLS-1$
	public static final String CATEGORY_REPORT_LABELS = "report_labels"; //$NON-NLS-1$
	public static final String CATEGORY_REPORT_CATEGORIES = "report_categories"; //$NON-NLS-1$
	public static final String CATEGORY_REPORT_STRUCTURES = "report_structures"; //$NON-NLS-1$
	public static final String CATEGORY_SOURCE_LINES = "report_source_lines"; //$NON-NLS-1$
	public static final String CATEGORY_BMS_MAP_ELEMENTS = "bmsmap"; //$NON-NLS-1$
	public static final String CATEGORY_CS_FILES = "managedfiles"; //$NON-NLS-1$

	// delivered macros categories
	public static final String CATEGORY_HEADER = "header"; //$NON-NLS-1$
	/**
	 * These macro ids share one set of strings with the categories above. Currently every id in
	 * both groups is different, for example "reports" versus "report_labels", and a new id should
	 * not reuse an existing value.
	 */
	public static final String CATEGORY_ITERATION = "iteration"; //$NON-NLS-1$
	public static final String CATEGORY_FOOTER = "footer"; //$NON-NLS-1$
	public static final String CATEGORY_REFERENCED_DIALOG = "referenced_dialog"; //$NON-NLS-1$
	public static final String CATEGORY_KEYWORDS = "keywords"; //$NON-NLS-1$
	public static final String CATEGORY_WORKING_DATA = "working_data"; //$NON-NLS-1$
	public static final String CATEGORY_MACROS = "macros"; //$NON-NLS-1$
	public static final String CATEGORY_PARAMETER = "parameter"; //$NON-NLS-1$
	public static final String CATEGORY_ATTRIBUTES = "attributes"; //$NON-NLS-1$
	public static final String CATEGORY_GENERATION_HEADER = "pac_generation_header"; //$NON-NLS-1$

	// labels
	public static final String INPUT_FILES = Messages.DVConstants_INPUT_FILES;
	/**
	 * Labels and categories do not match one to one. PAC_EDITION_LINE, ELEMENT, SOURCE_LINES and
	 * CS_FILES sit among the category labels, and PAC_EDITION_LINE and ELEMENT have no category id
	 * of their own.
	 */
	public static final String OUTPUT_FILES = Messages.DVConstants_OUTPUT_FILES;
	public static final String INPUT_OUTPUT_FILES = Messages.DVConstants_INPUT_OUTPUT_FILES;
	public static final String REPORTS = Messages.DVConstants_REPORTS;
	public static final String WORKING_FILES = Messages.DVConstants_WORKING_FILES;
	public static final String REPORT_LABELS = Messages.DVConstants_REPORT_LABELS;
	public static final String REPORT_CATEGORIES = Messages.DVConstants_REPORT_CATEGORIES;
	public static final String REPORT_STRUCTURES = Messages.DVConstants_REPORT_STRUCTURES;
	public static final String PAC_EDITION_LINE = Messages.DVConstants_PAC_EDITION_LINE;
	public static final String ELEMENT = Messages.DVConstants_ELEMENT;
	public static final String SOURCE_LINES = Messages.DVConstants_SOURCE_LINES;
	public static final String BMS_MAP_ELEMENTS = Messages.DVConstants_BMS_MAP_ELEMENTS;
	public static final String CS_FILES = Messages.DVConstants_CS_FILES;

	// delivered macros labels
	public static final String HEADER = Messages.DVConstants_HEADER;
	/**
	 * COMMON_AREA, LIBRARY and DERIVES_FROM have no matching category id, while
	 * CATEGORY_GENERATION_HEADER has no label here.
	 */
	public static final String ITERATION = Messages.DVConstants_ITERATION;
	public static final String FOOTER = Messages.DVConstants_FOOTER;
	public static final String REFERENCED_DIALOG = Messages.DVConstants_REFERENCED_DIALOG;
	public static final String COMMON_AREA = Messages.DVConstants_COMMON_AREA;
	public static final String LIBRARY = Messages.DVConstants_LIBRARY;
	public static final String KEYWORDS = Messages.DVConstants_KEYWORDS;
	public static final String WORKING_DATA = Messages.DVConstants_WORKING_DATA;
	public static final String MACROS = Messages.DVConstants_MACROS;
	public static final String PARAMETER = Messages.DVConstants_PARAMETER;
	public static final String ATTRIBUTES = Messages.DVConstants_ATTRIBUTES;
	public static final String DERIVES_FROM = Messages.DVConstants_DERIVES_FROM;

	// images
	public static final String MACROS_ICON = "PacMacro";
	/**
	 * Icon values are bare names with no directory or extension; ICONS_DIR and GIF_ICONS_EXT hold
	 * those parts. Two pairs name the same image: REPORTS_ICON equals OUTPUTFILES_ICON, and
	 * OPEN_ICON equals OPENDESIGN_ICON.
	 */
	public static final String MACROS_PARAM_ICON = "PacMacroParameter";
	public static final String INPUTFILES_ICON = "PacCDLineInput";
	public static final String OUTPUTFILES_ICON = "PacCDLineOutput";
	public static final String INPUTOUTPUTFILES_ICON = "PacCDLineDataStructure";
	public static final String BMS_MAP_ELEMENTS_ICON = "bmsMap_study_obj";
	public static final String PAC_GENERATION_HEADER_ICON = "PacGenerationHeader";
	public static final String REPORTS_ICON = "PacCDLineOutput";
	public static final String ONE_ATTRIBUTE_ICON = "element_obj";
	public static final String ATTRIBUTES_ICON = "elements_obj";
	public static final String CATEGORY_ICON = "category_obj";
	public static final String ADD_ICON = "add_obj";
	public static final String SET_ICON = "define_set_obj";
	public static final String DELETE_ICON = "delete_obj";
	public static final String OPEN_ICON = "topic_open_obj";
	public static final String OPENDESIGN_ICON = "topic_open_obj";

	// icons extension and sub directory
	public static final String ICONS_DIR = "icons/designview"; //$NON-NLS-1$
	/**
	 * The extension is stored without a leading dot, so anything that joins it to a name must add
	 * the dot.
	 */
	public static final String GIF_ICONS_EXT = "gif"; //$NON-NLS-1$

	/**
	 * Legal notice kept as a public constant; no other constant here depends on it.
	 */
	public static final String copyright = "Licensed Materials - Property of ExampleSoft\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright ExampleSoft Inc. 2010.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //$NON-NLS-1$
			"GSA ADP Schedule Contract with ExampleSoft Inc."; //$NON-NLS-1$
}
