/*
 * Base for the publishing wizards: subclasses supply the session, and the pages edit it. On finish
 * the wizard saves each page's settings, copies the ordered document list into the session's
 * pattern, stamps the date and records the session in the shared history. It then runs the
 * publication in a background user job. Serialization happens off the UI thread, so finish returns
 * at once and errors surface later as the job's status.
 */
package com.ibm.pdp.pac.publishing.wizard;

import com.ibm.pdp.pac.publishing.model.PacPublishingManager;
import com.ibm.pdp.pac.publishing.model.PacPublishingPattern;
import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.plugin.PacPublishingPlugin;
import com.ibm.pdp.pac.publishing.serializer.PacPublishingSerializer;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOrderWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishOutputWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishSelectionWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacPublishSessionWizardPage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

/**
 * The publishing wizards: their pages edit a session, which is published on finish.
 */
public abstract class PacAbstractPublishWizard extends Wizard {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public PacAbstractPublishWizard() {
		setWindowTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES));
		setNeedsProgressMonitor(true);
	}

	/**
	 * The session published by this wizard.
	 */
	public abstract PacPublishingSession getPublishedSession();

	@Override
	public boolean performFinish() {
		PacPublishingSession session = getPublishedSession();
		// The pattern is taken before the page loop because the order page writes its documents
		// into it and the job reads it afterwards.
		final PacPublishingPattern pattern = session.getPattern();
		for (IWizardPage page : getPages()) {
			if (page instanceof PacPublishSelectionWizardPage) {
				((PacPublishSelectionWizardPage) page).updatePreferences();
			} else if (page instanceof PacPublishSessionWizardPage) {
				((PacPublishSessionWizardPage) page).updatePreferences();
			} else if (page instanceof PacPublishOutputWizardPage) {
				((PacPublishOutputWizardPage) page).updatePreferences();
			} else if (page instanceof PacPublishOrderWizardPage) {
				((PacPublishOrderWizardPage) page).updatePreferences();
				// The documents are copied into a new list, so the job does not share the page's
				// list.
				pattern._metaDocuments = new ArrayList<>(((PacPublishOrderWizardPage) page).getDocuments());
			}
		}
		session.setDate(new Date(System.currentTimeMillis()));
		// The contains check keeps a session republished from history from being listed twice.
		if (!PacPublishingManager.getSessions().contains(session)) {
			PacPublishingManager.getSessions().add(session);
		}
		Job job = new Job(PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES)) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				List<IStatus> statusList = new PacPublishingSerializer(pattern).serialize(monitor);
				// An empty status list means every document was published; otherwise all statuses
				// are wrapped in one error MultiStatus under the plug-in id.
				if (statusList.isEmpty()) {
					return Status.OK_STATUS;
				}
				return new MultiStatus(PacPublishingPlugin._ID, IStatus.ERROR, statusList.toArray(new IStatus[0]),
						PacPublishWizardLabel.getString(PacPublishWizardLabel._PUBLISH_INSTANCES), null);
			}
		};
		// setUser marks the job as started by the user, so the platform shows it with progress
		// feedback.
		job.setUser(true);
		job.schedule();
		return true;
	}
}
