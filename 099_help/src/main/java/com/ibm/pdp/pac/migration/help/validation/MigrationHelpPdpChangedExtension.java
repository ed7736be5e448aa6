/*
 * Keeps migration-help validation in step with changes to PDP files, handling the added, changed
 * and removed path sets in that order under one progress task. Each added or changed path is
 * passed as a string to ValidationContoler.updateMarkersAndCache, while each removed path is
 * deleted from the maps of the shared ValidationCache. One unit of work is reported per path, and
 * cancellation ends processing at once.
 */
package com.ibm.pdp.pac.migration.help.validation;

import com.ibm.pdp.framework.interfaces.IPdpResourceChangedExtension;

import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * 
 * This extension is filtering generated file difference.
 *
 */
public class MigrationHelpPdpChangedExtension implements IPdpResourceChangedExtension {

	/** Copyright */
	static public final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void processPDPFiles(Set<IPath> additionQueue, Set<IPath> changedQueue, Set<IPath> removedQueue,
			Set<IProject> projectsRemovedQueue, IProgressMonitor monitor) {
		// Counts the paths processed so far across all three queues, so the sub-task label keeps
		// rising from one queue to the next.
		int worked = 0;
		// A null queue adds nothing; for example 2 added, 3 changed and a null removed set give a
		// total of 5.
		int totalWork = 0;
		if (additionQueue != null) {
			totalWork += additionQueue.size();
		}
		if (changedQueue != null) {
			totalWork += changedQueue.size();
		}
		if (removedQueue != null) {
			totalWork += removedQueue.size();
		}
		monitor.beginTask(com.ibm.pdp.framework.Messages.Finalize_Indexing_Task, totalWork);

		if (additionQueue != null && additionQueue.size() > 0) {
			Iterator<IPath> addedPdp = additionQueue.iterator();
			while (addedPdp.hasNext()) {
				IPath iPath = addedPdp.next();
				String pdpFileLocatioon = iPath.toString();
				ValidationContoler.updateMarkersAndCache(pdpFileLocatioon);
				worked++;
				monitor.subTask(NLS.bind(com.ibm.pdp.framework.Messages.Indexing_Subtask,
						new String[] { Integer.toString(worked), Integer.toString(totalWork) }));
				monitor.worked(1);
				// Cancellation is checked only after a path is fully handled; returning here also
				// skips any later queues.
				if (monitor.isCanceled())
					return;
			}
		}
		if (changedQueue != null && changedQueue.size() > 0) {
			Iterator<IPath> changedPdp = changedQueue.iterator();
			while (changedPdp.hasNext()) {
				IPath iPath = changedPdp.next();
				String pdpFileLocatioon = iPath.toString();
				ValidationContoler.updateMarkersAndCache(pdpFileLocatioon);
				worked++;
				monitor.subTask(NLS.bind(com.ibm.pdp.framework.Messages.Indexing_Subtask,
						new String[] { Integer.toString(worked), Integer.toString(totalWork) }));
				monitor.worked(1);
				if (monitor.isCanceled())
					return;
			}
		}
		if (removedQueue != null && removedQueue.size() > 0) {
			Iterator<IPath> removedPdp = removedQueue.iterator();
			ValidationCache vc = ValidationCache.getCache();
			boolean dirty = false;
			while (removedPdp.hasNext()) {
				IPath iPath = removedPdp.next();
				String pdpFileLocatioon = iPath.toString();
				// Removing from the validated map is independent of the to-validate map, so a path
				// may be dropped from either or both.
				if (vc.getValidatedPDPFiles().get(pdpFileLocatioon) != null) {
					vc.getValidatedPDPFiles().remove(pdpFileLocatioon);
				}
				if (vc.getPdpFilesToValidate().get(pdpFileLocatioon) != null) {
					vc.getPdpFilesToValidate().remove(pdpFileLocatioon);
					// The state is first set to 0 unless it is 3, then moved to 1 after the loop,
					// so with any such removal it ends at 1.
					if (vc.getState() != 3) {
						vc.setState(0);
					}
					dirty = true;
				}
				worked++;
				monitor.subTask(NLS.bind(com.ibm.pdp.framework.Messages.Indexing_Subtask,
						new String[] { Integer.toString(worked), Integer.toString(totalWork) }));
				monitor.worked(1);
				if (monitor.isCanceled())
					return;
			}
			// A cancel inside the loop returns first, leaving the state at 0 rather than 1.
			if (dirty && vc.getState() != 3) {
				vc.setState(1);
			}
		}
	}
}
