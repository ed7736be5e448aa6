/*
 * Runs as a background job that lists the immediate children of one SCM folder node and wraps each
 * as a child node of that folder. runProtected stores the result of computeChildren, and
 * jobFinished passes it to the select-files content provider. computeChildren is also public and
 * static, so it can be called without scheduling the job.
 */
package com.ibm.pdp.server.sparseloading.job;

import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;
import com.ibm.pdp.server.sparseloading.provider.PTSparseLoadSelectFilesContentProvider;
import com.ibm.pdp.server.wizard.PTSparseLoadWizardLabel;
import com.ibm.team.build.internal.ui.jobs.TeamBuildJob;
import com.ibm.team.repository.common.TeamRepositoryException;
import com.ibm.team.scm.client.IConfiguration;
import com.ibm.team.scm.common.IFolderHandle;
import com.ibm.team.scm.common.IVersionableHandle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class PTFetchSCMChildrenJob extends TeamBuildJob {
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5724-T07\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2012.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private final PTSparseLoadNode folderNode;
	private final PTSparseLoadSelectFilesContentProvider toUpdate;
	/**
	 * Filled by runProtected and read by jobFinished once the job has run.
	 */
	private PTSparseLoadNode[] fetchedChildren;

	public PTFetchSCMChildrenJob(PTSparseLoadNode parent,
			PTSparseLoadSelectFilesContentProvider toUpdate) {
		// The job uses the repository of the parent node's configuration, so the parent must
		// already carry a configuration.
		super(PTSparseLoadWizardLabel.SparseLoadWizard_FetchChildrenJobName, true, parent.getConfiguration()
				.teamRepository());
		this.folderNode = parent;
		this.toUpdate = toUpdate;
	}

	@Override
	protected IStatus runProtected(IProgressMonitor monitor)
			throws TeamRepositoryException {
		fetchedChildren = computeChildren(folderNode, monitor, toUpdate);
		return Status.OK_STATUS;
	}

	public static PTSparseLoadNode[] computeChildren(PTSparseLoadNode folderNode, IProgressMonitor monitor,
			PTSparseLoadSelectFilesContentProvider toUpdate) throws TeamRepositoryException {
		IConfiguration config = folderNode.getConfiguration();
		// The parent's handle is cast to a folder handle, so this job only works for nodes backed
		// by a folder; the result maps each child name to its handle.
		Map<String, IVersionableHandle> map = config.childEntries((IFolderHandle) folderNode.getHandle(), monitor);
		List<PTSparseLoadNode> kids = new ArrayList<PTSparseLoadNode>();
		Iterator<Map.Entry<String, IVersionableHandle>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, IVersionableHandle> next = it.next();
			String name = next.getKey();
			// Entries named ".project" are left out of the children; all other names become nodes.
			if (!".project".equals(name) && !".project".equals(name)) { //$NON-NLS-1$ //$NON-NLS-2$
				// Each child is created non-root with the given folder as parent, in the map's
				// iteration order.
				kids.add(new PTSparseLoadNode(name, next.getValue(), config, false, folderNode));
			}
		}
		return kids.toArray(new PTSparseLoadNode[kids.size()]);
	}

	@Override
	protected void jobFinished(IStatus status) {

		// Hands the same folder node back with its children, so the provider can attach them where
		// the expansion was requested.
		toUpdate.updateChildren(folderNode, fetchedChildren, false);

	}
}
