/*
 * Workbench action for program generation, built by ProgramGeneration for an explorer view, whose
 * label and tooltip both come from the externalized PROGRAM_GENERATION message. As an object
 * action delegate it also records the structured selection passed to selectionChanged, replacing
 * the stored list each time.
 */
package com.ibm.pdp.pacbase.batch.generator;

import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;

import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IWorkbenchPart;

/**
 * An action for program generation
 */
public class CodeGenerationAction
	extends PTViewAction
	implements IObjectActionDelegate {

	private List<?> filesCurrentlySelected;

	/**
	 * Read when this class initializes, which first forces the message bundle class to load its
	 * strings.
	 */
	private static String PROGRAM_GENERATION = BatchGeneratorMessages.CodeGenerationAction_PROGRAM_GENERATION;
	private List<String> _allFilesGenerated;
	/**
	 * a Cobol Generator Launcher
	 */
	private CobolGeneratorLauncher _progGenLauncher;
	
	/**
	 * a message
	 */
	private String mess;

	public void setActivePart(IAction action, IWorkbenchPart targetPart)
	{
		
	}

	public void run(IAction action)
	{
		
	}

	private String getMessage() {
		return mess;
	}

	private void setMessage(String message) {
		this.mess = message;
	}

	public void selectionChanged(IAction action, ISelection selection)
	{
		// A selection that is not structured leaves the previously stored list untouched.
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			filesCurrentlySelected = sel.toList();
		}
	}

	ProgramGeneration _generateImplementor = null;

	/**
	 * copyright
	 */
	public static final String copyright = 
			"Licensed Materials - Property of Example Corp\n" +
			"5724-T07\n" +
			"(C) Copyright Example Corp. 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";


	public CodeGenerationAction(IPTView view, ProgramGeneration generateImplementor)
	{
		super(view);
		_generateImplementor = generateImplementor;
		setText(PROGRAM_GENERATION);
		// Set after setText so the tooltip repeats the same label.
		setToolTipText(getText());
	}

	public void run()
	{
		
	}

}
