/*
 * Menu action that opens the rebuild wizard in a modal dialog over the view's shell; it keeps no
 * state and passes nothing from the selection to the wizard.
 */
package com.ibm.pdp.explorer.view.action;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.explorer.wizard.PTRebuildWizard;

import org.eclipse.jface.wizard.WizardDialog;

/**
 * PTRebuildAction
 */
public class PTRebuildAction extends PTViewAction {
	/*
	 * Constants 
	 */
	//ID
	public static final String _ID = PTRebuildAction.class.getName() + "_ID";
	
	//Copyright
    public static final String copyright =
		 "Licensed Materials - Property of Sample Vendor\n" +
    	 "5724-T07\n" + 
    	 "(C) Copyright Sample Vendor Co. 2010.   All rights reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Co.";

	/*
     * Constructor
     */
	public PTRebuildAction(IPTView view) {
		super(view);
		this.setText(PTViewLabel.getString(PTViewLabel._REBUILD));
		this.setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REBUILD));
		// The id lets menu and toolbar managers find this action.
		this.setId(_ID);
	}
	
	/*
     * Run action
     */
	public void run() {
		PTRebuildWizard wizard = new PTRebuildWizard();
		WizardDialog dialog = new WizardDialog(_view.getShell(), wizard);
		// open blocks until the wizard finishes or is cancelled; the return code is not checked,
		// so any rebuild work is left to the wizard itself.
		dialog.open();
	}

}
