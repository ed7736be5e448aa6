/*
 * Holds the localized strings for the design-view actions. The static initializer asks NLS to fill
 * each public static String field from the messages bundle named by BUNDLE_NAME, matching bundle
 * keys to field names. Field names must therefore stay equal to the keys, and the values are set
 * when the class loads, before any action reads them.
 */
package com.ibm.pdp.pacbase.designview.actions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle, which sits in the same package as this class.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.designview.actions.messages"; //$NON-NLS-1$

	public static String GuiAddDataElementInWorkingDataAction_ADD_DATAELEMENT_ACTION_TEXT;
	public static String GuiAddDataStructureInWorkingDataAction_ADD_WORKINGDATA_ACTION_TEXT;

	public static String GuiOpenEditorAction_OPEN_EDITOR_ACTION_TEXT;

	public static String AddDataElementInWorkingDataAction_SELECT_DATAELEMENT_ACTION_MSG;
	public static String AddDataElementInWorkingDataAction_SELECT_DATAELEMENT_ACTION_TITLE;

	public static String CommonAddAction_SELECT_DS_MESS;
	public static String CommonAddAction_SELECT_DS_TITLE;

	public static String GuiAddMacro_AJ_ParametersAction_ADD_PARAMETERS_FROM_A_TO_T;
	public static String GuiAddMacroAction_ADD_MACROS_ACTION_TEXT;
	public static String AddMacroAction_ADD_MACRO_ACTION_MSG;
	public static String AddMacroAction_ADD_MACRO_ACTION_TITLE;

	public static String GuiDeleteAction_CONFIRM_DELETE;
	public static String GuiDeleteAction_CONFIRM_DELETE_MESSAGE;
	public static String GuiDeleteCommonAction_DELETE_ACTION_TEXT;
	public static String GuiDeleteMacro_AJ_ParametersAction_DELETE_PARAMETERS_FROM_A_TO_J;
	
	public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
		+ "5724-T07\n" //$NON-NLS-1$
		+ "(C) Copyright Acme Corp. 2010.   All rights reserved.\n"
		+ "US Government Users Restricted Rights"
		+ " - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private constructor, because the class only serves static fields.
	 */
	private Messages() {
	}
}
