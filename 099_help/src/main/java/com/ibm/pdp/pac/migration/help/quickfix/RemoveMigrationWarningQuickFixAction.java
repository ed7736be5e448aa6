package com.ibm.pdp.pac.migration.help.quickfix;

import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pac.migration.help.validation.MigrationHelpValidationTool;

import org.eclipse.core.resources.IFile;

/**
 * This class defines a quick fix action for removing a migration warning
 */
public class RemoveMigrationWarningQuickFixAction extends MigrationQuickFixAction {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** resourceFileName */
	private String resourceFileName;

	/** startGeneratedIndex */
	private int startGeneratedIndex;

	/** endGeneratedIndex */
	private int endGeneratedIndex;

	/** startControlGeneratedIndex */
	private int startControlGeneratedIndex;

	/** endControlGeneratedIndex */
	private int endControlGeneratedIndex;

	/**
	 * Constructor
	 * @param mess
	 * @param params
	 */
	public RemoveMigrationWarningQuickFixAction(String mess, String[] params, String resourceFileName,
			int startGeneratedIndex, int endGeneratedIndex, int startControlGeneratedIndex, int endControlGeneratedIndex) {
		super(mess, params);
		this.resourceFileName = resourceFileName;
		this.startGeneratedIndex = startGeneratedIndex;
		this.endGeneratedIndex = endGeneratedIndex;
		this.startControlGeneratedIndex = startControlGeneratedIndex;
		this.endControlGeneratedIndex = endControlGeneratedIndex;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean doIt() {
		// The controller is fetched before the try so the finally block can always pass it back to
		// the factory. If it is not a Controller, no warning is removed, but the resource is still
		// saved below.
		IController controler = 	ControllerFactory.getInstance().getController(resourceFileName);
		try {
			
			// retrieves the controller and MigrationWarnings
			if (controler instanceof Controller){
				
										
				Controller contr = (Controller)controler;
				MigrationWarnings warnings = contr.getMigrationWarnings();

				// removes the migration warning from the controller
				removeMigrationWarning(warnings, startGeneratedIndex, endGeneratedIndex, 
						startControlGeneratedIndex, endControlGeneratedIndex);
											
			}

			// the migration warning has been removed from the migration warning list
			// so we don't need more to update specific text
			// only need to save the resource if it is not opened anywhere
			
			IFile file = PdpTool.getFile(resourceFileName);
			// Both branches return true, so the result never tells the caller whether the file was
			// saved.
			if (MigrationHelpValidationTool.isDirtyEditorOpenedFor(file)){
				// do not save if an editor is opened
				// user will decide when to save using standard mechanism
				return true;
			}
			else {
				// no editor opened on this file : saves it
				controler.getResourceLink().saveResource();						
			}
			
		}
		finally{
			// This runs on every exit path, including the early return, so each getController call
			// is matched by exactly one dispose.
			ControllerFactory.getInstance().dispose(controler);
		}
		return true;
	}

}
