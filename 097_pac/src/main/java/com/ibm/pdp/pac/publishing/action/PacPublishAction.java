/*
 * Opens a publishing wizard on the elements currently selected in a viewer. A new session is
 * filled by PacAddToSessionAction.addSelection and handed to the selection page, and the wizard's
 * pages come in the order selection, output, order. When asked which session to publish, the
 * wizard reads it back from the selection page.
 */
package com.ibm.pdp.pac.publishing.action;

import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.wizard.PacAbstractPublishWizard;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOrderWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOutputWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishSelectionWizardPage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Publishes the elements selected in the explorer.
 */
public class PacPublishAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private final Viewer _viewer;

	public PacPublishAction(Viewer viewer) {
		_viewer = viewer;
		setText(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_SELECTION_PAGE_TITLE));
	}

	@Override
	public void run() {
		// A fresh session, so publishing a selection leaves the manager's shared current session
		// untouched.
		final PacPublishingSession session = new PacPublishingSession();
		PacAddToSessionAction.addSelection((IStructuredSelection) _viewer.getSelection(), session);
		// Kept final so the anonymous wizard can both add the page and query it later.
		final PacPublishSelectionWizardPage selectionPage = new PacPublishSelectionWizardPage("selectionPage", session); //$NON-NLS-1$
		PacAbstractPublishWizard wizard = new PacAbstractPublishWizard() {
			@Override
			public void addPages() {
				addPage(selectionPage);
				addPage(new PacPublishOutputWizardPage("outputPage")); //$NON-NLS-1$
				addPage(new PacPublishOrderWizardPage("orderPage")); //$NON-NLS-1$
			}

			@Override
			public PacPublishingSession getPublishedSession() {
				// Read from the page rather than the local variable, so whatever session the page
				// holds when asked is the one published.
				return selectionPage.getSession();
			}
		};
		new WizardDialog(_viewer.getControl().getShell(), wizard).open();
	}
}
