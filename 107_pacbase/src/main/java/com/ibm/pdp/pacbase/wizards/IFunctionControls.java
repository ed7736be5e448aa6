/*
 * Interface through which code reads a function's context: a project string, the file editor
 * input, a check for existing labels, and the function model pattern values.
 */
package com.ibm.pdp.pacbase.wizards;

import org.eclipse.ui.IFileEditorInput;

/**
 * Function controls
 */
public interface IFunctionControls {

	String copyright = "Licensed Materials - Property of Northwind\n"
		+ "5725-H03\n"
		+"(C) Copyright Northwind Co. 2012, 2016.   All rights reserved.\n"
		+"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Co.";

	public String getProject();

	public IFileEditorInput getEditorInput();

	/**
	 * True means the label already exists; null handling and case rules are left to each
	 * implementation.
	 */
	public boolean isExistingLabel(String label);
	
	public FunctionModelPatternValues getPattern();
}
