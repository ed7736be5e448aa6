package com.ibm.pdp.pac.migration.help.quickfix;

import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.Controller;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.MigrationWarnings;
import com.ibm.pdp.framework.interfaces.IController;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.internal.ICompareUIConstants;

/**
 * This class defines a quick fix action for running the difference viewer
 */
public class ShowDifferenceQuickFixAction extends MigrationQuickFixAction {

	/** resource name (normal form) */
	private String resourceFileName;

	/** lightFileName */
	private String lightFileName;
	
	/** generated code start index */
	private int startGeneratedIndex;
	
	/** generated code end index */
	private int endGeneratedIndex;
	
	/** specific source start index */
	private int startControlIndex;

	/** specific source end index */
	private int endControlIndex;

	/** the local generated code */
	private String localGeneratedCode;

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 * @param mess
	 * @param params
	 */
	public ShowDifferenceQuickFixAction(String mess, String[] params, String resourceName, String lightFileName,
			int startGeneratedIndex, int endGeneratedIndex, int startControlIndex, int endControlIndex) {
		super(mess, params);
		this.resourceFileName = resourceName;
		this.lightFileName = lightFileName;
		this.startControlIndex = startControlIndex;
		this.endControlIndex = endControlIndex;
		this.startGeneratedIndex = startGeneratedIndex; 
		this.endGeneratedIndex = endGeneratedIndex;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean doIt() {
		
		// The controller is fetched before the try so the finally block disposes it on every path,
		// including exceptions from the slicing below.
		IController controler = ControllerFactory.getInstance().getController(resourceFileName);
		try {
	
			// retrieves "specific" code subpart 
			ITextProcessor tp = controler.getTextProcessor();
			// The range is end-exclusive: start 10 and end 25 give 15 characters. The rule is 0 <=
			// start <= end <= text length; anything else throws IndexOutOfBoundsException. The
			// control indexes must match the controller's current text, not the text from when the
			// warning was raised.
			String specificCode = tp.getText().subSequence(
					startControlIndex, endControlIndex).toString();

			// defines the CompareConfiguration with right labels and
			// no right or left editable pane
			CompareConfiguration compConf = new CompareConfiguration(){

				/**
				 * {@inheritDoc}
				 */
				@Override
				public String getLeftLabel(Object element) {
					return Messages.ShowDifferenceQuickFixAction_Generated_code;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public String getRightLabel(Object element) {
					return Messages.ShowDifferenceQuickFixAction_Local_generated;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public boolean isRightEditable() {
					return false;
				}

				/**
				 * {@inheritDoc}
				 */
				@Override
				public boolean isLeftEditable() {
					return false;
				}
				
			};
			
			// pas d'arbre pour les anc√®tres
			compConf.setProperty(ICompareUIConstants.PROP_IGNORE_ANCESTOR, new Boolean(true));

			// retrieves the "generated" code from the controler of the
			// "specific" code
			if (! (controler instanceof Controller))
				return false;
			
			MigrationWarnings warnings = ((Controller)controler).getMigrationWarnings();
			if (warnings == null)
				return false;
			
			String generatedControlCode = warnings.getGeneratedControlText();
			if (generatedControlCode == null)
				return false;
		
			// The same end-exclusive range rule applies here, but against the generated control
			// text and using the generated indexes, not the control ones. Out-of-range values
			// throw after the dialog setup but before it opens.
			String pacGeneratedCode = generatedControlCode.substring(
					startGeneratedIndex, endGeneratedIndex);
			
			MigrationCompareEditorInput mcei = new MigrationCompareEditorInput
				(compConf, pacGeneratedCode, specificCode);
			
			CompareUI.openCompareDialog(mcei);

		}
		finally{
			ControllerFactory.getInstance().dispose(controler);
		}
		// This returns false even after the dialog has been shown, so the result cannot tell the
		// caller whether it opened.
		return false;
	}

}
