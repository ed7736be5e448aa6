package com.ibm.pdp.pac.migration.help.quickfix;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.MigrationHelpTool;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.pac.migration.help.validation.MigrationHelpValidationTool;
import com.ibm.pdp.util.Interval;

import org.eclipse.core.resources.IFile;

/**
 * This class defines a quick fix action for restoring a difference
 */
public class RestoreMigrationQuickFixAction extends MigrationQuickFixAction {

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
	public RestoreMigrationQuickFixAction(String mess, String[] params, String resourceFileName,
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
		// the factory with dispose.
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
			// so the same difference will not be signaled in this editor session
			
			// replaces the difference with the generated one
			ITextProcessor tp =  controler.getTextProcessor();
			IEditTree editTree = tp.getEditTree();
			// The warning is removed first, using the raw generated indexes. Only after that are
			// the indexes mapped through the edit tree into positions in the current text. They
			// are never applied to the text directly.
			Interval interval = MigrationHelpTool.convertGeneratedIntervalToInterval(
					startGeneratedIndex, endGeneratedIndex, editTree);
			
			int beginIndex = interval.begin;  
			int endIndex = interval.end; 
		       
			// if difference is not found, nothing is done
			// if begin or end index are not positive : not found in current controler
			// if end < begin, nothing to be done
			if (beginIndex > 0 && endIndex > 0 && endIndex >= beginIndex){
				// Both bounds must be strictly positive, so an interval starting at 0 leaves the
				// text unchanged. An empty interval (end equal to begin) is still passed on.
				controler.getTextProcessor().restoreGeneratedCode(beginIndex, endIndex);
			}
			
			// saves the resource if it has no opened editor
			IFile file = PdpTool.getFile(resourceFileName);
			// The save check runs even when nothing was restored, because removing the warning
			// alone has already changed the controller. Both branches return true.
			if (MigrationHelpValidationTool.isDirtyEditorOpenedFor(file)){
				// do not save if an editor is opened
				// user will decide when to save using standard mechanism
				return true;
			}
			else {
				// no editor opened on this file : save it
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
