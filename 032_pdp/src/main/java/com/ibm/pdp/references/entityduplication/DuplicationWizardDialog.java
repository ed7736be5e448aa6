/*
 * A wizard dialog that, after each Next step, gives keyboard focus back to the dialog contents and
 * resizes the dialog to fit the page now shown.
 */
package com.ibm.pdp.references.entityduplication;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

public class DuplicationWizardDialog extends WizardDialog {

	public static final String copyright = "Licensed Materials - Property of Acme Systems\n5725-H03\n(C) Copyright Acme Systems 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$
	
	public DuplicationWizardDialog(Shell parentShell, IWizard newWizard) {
		super(parentShell, newWizard);
	}

	@Override
	protected void nextPressed() {
		
		// The page switches first, so focus and size apply to the new page.
		super.nextPressed();
		
		// reset the cursor focus in the wizard dialog
		getContents().setFocus();

		// update the size dialog
		updateSize();
	}

}
