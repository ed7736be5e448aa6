/*
 * Toggles one bit of the order page's display mode, so the ordered documents' labels show or hide
 * the project or package. The constructor picks the text from the bit, and run flips only that bit
 * with XOR, leaving the others as they were.
 */
package com.ibm.pdp.pac.publishing.action;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOrderWizardPage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Shows or hides one part (project 4, package 8, label 16) of the ordered documents' labels.
 */
public class PacDisplayAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private final PacPublishOrderWizardPage _wizardPage;

	private final int _displayMode;

	public PacDisplayAction(PacPublishOrderWizardPage wizardPage, int displayMode) {
		super("", IAction.AS_CHECK_BOX); //$NON-NLS-1$
		_wizardPage = wizardPage;
		_displayMode = displayMode;
		// Any value other than 4 or 8, such as 16, gets the generic label text.
		if (displayMode == 4) {
			setText(PTViewLabel.getString(PTViewLabel._PROJECT));
		} else if (displayMode == 8) {
			setText(PTViewLabel.getString(PTViewLabel._PACKAGE));
		} else {
			setText(PTViewLabel.getString(PTViewLabel._LABEL));
		}
	}

	@Override
	public void run() {
		// Example: with the page mode at 4 and this action's bit 8, 4 ^ 8 gives 12; running again
		// gives 12 ^ 8 = 4.
		_wizardPage.setDisplayMode(_wizardPage.getDisplayMode() ^ _displayMode);
	}
}
