/*
 * Single-page wizard that generates the documentation of one volume. On finish it saves the output
 * page's settings, takes the pattern from that page and runs the volume serializer in a background
 * user job, returning at once. Serialization errors are not shown in the wizard but are gathered
 * into one error status for the job.
 */
package com.ibm.pdp.pac.volume.wizard;

import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.pac.publishing.plugin.PacPublishingPlugin;
import com.ibm.pdp.pac.volume.pattern.PacVolumePattern;
import com.ibm.pdp.pac.volume.serializer.PacVolumeSerializer;
import com.ibm.pdp.pac.volume.wizard.page.PacVolumeOutputWizardPage;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.wizard.Wizard;

/**
 * The built-in wizard that generates a volume in XML or HTML.
 */
public class PacVolumeGenerationWizard extends Wizard {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	private final PacVolume _volume;

	private PacVolumeOutputWizardPage _outputPage;

	public PacVolumeGenerationWizard(PacVolume volume) {
		_volume = volume;
		setWindowTitle(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._GENERATE_VOLUME));
		setNeedsProgressMonitor(true);
	}

	@Override
	public void addPages() {
		_outputPage = new PacVolumeOutputWizardPage("volumeOutputPage"); //$NON-NLS-1$
		addPage(_outputPage);
	}

	@Override
	public boolean performFinish() {
		_outputPage.updatePreferences();
		final PacVolumePattern pattern = _outputPage.getPattern();
		Job job = new Job(PacVolumeWizardLabel.getString(PacVolumeWizardLabel._GENERATE_VOLUME)) {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				List<IStatus> statusList = new PacVolumeSerializer(pattern).serialize(_volume, monitor);
				// An empty list means success; otherwise every returned status becomes a child of
				// a single error MultiStatus titled with the wizard's label.
				if (statusList.isEmpty()) {
					return Status.OK_STATUS;
				}
				return new MultiStatus(PacPublishingPlugin._ID, IStatus.ERROR, statusList.toArray(new IStatus[0]),
						PacVolumeWizardLabel.getString(PacVolumeWizardLabel._GENERATE_VOLUME), null);
			}
		};
		// The job is marked as started by the user so its progress is shown; scheduling returns
		// immediately and the wizard closes.
		job.setUser(true);
		job.schedule();
		return true;
	}
}
