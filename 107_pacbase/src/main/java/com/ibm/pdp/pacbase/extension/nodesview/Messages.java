/*
 * Holds the localizable strings for the structure-view menu and its actions. The static
 * initializer calls NLS.initializeMessages with the bundle below, which fills each public static
 * String field from the bundle key of the same name. The fields are read directly, for example
 * Messages.SubFunction_ACTION as the submenu label.
 */
package com.ibm.pdp.pacbase.extension.nodesview;

import org.eclipse.osgi.util.NLS;

/**
 * The localizable messages
 */
public class Messages extends NLS {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n"
			+ "5725-H03\n" 
			+ "(C) Copyright Example Corp. 2011, 2020.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	
	/**
	 * Base name of the properties bundle in this package; the field names must match its keys.
	 */
	private static final String BUNDLE_NAME = "com.ibm.pdp.pacbase.extension.nodesview.messages";

	public static String OpenMacroEditorAction_OPEN_MACRO_EDITOR;

	/**
	 * Label and error texts for the case-of refactoring action, including four reason strings.
	 */
	public static String CaseOfRefactoring_ACTION;
	public static String CaseOfRefactoring_ERROR;
	public static String CaseOfRefactoring_ERROR_REASON1;
	public static String CaseOfRefactoring_ERROR_REASON2;
	public static String CaseOfRefactoring_ERROR_REASON3;
	public static String CaseOfRefactoring_ERROR_REASON4;

	public static String DeleteSubFunction_ACTION;
	public static String DeleteSubFunction;
	public static String MoveSubFunctionTree;
	public static String Delete_WITH_DEPENDENTS;
	public static String DeleteSubFunction_QUESTION;
	public static String DeleteFunction;
	public static String MoveFunctionTree;
	public static String EndMoveTreeLabel;
	
	/**
	 * Prompts and notices shown around function deletion and the generation it requires.
	 */
	public static String DeleteFunction_OK_TO_GENERATE;
	public static String DeleteFunction_QUESTION;
	public static String DeleteFunction_REQUIRED_GENERATION;

	public static String PdpCobolEditor2_CORRECT_ERROR;

	public static String PdpCobolEditor2_CREATE_FUNCTION_SUBFUNCTION;
	public static String PdpCobolEditor2_UPDT_FUNCTION_SUBFUNCTION;

	public static String CopyPasteSubFunction_ACTION;
	public static String MoveSubFunction_ACTION;
	public static String OverrideSubFunction_ACTION;
	public static String MoveSubFunctionTree_ACTION;
	public static String MoveTree__UPDT_FUNCTION_SUBFUNCTION;

	public static String SubFunction_ACTION;

	public static String FunctionAction_PREVIOUS_COBOL_ABSENT_OR_NOT_COBOL;

	public static String FunctionAction_PROBLEM_STRUCTURE_CHECKING;
	public static String FunctionAction_PROBLEM_WITH_FIRST_MV_GENERATION;
	public static String FunctionAction_PROBLEM_COBOL_NOT_VALIDATED;

	public static String RestoreGeneratedFunction_ACTION;
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class only serves as a holder of static message fields.
	 */
	private Messages() {
	}
}
