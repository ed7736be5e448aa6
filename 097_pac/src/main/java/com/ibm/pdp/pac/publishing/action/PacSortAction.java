/*
 * Offers one sort order of the order page's document list as a radio item. The constructor picks
 * the text from the mode (1 name, 2 package, 3 project, any other value folder), and run passes
 * the mode to the page.
 */
package com.ibm.pdp.pac.publishing.action;

import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOrderWizardPage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

/**
 * Sorts the ordered documents by name (1), package (2), project (3) or folder (4).
 */
public class PacSortAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private final PacPublishOrderWizardPage _wizardPage;

	private final int _sortMode;

	public PacSortAction(PacPublishOrderWizardPage wizardPage, int sortMode) {
		super("", IAction.AS_RADIO_BUTTON); //$NON-NLS-1$
		_wizardPage = wizardPage;
		_sortMode = sortMode;
		if (sortMode == 1) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_NAME));
		} else if (sortMode == 2) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_PACKAGE));
		} else if (sortMode == 3) {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_PROJECT));
		} else {
			setText(PTViewLabel.getString(PTViewLabel._SORT_BY_FOLDER));
		}
	}

	@Override
	public void run() {
		// A radio group runs both the item being unchecked and the item being checked, so only the
		// newly checked one sets the mode.
		if (isChecked()) {
			_wizardPage.setSortMode(_sortMode);
		}
	}
}
