/*
 * Opens a publishing wizard on a session chosen on its session page rather than on the viewer's
 * selection; the viewer only supplies the shell. The pages come in the order session, output,
 * order, and the wizard publishes whatever session the session page reports as edited.
 */
package com.ibm.pdp.pac.publishing.action;

import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.wizard.PacAbstractPublishWizard;
import com.ibm.pdp.pac.publishing.wizard.PacPublishWizardLabel;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOrderWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOutputWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishSessionWizardPage;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;

/**
 * Publishes the current session or a session of the history.
 */
public class PacPublishSessionAction extends Action {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private final Viewer _viewer;

	public PacPublishSessionAction(Viewer viewer) {
		_viewer = viewer;
		setText(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_SESSION_PAGE_TITLE));
	}

	@Override
	public void run() {
		// Created before the wizard and kept final so the anonymous wizard can both add the page
		// and query it later.
		final PacPublishSessionWizardPage sessionPage = new PacPublishSessionWizardPage("sessionPage"); //$NON-NLS-1$
		PacAbstractPublishWizard wizard = new PacAbstractPublishWizard() {
			@Override
			public void addPages() {
				addPage(sessionPage);
				addPage(new PacPublishOutputWizardPage("outputPage")); //$NON-NLS-1$
				addPage(new PacPublishOrderWizardPage("orderPage")); //$NON-NLS-1$
			}

			@Override
			public PacPublishingSession getPublishedSession() {
				// Asked by the wizard for the session to publish; the answer follows the page's
				// current choice and edits.
				return sessionPage.getEditedSession();
			}
		};
		new WizardDialog(_viewer.getControl().getShell(), wizard).open();
	}
}
