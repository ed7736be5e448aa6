/*
 * Supplies the localized text for the generation manager view's sorting, display, generate, open,
 * filter and refresh actions, labels, column headers and export prompts as public static String
 * fields. Eclipse NLS fills these fields from a properties bundle when the class first loads.
 * Callers read the fields directly.
 */
package com.ibm.pdp.generation.manager.view;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2014, 2021.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; //$NON-NLS-1$

	/**
	 * Base name of the properties bundle in this package; NLS also looks for locale-specific
	 * variants, so moving or renaming the file breaks every lookup.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.generation.manager.view.messages"; //$NON-NLS-1$

	/**
	 * NLS binds each field by matching its name to a property key by reflection, so renaming a
	 * field without renaming its key leaves it unfilled; the fields stay non-final so reflection
	 * can assign them.
	 */
	public static String ColumnSortAction_Dephased_design;

	public static String ColumnSortAction_Design;

	public static String ColumnSortAction_Error;

	public static String ColumnSortAction_Generated_artifact;

	public static String ColumnSortAction_Last_generation_date;

	public static String ColumnSortAction_Pattern;

	public static String ColumnSortAction_To_regenerate;

	public static String ColumnSortActionGroup_Sort_by;

	public static String ColumnSortAscAction_Ascending;

	public static String DisplayShortLabelAction_Dephased_design;

	public static String DisplayShortLabelAction_Design;

	public static String DisplayShortLabelAction_Generated_artifact;

	public static String DisplayShortLabelAction_Pattern;

	public static String DisplayShortLabelActionGroup_Display_short_label;

	public static String GenerateAction_Generate;

	public static String GenerationCacheDataLabelProvider_Error_in_design;

	public static String GenerationCacheDataLabelProvider_To_regenerate;

	public static String GenerationCacheDataLabelProvider_NoEntryPoint;

	public static String GenerationCacheDataLabelProvider_Work_items;

	public static String GenerationManagerView_export;

	public static String GenerationManagerView_export_data;

	public static String GenerationManagerView_header_dephased_design;

	public static String GenerationManagerView_Header_design;

	public static String GenerationManagerView_Header_error;

	public static String GenerationManagerView_Header_generated_artifact;

	public static String GenerationManagerView_Header_last_generation;

	public static String GenerationManagerView_Header_pattern;

	public static String GenerationManagerView_Header_to_regenerate;

	public static String GenerationManagerView_items_selected;

	public static String GenerationManagerView_select_file;

	public static String OpenCobolAction_Open_cobol__editor;

	public static String OpenDesignAction_Open_design;

	public static String FilterActionGroup_FilterScope;

	public static String GenerationCacheRefreshAction_Refresh;

	public static String GenerationCacheRefreshAction_Create_cache;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor prevents instantiation, since the class only holds static fields
	 * that are set when the class is loaded.
	 */
	private Messages() {
	}
}
