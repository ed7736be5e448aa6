/*
 * Holds the translatable strings of the validation view and its actions. In the static
 * initializer, NLS fills each public static String field from the properties bundle named by
 * BUNDLE_NAME, matching keys to field names. The fields are therefore set as soon as the class is
 * first used, before any action reads one.
 */
package com.ibm.pdp.pac.migration.help.validation.view;

import org.eclipse.osgi.util.NLS;

/**
 * Messages of Validation view
 */
public class Messages extends NLS {
	/**
	 * Copy Right 
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" +  //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2014.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Base name of the properties bundle. Renaming or adding a field needs a key of the same name
	 * in that bundle, or the field gets no translated text.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pac.migration.help.validation.view.messages"; //$NON-NLS-1$

	public static String AutomaticValidationAction_Validate_all;	
	public static String ColumnSortAction_Generated_artifact;
	public static String ColumnSortAction_Design;	
	public static String ColumnSortAction_Warning_NB;	
	public static String ColumnSortAction_Filtered_Warning_NB;	
	public static String ColumnSortAction_Validation_Types;	
	public static String ColumnSortActionGroup_Sort_by;	
	public static String ColumnSortAscAction_Ascending;	
	public static String OpenCobolAction_Open_Cobol;	
	public static String OpenDesignAction_Open_design;	
	public static String RebuildValidationCacheAction_Validate;	
	public static String UnitaryValidationAction_Validate;	

	/**
	 * Keys with the ValidationManagerView prefix, separate from the action labels above.
	 */
	public static String ValidationManagerView_Design;
	public static String ValidationManagerView_Generated_artifact;
	public static String ValidationManagerView_Warning_nb;
	public static String ValidationManagerView_Filtered_Warning_nb;
	public static String ValidationManagerView_Migration_Types;
	public static String ValidationManagerView_Rebuild;
	public static String ValidationManagerView_items_selected;
	
	static {
		// initializing messages
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * The private constructor means the class is only a holder of static fields and is never
	 * instantiated.
	 */
	private Messages() {
	}
}
