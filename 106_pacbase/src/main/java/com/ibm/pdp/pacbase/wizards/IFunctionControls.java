package com.ibm.pdp.pacbase.wizards;

import com.ibm.pdp.mdl.pacbase.util.IPacFunctionConstants;

import org.eclipse.ui.IFileEditorInput;

/**
 * Interface for controlling the data of a Pac function.
 */

public interface IFunctionControls {

	public static final String copyright = "Licensed Materials - Property of Acme Software\n5725-H03\n(C) Copyright Acme Software 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

	/**
	 * Returns true if the given label already exists.
	 * 
	 * @param label
	 *            The label.
	 * @return return true if the given label exists.
	 */
	public boolean isExistingLabel(String label);

	public IFileEditorInput getEditorInput();

	public String getProject();
	
	public IPacFunctionConstants.FunctionModelPatternValues getPattern();
}
