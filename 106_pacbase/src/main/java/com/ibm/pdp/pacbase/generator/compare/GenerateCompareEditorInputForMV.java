package com.ibm.pdp.pacbase.generator.compare;

import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.compare.CompareConfiguration;

/**
 * 
 * This class is for Pacbase MV
 *  
 *
 */
public class GenerateCompareEditorInputForMV extends GenerateCompareEditorInput {

	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$   
			+ "5725-H03\n" //$NON-NLS-1$ 
			+ "(C) Copyright IBM Corp. 2017.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/**
	 * Constructor
	 * @param configuration the configuration
	 * @param leftController the left controller
	 * @param rightController the right controller
	 * @param validation the validation flag
	 */
	public GenerateCompareEditorInputForMV(CompareConfiguration configuration, IController leftController, IController rightController, boolean validation) {
		// All comparison state is kept by GenerateCompareEditorInput; this subclass changes only
		// the two edition answers below.
		super(configuration, leftController, rightController, validation);
	}

	
	@Override
	public boolean isEditionSelectionDialog() {
		// We can select edition number (on MV)
		return true;
	}


	/**
	 * A new String is made on every call, so callers must compare results with equals, not with
	 * ==.
	 */
	@Override
	public Object getSelectedEdition() {
		// edition number none (Default)
		return new String("");
	}

	

}
