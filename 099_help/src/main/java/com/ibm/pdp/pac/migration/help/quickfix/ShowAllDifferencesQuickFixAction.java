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
 * This class defines a quick fix action for running the difference viewer on several differences
 */
public class ShowAllDifferencesQuickFixAction extends MigrationQuickFixAction {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** resource file name */
	private String resourceFileName;

	/**
	 * Constructor
	 * @param mess
	 * @param params
	 */
	public ShowAllDifferencesQuickFixAction(String mess, String[] params, String resourceFileName) {
		super(mess, params);
		this.resourceFileName = resourceFileName;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean doIt() {
		
		// The controller is fetched before the try so the finally block disposes it on every path,
		// including the early false returns.
		IController controler = ControllerFactory.getInstance().getController(resourceFileName);
		try {
	
			// retrieves "specific" code 
			ITextProcessor tp = controler.getTextProcessor();
			// The whole current text is compared, not a slice, so no indexes are needed and no
			// range can be out of bounds.
			CharSequence specificCode = tp.getText();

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
					// Both panes are read-only, so the dialog can never change either text and
					// nothing is written back.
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
			
			// These checks run after the configuration is built. Any failure returns false without
			// opening the dialog.
			MigrationWarnings warnings = ((Controller)controler).getMigrationWarnings();
			if (warnings == null)
				return false;
			
			String generatedControlCode = warnings.getGeneratedControlText();
			if (generatedControlCode == null)
				return false;
		
			MigrationCompareEditorInput mcei = new MigrationCompareEditorInput
				(compConf, generatedControlCode, specificCode);
			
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
